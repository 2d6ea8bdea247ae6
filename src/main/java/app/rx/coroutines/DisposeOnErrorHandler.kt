/*
 * Ignores the throwable, including null, and calls b on the held object.
 */
package app.rx.coroutines

import nj.b_2

class DisposeOnErrorHandler(private val disposable: b_2) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        disposable.b()
    }
}
