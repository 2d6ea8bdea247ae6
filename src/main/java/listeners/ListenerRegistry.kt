package listeners

import java.util.concurrent.CopyOnWriteArrayList

/** Holds the listeners registered with it. */
class ListenerRegistry<T> {
    val listeners: MutableList<T> = CopyOnWriteArrayList()

    fun register(listener: T) {
        listeners.add(listener)
    }
}
