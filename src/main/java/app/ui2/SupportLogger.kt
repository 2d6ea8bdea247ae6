package app.ui2

import app.analytics5.EventSink

/**
 * Holds the EventSink that the view model writes request and result events to.
 */
class SupportLogger(@JvmField val logger: EventSink) {

    /** A tap on a contract link of the freight contract screen; [source] names the link. */
    fun contractClicked(orderIdHash: String, url: String, source: String) {
        logger.logNamedEvent(source, sortedMapOf("order_id_hash" to orderIdHash, "url" to url))
    }
}
