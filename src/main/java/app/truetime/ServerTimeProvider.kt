/*
 * Supplies time from c_2.a(), falling back to the device clock, and builds a periodic sync chain.
 * A foreground stream is subscribed as soon as the provider is constructed, with
 * ServerTimeConsumer index 0 bound to this provider. scheduleSync builds a chain from p_2 with a
 * 5-minute period, passes it through RetryTransformer and two predicates bound to this provider,
 * and ends in ServerTimeConsumer index 1. Each read of timestamp, optionalDeadline or
 * elapsedMillis goes through optionalDate again, so each read calls c_2.a() again.
 */
package app.truetime

import android.content.Context
import android.os.SystemClock
import driver.session.CallbackDispatcher
import app.errors.ErrorConsumer
import app.mappers.PredicateFilter
import workingmode.TripSource as ObserveAppIsForegroundUseCase
import app.runtime.dispatch.GuardPredicate
import app.network.errors2.RetryTransformer
import schedulers.SchedulerProvider
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.RxFunctionAdapter as RxFunction
import app.sync.SyncResultConsumer
import app.time.SynchronizedTimeProvider
import ei.c_2
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit
import lj.g_2
import nj.b_2
import uj.g0_2
import uj.p_2
import io.reactivex.internal.operators.flowable.FlowableInternalHelper

class ServerTimeProvider(
    @JvmField val context: Context,
    private val schedulerProvider: SchedulerProvider,
    observeAppIsForegroundUseCase: ObserveAppIsForegroundUseCase,
) : SynchronizedTimeProvider {

    /**
     * Declared before foregroundDisposable, so its null initializer runs before that subscription
     * is made during construction.
     */
    var isForeground: Boolean? = null

    private val foregroundDisposable: b_2 = observeAppIsForegroundUseCase.observe()
        .W(schedulerProvider.trampoline())
        .k0(
            ServerTimeConsumer(this, 0),
            ErrorConsumer,
            qj.a_2.c,
            qj.a_2.d,
        )

    override val timestamp: Long
        get() {
            val currentTimeMillis = optionalDate?.time ?: System.currentTimeMillis()
            t11.a_2.a.o("syncTime: $currentTimeMillis")
            return currentTimeMillis
        }

    override val optionalDeadline: Long?
        get() {
            // The offset is positive when synchronized time is ahead of the device clock: 10,500
            // against 10,000 gives 500. It is null when there is no synchronized date.
            val offset = optionalDate?.let { it.time - System.currentTimeMillis() }
            t11.a_2.a.o("Offset: $offset")
            return offset
        }

    override val optionalDate: Date?
        get() {
            // Any exception from c_2.a() becomes null, so callers fall back to the device clock
            // instead of failing.
            val date = try {
                c_2.a()
            } catch (e: Exception) {
                t11.a_2.a.j(Exception("Could not get synchronized time", e))
                null
            }
            t11.a_2.a.o("Date: $date")
            return date
        }

    // Synchronized time at device boot
    override val elapsedMillis: Long
        get() = timestamp - SystemClock.elapsedRealtimeNanos() / 1000000

    fun scheduleSync(initialDelay: Long) {
        val unit: TimeUnit = TimeUnit.MINUTES
        val networkAction = SyncRetryAction
        val scheduler = ik.a_2.b
        val periodMillis = TimeUnit.MILLISECONDS.convert(5L, unit)
        // Negative delays are clamped to 0, so -2 starts like 0. periodMillis is 300,000, and the
        // second RetryTransformer bound is 32 times that, which is 9,600,000 ms.
        val retried = p_2(Math.max(0L, initialDelay), Math.max(0L, 5L), unit, scheduler)
            .g(RxFunction(networkAction, 3))
            .c(RetryTransformer(periodMillis, 32 * periodMillis))
        val filtered = uj.g_2(retried, PredicateFilter(this))
        val guarded = uj.g_2(filtered, GuardPredicate(this))
        val withCallback = guarded.e(
            CallbackDispatcher(this),
            qj.a_2.d,
            qj.a_2.c,
            qj.a_2.c
        )
        val subscribeScheduler = schedulerProvider.newThread()
        // Throws NullPointerException with this message if newThread() returns null, before
        // anything is subscribed.
        Objects.requireNonNull(subscribeScheduler, "scheduler is null")
        // The third argument is true only when withCallback is not a uj.b_2.
        g0_2(withCallback, subscribeScheduler, withCallback !is uj.b_2)
            .o(SyncResultConsumer, ServerTimeConsumer(this, 1), qj.a_2.c, FlowableInternalHelper.RequestMax.INSTANCE)
    }

    private object SyncRetryAction : Function1<Long, g_2<Long>> {

        /**
         * Holds no state, so one shared instance serves every scheduleSync call.
         */
        override fun invoke(t: Long): g_2<Long> = g_2.i(t)
    }
}
