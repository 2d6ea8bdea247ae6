/*
 * Builds a new DaggerAppComponent on each invocation from a fresh ComponentDependenciesImpl plus
 * two components taken from the application context. The context must implement
 * HasComponentDependencies, and its component must be both an ApplicationDependencies and a
 * SplashComponentDependencies, or the casts fail.
 */
package solnefen

import android.content.Context
import application.ApplicationDependencies
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import utils.CastHelper

class AppComponentProvider(private val appContext: Context) : () -> ComponentDependencies {
    override fun invoke(): ComponentDependencies {
        val dependencies = ComponentDependenciesImpl(appContext)
        val applicationDependencies = (CastHelper.cast(appContext, "context",
                "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>")
                as HasComponentDependencies<*>).component as ApplicationDependencies
        // The !! throws when deviceInfo is null.
        val accountComponent = ((CastHelper.cast(appContext, "context",
                "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>")
                as HasComponentDependencies<*>).component as SplashComponentDependencies).deviceInfo!!
        return DaggerAppComponent(dependencies, applicationDependencies, accountComponent)
    }
}
