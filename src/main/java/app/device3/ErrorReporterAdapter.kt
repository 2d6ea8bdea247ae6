/*
 * Adapts a ResponseHandler to ErrorReporter, forwarding each reported throwable to its logError.
 */
package app.device3

import app.device.contracts.ErrorReporter
import driver.session.ResponseHandler

class ErrorReporterAdapter(private val reporter: ResponseHandler) : ErrorReporter {
    override fun reportError(throwable: Throwable) {
        reporter.logError(throwable)
    }
}
