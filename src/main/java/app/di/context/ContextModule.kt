/*
 * Same first registration as ApplicationModule, but with a SingleContextProvider2 factory and no
 * Application alias: one Context::class entry goes to module.a, and into module.b while module.a
 * is true.
 */
package app.di.context

import android.content.Context

class ContextModule(private val context: Context) : (xp.a_2) -> Unit {
    override fun invoke(module: xp.a_2) {
        val factory = SingleContextProvider2(context)
        val kind = up.c_2.Singleton
        val scopeName = aq.a_2.f

        val definition = up.a_2(scopeName, Context::class, null, factory, kind, emptyList())
        val providerKey = gn.a_2.w(definition.b, null, scopeName)
        val singletonProvider = vp.b_2(definition)
        module.a(providerKey, singletonProvider, false)
        if (module.a) {
            module.b.add(singletonProvider)
        }
    }
}
