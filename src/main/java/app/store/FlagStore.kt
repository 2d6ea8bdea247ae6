/*
 * Declares observing and setting one boolean flag.
 */
package app.store

import lj.o_2

interface FlagStore {
    fun observeFlag(): o_2<Boolean>
    fun setFlag(enabled: Boolean)
}
