/*
 * Supplies an a_2 value through a single getStream method.
 */
package flags.streams

import lj.a_2

interface StreamSourceH {
    fun getStream(): a_2
}
