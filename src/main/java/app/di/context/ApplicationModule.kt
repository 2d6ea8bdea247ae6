/*
 * Registers the context in the module given to invoke. A Singleton-kind definition of
 * Context::class with a SingleContextProvider factory goes to module.a, and into module.b while
 * module.a is true. Application::class is then added to definition.f, and the same provider is
 * registered again with true.
 */
package app.di.context

import android.app.Application
import android.content.Context

class ApplicationModule(private val context: Context) : (xp.a_2) -> Unit {
    override fun invoke(module: xp.a_2) {
        val factory = SingleContextProvider(context)
        val kind = up.c_2.Singleton
        val scopeName = aq.a_2.f

        val definition = up.a_2(scopeName, Context::class, null, factory, kind, emptyList())
        val providerKey = gn.a_2.w(definition.b, null, scopeName)
        val singletonProvider = vp.b_2(definition)
        module.a(providerKey, singletonProvider, false)
        if (module.a) {
            module.b.add(singletonProvider)
        }

        // Also register the same instance under Application
        val appContext = Application::class
        definition.f = definition.f + appContext
        val providerKeyAlias = gn.a_2.w(appContext, definition.c, definition.a)
        module.a(providerKeyAlias, singletonProvider, true)
    }
}
