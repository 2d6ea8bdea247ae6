package app

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Error handlers shared by several streams. */
object SharedConsumers {
    /** A failed request (EventConsumer kinds 11 and 18) is logged; the stream ends there. */
    @JvmField
    val ON_REQUEST_ERROR = Consumer<Throwable> { error -> Timber.e(error, "Request failed") }
}
