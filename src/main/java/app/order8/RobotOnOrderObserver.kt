/*
 * Declares observeOnOrder, which returns an o_2 of Boolean values.
 */
package app.order8

import lj.o_2

interface RobotOnOrderObserver {
    fun observeOnOrder(): o_2<Boolean>
}
