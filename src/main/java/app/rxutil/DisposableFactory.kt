package app.rxutil

import app.rx.Disposable

/**
 * Makes Disposables that hold no subscription.
 */
object DisposableFactory {

    /** A fresh Disposable that is not yet disposed; dispose() only marks it so. */
    fun empty(): Disposable = object : Disposable {
        @Volatile
        private var disposed = false

        override fun dispose() {
            disposed = true
        }

        override fun isDisposed(): Boolean = disposed
    }
}
