package app.data

import lj.a_2
import lj.w_2

/**
 * Exposes the session and a Boolean flag; neither property is nullable.
 */
interface Preferences {
    val session: a_2
    val flagFlow: w_2<Boolean>
}
