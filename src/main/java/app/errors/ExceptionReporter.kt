package app.errors

import io.reactivex.functions.Consumer

/** The error handlers that report a failed step to the app's log. */
object ExceptionReporter {
    /** Logs the throwable and lets the stream end. */
    @JvmField
    val DEFAULT = Consumer<Throwable> { error -> t11.a_2.a.u(error) }
}
