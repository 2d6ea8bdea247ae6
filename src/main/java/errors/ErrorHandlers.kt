package errors

import io.reactivex.functions.Consumer

/** A stream's error handlers: REPORT reports the failure, LOG logs it. */
object ErrorHandlers {
    @JvmField
    val REPORT: Consumer<Throwable> = Consumer { t11.a_2.a.e(it) }

    @JvmField
    val LOG: Consumer<Throwable> = Consumer { t11.a_2.a.j(it) }
}
