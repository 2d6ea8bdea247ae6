/*
 * A shared singleton function that hands every throwable to a_2.a.e.
 */
package documents.list

import t11.a_2

object ErrorLogger : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {
        a_2.a.e(throwable)
    }
}
