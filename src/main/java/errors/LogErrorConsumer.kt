package errors

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs a stream's failure. */
object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error)
}
