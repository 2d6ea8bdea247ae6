package app.ui.event

import app.listeners.Listener

/** The map screen's events a screen listens for through the feature mediator. */
sealed class MapScreenEvents<T> : (T) -> Unit, Listener {
    abstract val callback: (T) -> Unit

    override fun invoke(value: T) = callback(value)

    /** The map's zoom level changed. */
    class IndexChanged(override val callback: (Int) -> Unit) : MapScreenEvents<Int>()
}
