/*
 * Returns an a_2 value for the given flag name string.
 */
package flags.streams

import lj.a_2

interface KeyFlagStreamSupplier {

    fun observeFlag(flag: String): a_2
}
