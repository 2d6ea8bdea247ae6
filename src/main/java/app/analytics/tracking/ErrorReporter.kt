/*
 * Forwards a throwable's message, or an empty string, to Tracker.logError.
 */
package app.analytics.tracking

import analytics4.Tracker

class ErrorReporter (
    @JvmField val analytics: Tracker
) {
    fun reportError(e: Throwable) {
        analytics.logError(e.message ?: "")
    }


}
