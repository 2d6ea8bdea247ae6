/*
 * Declares a contract that supplies an integer wrapped in o_2.
 */
package app.flags4

import lj.o_2

interface IntegerSource {
    fun getValue(): o_2<Int>
}
