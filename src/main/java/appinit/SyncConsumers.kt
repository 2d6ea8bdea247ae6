package appinit

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs each synchronisation event. */
object SyncEventConsumer : Consumer<String> {
    override fun accept(event: String) = Timber.d("Synced: %s", event)
}

/** Logs a failure of the synchronisation stream. */
object SyncErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error)
}
