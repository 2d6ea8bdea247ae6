package app.listeners

/**
 * Exposes one listener covering both results and list changes.
 */
interface ListenerProvider {

    val combinedListener: CombinedListener
}
