/*
 * Declares two streams of integer seconds, one for the timer and one for the wait.
 */
package app.belvivan

import lj.o_2

interface BelviVanSource {
    fun observeTimerSeconds(): o_2<Int>
    fun observeWaitSeconds(): o_2<Int>
}
