/*
 * Holds one subject whose class is fixed by the strategy: a_2 for CACHED, c_2 for ONE_TIME.
 */
package app.cache2

import jk.a_2
import jk.c_2
import jk.f_2
import ride.order.state.SheetState

class StrategyHolder(strategy: EventCache.Strategy) {
    val subject: f_2<SheetState> = when (strategy) {
        EventCache.Strategy.CACHED -> a_2()
        EventCache.Strategy.ONE_TIME -> c_2()
    }
}
