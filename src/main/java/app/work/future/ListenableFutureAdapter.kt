package app.work.future

import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.utils.futures.b_2
import com.google.common.util.concurrent.a_2
import ln.b1_2
import ln.f1_2

/**
 * Every a_2 member delegates to underlying except isCancelled, which inspects its state directly.
 */
class ListenableFutureAdapter<R : Any>(
    val job: b1_2,
    val underlying: b_2<R> = b_2<R>(),
) : a_2<R> by underlying {

    init {
        // Mirrors the job's completion into the future.
        (job as f1_2).b(false, true, FutureCancelHandler(this))
    }

    override fun isCancelled(): Boolean {
        return underlying.a is AbstractFuture.c_2
    }
}
