package app.remoteconfig

/** Adds the disposable to the composite, which disposes it with the others. */
fun nj.b_2.addTo(composite: nj.a_2): nj.b_2 = apply { composite.c(this) }
