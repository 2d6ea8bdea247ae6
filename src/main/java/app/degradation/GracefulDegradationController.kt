/*
 * Counts status codes passed to onValue and, after the degradation code or enough other 400..599
 * codes, starts one polling chain that asks the current offer for its degradation state. Each
 * response is mapped through LevelMapper into a set of DriverPrompt values and pushed into
 * levelsCache. The recovering flag gates the cycle: scheduleRecovery sets it and the chain's y
 * step clears it.
 */
package app.degradation

import api2.ErrorCode
import app.features4.FeatureFlags
import app.order.state.DriverPrompt
import app.order.state.OfferData
import app.order.state.ValueListener
import app.retry.RetryAfterFunction
import jk.a_2
import lj.o_2
import nj.b_2
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts polling graceful degradation levels once the server reports degradation
 * or too many error responses.
 */
class GracefulDegradationController(
    private val features: FeatureFlags,
    @JvmField val apiHolder: OfferData,
    private val schedulerProvider: SchedulerProvider
): ValueListener {

    /**
     * Both thresholds are read once at construction, while the polling interval is read on each
     * scheduleRecovery.
     */
    private val errorThreshold = features.gdErrorThresholdCount.value
    private val emptyLevelsThreshold = features.gdPollingResolveCount.value
    private val levelsCache = a_2<Set<DriverPrompt>>()

    @JvmField val recovering = AtomicBoolean()
    @JvmField val errorCount = AtomicInteger()
    @JvmField val emptyCount = AtomicInteger()

    private var timerDisposable: b_2 = r4.o_2.g()

    /**
     * Codes outside 400..599 or arriving during recovery are dropped before counting, and the
     * degradation code never touches errorCount; with a threshold of 3, the third 500 triggers
     * recovery.
     */
    override fun onValue(code: Int) {
        when {
            code !in 400..599 -> return
            recovering.get() -> return
            code == ErrorCode.GRACEFUL_DEGRADATION.code -> scheduleRecovery()
            errorCount.incrementAndGet() >= errorThreshold -> scheduleRecovery()
        }
    }

    private fun scheduleRecovery() {
        // Only the caller that flips the flag from false to true proceeds, so one chain starts.
        if (!recovering.compareAndSet(false, true)) return
        emptyCount.set(0)
        errorCount.set(0)

        if (!timerDisposable.e()) {
            timerDisposable.b()
        }

        val interval = features.gdPollingInterval.value.toLong()

        // A non-positive interval starts no polling; with interval 10, the RetryAfterFunction gets
        // 20 seconds.
        if (interval <= 0) return

        // onComplete is left to its default (mask 2)
        timerDisposable = hk.c_2.g(
            o_2.P(interval, TimeUnit.SECONDS, schedulerProvider.computation())
                .n0 { apiHolder.offer?.getGracefulDegradation() ?: io.reactivex.Observable.empty() }
                .d0(RetryAfterFunction(interval * 2, TimeUnit.SECONDS, lj.v_2.of(schedulerProvider.computation()))
                    as io.reactivex.functions.Function<o_2<Throwable>, io.reactivex.ObservableSource<*>>)
                .W(schedulerProvider.trampoline())
                .y { recovering.set(false) },
            ErrorLogger,
            null,
            {
                // Null entries are dropped, and duplicate mappings collapse in the set.
                val levels =
                    if (it.levels.isNullOrEmpty()) {
                        emptySet<DriverPrompt>()
                    }
                    else {
                        it.levels.asSequence().filterNotNull().map(LevelMapper).toSet()
                    }

                if (levels.isEmpty()) {
                    // Only consecutive empty responses count, since a non-empty one resets
                    // emptyCount; with a threshold of 3, the third empty in a row calls b() on the
                    // timer handle.
                    if (emptyCount.incrementAndGet() >= emptyLevelsThreshold) {
                        timerDisposable.b()
                    }
                } else {
                    emptyCount.set(0)
                }

                // Empty sets are cached too, after the counting above.
                levelsCache.f(levels)
            },
            2
        )
    }

    /**
     * Error handler for the chain; it forwards each throwable to t11.a_2.a.e.
     */
    private object ErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) = t11.a_2.a.e(p1)
    }
}
