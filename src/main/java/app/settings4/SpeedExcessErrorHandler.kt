package app.settings4

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs a failure to read the speed-excess setting (the stream then retries with back-off). */
object SpeedExcessErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
