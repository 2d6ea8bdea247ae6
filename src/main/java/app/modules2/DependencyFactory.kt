/*
 * Dagger factory that produces a RunInBackgroundInjector. It takes the Application's component as
 * ScreenComponent, wraps it with the app context in a ControllerFactory, and resolves the result
 * from the component registry.
 */
package app.modules2

import android.content.Context
import app.di10.RunInBackgroundInjector
import app.di10.ControllerFactory
import app.di10.CoreComponent as RunInBackgroundComponent
import app.di10.ScreenComponent as RunInBackgroundDependencies
import dagger.internal.Factory
import javax.inject.Provider
import ru.zennomex.driver.core.di.dependency.ComponentDependencies
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies

class DependencyFactory(val contextProvider: Provider<Context>) :
    Factory<RunInBackgroundInjector> {
    override fun get() = provideRunInBackgroundInjector(contextProvider.get())

    companion object {
        @JvmStatic
        fun provideRunInBackgroundInjector(context: Context): RunInBackgroundInjector {
            val appContext = context.applicationContext
            val applicationContext = appContext.applicationContext as HasComponentDependencies<*>
            val component =
                (applicationContext.applicationComponent as ComponentDependencies) as RunInBackgroundDependencies
            // The imports alias CoreComponent as RunInBackgroundComponent and ScreenComponent as
            // RunInBackgroundDependencies. So the registry key and the cast target are different
            // types from the injector returned.
            return (appContext.applicationContext as HasComponentDependencies<*>).componentRegistry.resolve(
                RunInBackgroundComponent::class.java, ControllerFactory(appContext, component)
            )
        }
    }

}
