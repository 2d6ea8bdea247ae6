package app.work.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Every ListenableFuture member delegates to underlying except isCancelled, which inspects its state directly.
 */
@OptIn(InternalCoroutinesApi::class)
class ListenableFutureAdapter<R : Any>(
    val job: Job,
    val underlying: SettableFuture<R> = SettableFuture.create<R>(),
) : ListenableFuture<R> by underlying {

    init {
        // Mirrors the job's completion into the future.
        job.invokeOnCompletion(false, true, FutureCancelHandler(this))
    }

    override fun isCancelled(): Boolean {
        return underlying.isCancelled
    }
}
