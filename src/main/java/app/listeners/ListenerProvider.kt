package app.listeners

/**
 * Exposes one listener covering both results and list changes.
 */
interface ListenerProvider {

    val combinedListener: CombinedListener

    /** The same listener, as the active order's screens read it. */
    fun featureMediator(): CombinedListener = combinedListener
}
