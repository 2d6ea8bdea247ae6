/*
 * Declares a contract that supplies strings wrapped in o_2, taking no input.
 */
package app.contracts2

import lj.o_2

interface StringSource {
    fun getSource(): o_2<String>
}
