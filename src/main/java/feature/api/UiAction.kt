package feature.api

/**
 * Closes a feature's screen: close() asks for it, and each request reaches closeEvents' subscribers.
 */
interface UiAction {
    val closeEvents: lj.o_2<Unit>

    fun close()
}
