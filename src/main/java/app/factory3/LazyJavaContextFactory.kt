/*
 * Builds, on every invoke, a fresh e_2 for classDescriptor that shares everything with the outer
 * context except one component.
 */
package app.factory3

import ll.c_2
import xl.e_2

class LazyJavaContextFactory(
    private val outerContext: e_2,
    private val classDescriptor: c_2
) : () -> e_2 {

    override fun invoke(): e_2 {
        // Copies the outer class context with its resolver cache replaced
        val javaResolverCache = ul.g_2.a
        val context = outerContext.k
        // Throws ClassCastException unless the outer components are a wl.d_2; the same holds for
        // the b and c casts below.
        val components = context.a as wl.d_2
        // Arguments follow the wl.d_2 constructor order and copy each field, except the seventh
        // slot, which takes ul.g_2.a.
        val replacedComponents = wl.d_2(
            components.a,
            components.b,
            components.c,
            components.d,
            components.e,
            components.f,
            javaResolverCache,
            components.h,
            components.i,
            components.j,
            components.k,
            components.l,
            components.m,
            components.n,
            components.o,
            components.p,
            components.q,
            components.r,
            components.s,
            components.t,
            components.u,
            components.v,
            components.w
        )
        val replacedContext = j2.c_2(replacedComponents, context.b as wl.k_2, context.c as lk.c_2)
        // The new context keeps the outer c() and i.
        return e_2(replacedContext, outerContext.c(), outerContext.i, classDescriptor)
    }
}
