/*
 * Predicate that is true for a disposable that is already disposed, used with removeAll to prune
 * groups.
 */
package app.rx.disposable

import app.rx.Disposable

object DisposedSelector : (Disposable) -> Boolean {

    override fun invoke(disposable: Disposable): Boolean = disposable.isDisposed
}
