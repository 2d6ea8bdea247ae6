/*
 * Hands out an o_2 of Boolean that callers can observe.
 */
package driver.contracts

import lj.o_2

interface BooleanSingleSource {

    fun observe(): o_2<Boolean>

}
