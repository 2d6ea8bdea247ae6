/*
 * Stamps block states with the time at which the current run of non-empty error states began. It
 * also lets callers observe block state, or clear the error store through refresh.
 */
package app.blocking.impl

import app.background.DispatchCallable
import app.blocking2.BlockState
import app.error.ErrorState
import app.error.ErrorStore
import app.ui.EmptyHolder
import app.features4.FeatureFlags
import app.robots.base.RobotsStateSource
import lj.o_2
import xj.j_2
import io.reactivex.ObservableSource
import java.util.concurrent.Callable

class BlockingTimestampRepository(
    val currentTimeUtils: EmptyHolder,
    val carBlockingErrorNotifier: ErrorStore<String>,
    val features: FeatureFlags
) : RobotsStateSource {

    var lastTimestamp: Long? = null

    var lastState: ErrorState<*> = ErrorState.Empty<Any>()

    override fun refresh() {
        carBlockingErrorNotifier.clear()
    }

    override fun observeState(): o_2<BlockState> {
        return j_2(DispatchCallable(this) as Callable<ObservableSource<BlockState>>)
    }

    /**
     * Keeps the stamp across consecutive non-empty states. For example, A at T1 returns T1 and B
     * later still returns T1. Empty at T2 returns T2, and the next C at T3 returns T3 because the
     * previous state was Empty.
     */
    fun refreshTimestamp(state: ErrorState<*>): Long {
        if (lastTimestamp == null
            || lastState is ErrorState.Empty
            || state is ErrorState.Empty
        ) {
            lastTimestamp = System.currentTimeMillis()
        }
        lastState = state
        return lastTimestamp ?: 0L
    }
}
