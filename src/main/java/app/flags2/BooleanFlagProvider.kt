/*
 * Functional interface whose single get returns a w_2 of Boolean.
 */
package app.flags2

import lj.w_2

fun interface BooleanFlagProvider {
    fun get(): w_2<Boolean>
}
