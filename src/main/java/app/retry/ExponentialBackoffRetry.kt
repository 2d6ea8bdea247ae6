/*
 * Decides, for each error from a retrying stream, whether to wait before retrying or to hand the
 * throwable to v_2. apply(Any) adapts the incoming stream and turns the resulting publisher into
 * an RxJava Observable. The open apply(g_2) and retryDelay are what subclasses change. The limit
 * check and the backoff share attemptCount, which nothing in this class resets.
 */
package app.retry

import app.network.errors2.NetworkErrors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import lj.g_2
import oj.i_2
import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException
import tj.v_2

/**
 * Класс для расчета времени задержки для повтора
 */
open class ExponentialBackoffRetry(@JvmField val limit: Int?) : i_2<Any, RetrySignal> {

    @JvmField val attemptCount = AtomicInteger()

    /** The errors come as the library's Flowable or Observable, whichever stream retries. */
    override fun apply(errors: Any): RetrySignal =
        RetrySignal(io.reactivex.Flowable.fromPublisher(apply(g_2.of(RetrySignal.flowable(errors)))).toObservable())

    open fun apply(errors: g_2<Throwable>): org.reactivestreams.Publisher<*> {
        return limit?.let { limit ->
            // Повторы идут, пока число попыток меньше лимита
            errors.g { if (attemptCount.get() < limit) retryDelay(it) else v_2<Any>(qj.a_2.l_2(it)) }
        } ?: errors.g { retryDelay(it) }
    }

    /**
     * A server Retry-After wins and does not advance attemptCount. A graceful degradation goes to
     * v_2 with no delay, and only other errors use a backoff attempt. A TooManyRequestsException
     * with a null retryAfterSec is treated like any other error.
     */
    open fun retryDelay(throwable: Throwable): g_2<*> =
        when (throwable) {
            is TooManyRequestsException ->
                throwable.retryAfterSec?.let { g_2.r(it.toLong(), TimeUnit.SECONDS) }

            else -> null
        } ?: if (NetworkErrors.isGracefulDegradation(throwable)) {
            v_2<Any>(qj.a_2.l_2(throwable))
        } else {
            g_2.r(nextBackoffDelay(), TimeUnit.SECONDS)
        }

    protected fun nextBackoffDelay(): Long {
        val attempt = attemptCount.getAndIncrement()
        val delay = Math.pow(2.0, attempt.toDouble()).let { delay ->
            when {
                delay > 60 -> 60.0
                else -> delay
            }
        }.toLong()
        return delay
    }
}
