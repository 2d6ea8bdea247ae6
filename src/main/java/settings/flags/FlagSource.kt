/*
 * Declares observeFlag, which takes an enabled boolean and returns a w_2 of Int.
 */
package settings.flags

import lj.w_2

interface FlagSource {
    fun observeFlag(enabled: Boolean): w_2<Int>
}
