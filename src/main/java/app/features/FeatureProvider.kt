package app.features

import app.listeners.Listener

/**
 * Items that a screen's part registers with the feature mediator (CombinedListener.onItemsAdded):
 * each runs its body when the main screen shows the part it stands for, the active order or the
 * main map.
 */
sealed class FeatureProvider : Listener {

    abstract val body: () -> Unit

    class ActiveOrderItem(override val body: () -> Unit) : FeatureProvider()

    class MainItem(override val body: () -> Unit) : FeatureProvider()
}
