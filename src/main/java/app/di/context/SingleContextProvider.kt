/*
 * Factory that ignores its scope and parameters and returns the context it was built with.
 */
package app.di.context

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleContextProvider(private val context: Context) : (Scope, ParametersHolder) -> Context {
    override fun invoke(scope: Scope, it: ParametersHolder): Context {
        return context
    }
}
