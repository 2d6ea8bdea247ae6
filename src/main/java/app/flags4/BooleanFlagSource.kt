/*
 * Declares a contract that reports a boolean flag wrapped in w_2.
 */
package app.flags4

import lj.w_2

interface BooleanFlagSource {
    fun isEnabled(): w_2<Boolean>
}
