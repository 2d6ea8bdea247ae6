package app.ui2

import app.analytics5.EventSink

/**
 * Holds the EventSink that the view model writes request and result events to.
 */
class SupportLogger(@JvmField val logger: EventSink)
