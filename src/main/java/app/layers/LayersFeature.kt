package app.layers

import app.listeners.Listener

/** The map layers sheet's events a screen listens for through the feature mediator. */
sealed class LayersFeature : () -> Unit, Listener {
    abstract val callback: () -> Unit

    override fun invoke() = callback()

    /** The layers sheet closed. */
    class LayersClosed(override val callback: () -> Unit) : LayersFeature()
}
