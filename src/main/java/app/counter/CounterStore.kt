/*
 * Keeps an Int counter seeded with 0: update passes each value to relay, and observe wraps relay
 * for subscribers.
 */
package app.counter

import app.counter.api.CounterSource
import jk.a_2
import lj.o_2
import xj.f0_2

class CounterStore : CounterSource {

    val relay: a_2<Int> = a_2.y0(0)

    override fun observe(): o_2<Int> = f0_2(relay)

    override fun update(value: Int) {
        relay.f(value)
    }
}
