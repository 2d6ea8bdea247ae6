/*
 * Function object that logs one fixed debug message each time it is invoked.
 */
package app.runtime.dispatch

import logging.Logger2

object SocketEventsCompletedLogger : () -> Unit {

    override fun invoke() {
        Logger2.appLogger.debug("observe socket events " + "completed")
    }
}
