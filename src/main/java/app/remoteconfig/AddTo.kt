package app.remoteconfig

/** Adds the disposable to the composite, which disposes it with the others. */
fun nj.b_2.addTo(composite: nj.a_2): nj.b_2 = apply { composite.c(this) }

/** The same for the library's disposable, as RxJava's own subscribe returns it. */
fun io.reactivex.disposables.Disposable.addTo(composite: nj.a_2): io.reactivex.disposables.Disposable = apply { composite.c(this) }
