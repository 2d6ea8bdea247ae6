/*
 * Supplies an a_2 value through a single getStream2 method.
 */
package flags.streams

import lj.a_2

interface StreamSourceG {

    fun getStream2(): a_2
}
