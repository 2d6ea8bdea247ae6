/*
 * Routes each SheetState to a per-key StrategyHolder and exposes all holders' subjects together
 * through o_2.S. The holders are built once, at construction, from SheetState.allKeys.
 */
package app.cache2

import lj.o_2
import ride.order.state.SheetState

class EventCache : EventSink {
    private val holders: Map<String, StrategyHolder> = SheetState.allKeys.associate { key ->
        val strategy = if (key in SheetState.ignoredKeys) Strategy.ONE_TIME else Strategy.CACHED
        key to StrategyHolder(strategy)
    }

    override fun store(state: SheetState) {
        // A key outside allKeys throws here.
        holders[state.key]!!.subject.f(state)
    }

    override fun observe(): o_2<SheetState> =
        o_2.S(holders.values.map(StrategyHolder::subject))

    enum class Strategy {
        CACHED, ONE_TIME
    }
}
