package rxutils

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/** A disposable that holds nothing: a field's first value, until a subscription takes its place. */
fun emptyDisposable(): Disposable = Disposables.empty()
