/*
 * Groups disposables so they can be disposed together. A null list marks the group as disposed.
 * Each add first drops members that are already disposed. After dispose, new items are ignored and
 * not disposed.
 */
package app.rx.disposable

import app.rx.Disposable

class CompositeDisposable : Disposable {

    private var disposables: MutableList<Disposable>? = ArrayList<Disposable>()

    override fun isDisposed(): Boolean = disposables == null

    /**
     * Silently ignores a null argument or one that is not a Disposable.
     */
    fun add(any: Any?) {
        (any as? Disposable)?.let { disposable ->
            disposables?.run {
                removeAll(DisposedSelector)
                add(disposable)
            }
        }
    }

    override fun dispose() {
        disposables?.forEach {
            it.dispose()
        }
        // Clearing to null makes isDisposed true and turns later adds into no-ops.
        disposables = null
    }

    fun addDisposable(disposable: Disposable) {
        disposables?.run {
            removeAll(DisposedSelector)
            add(disposable)
        }
    }
}
