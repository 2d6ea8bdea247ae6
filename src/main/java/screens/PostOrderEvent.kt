package screens

import analytics4.Tracker

/**
 * The host whose tracker runtime DispatchRunnable 1 and 2 post through (one event with its
 * parameters; the start with the notification permissions). Nothing constructs it or those kinds
 * yet, and nothing sets analytics.
 */
class PostOrderEvent {

    lateinit var analytics: Tracker

    companion object {
        /** Read only as an unused local by runtime DispatchRunnable 1 and 2. */
        const val STATE = 0
    }
}
