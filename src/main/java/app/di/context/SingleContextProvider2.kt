/*
 * Works like SingleContextProvider: every call, whatever the scope and parameters, returns the
 * constructor's context.
 */
package app.di.context

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleContextProvider2(private val applicationContext: Context) : (Scope, ParametersHolder) -> Context {
    override fun invoke(scope: Scope, it: ParametersHolder): Context {
        return applicationContext
    }
}
