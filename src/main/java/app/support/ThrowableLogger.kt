/*
 * Defines a function type for handling throwables, and a factory whose function passes each
 * throwable to ExceptionReporter with the shared Logger2 instance.
 */
package app.support

import app.callback.ExceptionReporter
import app.logging.Logger2

typealias ThrowableLogger = (Throwable) -> Unit

fun loggableThrowable(): ThrowableLogger =
    { throwable -> ExceptionReporter.reportException(throwable, Logger2.instance) }
