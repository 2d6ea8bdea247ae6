package common

import accountstatus.AccountStatusHandler
import app.network.errors2.RetryBackoffFunction
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher

/**
 * Retries applying an account status with the app's backoff (1 s, doubling, at most 32 s);
 * each subscription counts its own attempts.
 */
class AccountUpdateMapper(private val handler: AccountStatusHandler) :
    io.reactivex.functions.Function<lj.g_2<Throwable>, Publisher<*>> {

    override fun apply(errors: lj.g_2<Throwable>): Publisher<*> =
        RetryBackoffFunction(AtomicInteger(0), 1000L, 32000L, 2).apply(errors) as Publisher<*>
}
