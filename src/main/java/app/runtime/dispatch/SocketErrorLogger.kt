/*
 * Function object that logs any Throwable at error level after wrapping it with ErrorWrapper.
 */
package app.runtime.dispatch

import app.map.visibility.ErrorWrapper
import logging.Logger2

object SocketErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger2.appLogger.error(
            ErrorWrapper.wrapError(error, "", error)
        )
    }
}
