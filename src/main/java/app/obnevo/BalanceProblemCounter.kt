/*
 * Contract for supplying a balance problem count, returned as o_2.
 */
package app.obnevo

import lj.o_2

interface BalanceProblemCounter {
    fun getBalanceProblemCount(): o_2<Int>
}
