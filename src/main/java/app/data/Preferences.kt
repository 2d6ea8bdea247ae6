package app.data

import lj.a_2
import lj.w_2

/**
 * Exposes the session and a Boolean flag; neither result is nullable.
 */
interface Preferences {
    fun getSession(): a_2
    fun getFlagFlow(): w_2<Boolean>
}
