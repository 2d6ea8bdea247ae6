/*
 * Supplies an o_2 of Boolean; same shape as BooleanSingleSource, different method name.
 */
package driver.contracts

import lj.o_2

interface BooleanSingleSupplier {

    fun supply(): o_2<Boolean>

}
