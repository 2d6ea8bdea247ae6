/*
 * Declares a single getter through which an implementer hands out its Disposable.
 */
package rx.disposable

import app.rx.Disposable

interface DisposableProvider {

    fun getDisposable(): Disposable
}
