/*
 * Pairs observing a Boolean flag as an o_2 with setting it.
 */
package app.data

import lj.o_2

interface FlagStore {
    fun observeFlag(): o_2<Boolean>
    fun setFlag(flag: Boolean)
}
