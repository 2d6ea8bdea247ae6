/*
 * Reports any throwable through ExceptionReporter, using Logger2's shared instance.
 */
package chat2

import app.callback.ExceptionReporter
import logging.Logger2

internal object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ExceptionReporter.reportException(it, Logger2.instance)
    }
}
