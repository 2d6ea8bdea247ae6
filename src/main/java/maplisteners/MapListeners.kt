package maplisteners

import app.listeners.Listener

/**
 * The map's Unit events that a screen listens for through the feature mediator: NavigatorEffects
 * finds each kind by its class and calls it.
 */
sealed class MapListeners<T> : (T) -> Unit, Listener {
    abstract val callback: (T) -> Unit

    override fun invoke(value: T) = callback(value)

    fun dispatch(value: T) = callback(value)

    /** The map's markers were cleared. */
    class MarkersClearedListener(override val callback: (Unit) -> Unit) : MapListeners<Unit>()

    /** The map was reset. */
    class MapResetListener(override val callback: (Unit) -> Unit) : MapListeners<Unit>()
}
