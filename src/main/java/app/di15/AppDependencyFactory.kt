/*
 * Zero-argument function object whose every call builds a new AppDependencies from the held
 * component and context.
 */
package app.di15

import android.content.Context

class AppDependencyFactory(
    private val context: Context,
    private val dependencies: AppComponent
) : () -> AppDependencies {
    override fun invoke(): AppDependencies {
        return AppDependencies(dependencies, context)
    }
}
