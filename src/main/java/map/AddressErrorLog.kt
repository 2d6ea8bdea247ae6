/*
 * Wraps any throwable with ErrorWrapper and an empty message, then passes it to t11.a_2.a.e.
 */
package map

import app.map.visibility.ErrorWrapper

object AddressErrorLog : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        t11.a_2.a.e(ErrorWrapper.wrapError(t, "", t))
    }
}
