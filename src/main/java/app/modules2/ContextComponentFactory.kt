/*
 * Dagger factory that builds an EventHandler from a Context. It reaches the Application, reads its
 * application component as AppComponent, and asks the component registry to resolve the
 * EventHandler class with an AppDependencyFactory built from both. Each get() takes a fresh
 * Context from the provider.
 */
package app.modules2

import android.content.Context
import app.di15.EventHandler
import app.di15.AppDependencyFactory
import app.di15.EventHandler as EventHandlerComponent
import app.di15.AppComponent as EventHandlerDependencies
import dagger.internal.Factory
import javax.inject.Provider
import ru.zennomex.driver.core.di.dependency.ComponentDependencies
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies

class ContextComponentFactory(val contextProvider: Provider<Context>) :
    Factory<EventHandler> {
    override fun get() = provideEventHandler(contextProvider.get())

    companion object {
        @JvmStatic
        fun provideEventHandler(context: Context): EventHandler {
            val appContext = context.applicationContext
            // These casts throw ClassCastException if the Application does not implement
            // HasComponentDependencies or if its component is not an AppComponent.
            val applicationContext = appContext.applicationContext as HasComponentDependencies<*>
            val component =
                (applicationContext.applicationComponent as ComponentDependencies) as EventHandlerDependencies
            return (appContext.applicationContext as HasComponentDependencies<*>).componentRegistry.resolve(
                EventHandlerComponent::class.java, AppDependencyFactory(appContext, component)
            )
        }
    }

}
