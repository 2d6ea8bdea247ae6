/*
 * Contract exposing an o_2 stream of Int counts plus two Int values.
 */
package app.data

import lj.o_2

interface CounterSource {
    val counter: o_2<Int>
    val firstValue: Int
    val secondValue: Int
}
