package app.counter.api

import lj.o_2

/** A counter that is updated by one side and observed by another. */
interface CounterSource {
    fun observe(): o_2<Int>

    fun update(value: Int)
}
