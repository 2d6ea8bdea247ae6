/*
 * Builds the active order Dagger component on invoke, acting as a no-arg function that returns
 * Any. It takes settings and the payment-failed component from the given AppComponent and gets
 * other dependencies by casting application-level lookups. It also fetches a ComponentHolder from
 * the context's registry, then passes everything positionally to DaggerActiveOrderComponent.
 */
package activeorder.di

import android.content.Context
import app.di.component.AppComponentFactory
import app.di.component.ComponentHolder
import app.di26.ComponentRegistry
import app.di26.HasComponentDependencies
import app.navigation.view.NavigationView
import app.components.ComponentOwner
import app.di11.SchedulerProviderOwner
import app.di2.SourceProvider

class AppComponentInitializer(
    val context: Context,
    val componentRegistry: ComponentRegistry,
    val appComponent: AppComponent
) : () -> Any {
    override fun invoke(): Any {
        val appContext = context
        val registry = componentRegistry
        // Each applicationDependency result is cast to the type needed here, and a result that
        // does not implement that type throws ClassCastException when invoked.
        val requiredData = (ComponentRegistry.applicationDependency(context) as ComponentOwner).getFeatureComponent()
        val settings = appComponent.taximeterApi
        val holder = ((context.applicationContext as HasComponentDependencies<*>).getComponentRegistry()).getOrCreateComponent(ComponentHolder::class.java, AppComponentFactory(context))
        val schedulers = ComponentRegistry.applicationDependency(context) as SchedulerProviderOwner
        val source = ComponentRegistry.applicationDependency(context) as SourceProvider
        val navigation = ComponentRegistry.applicationDependency(context) as NavigationView
        // listenerProvider comes from the application dependency cast to AppComponent, not from
        // the appComponent constructor field.
        val listeners = (ComponentRegistry.applicationDependency(context) as AppComponent).listenerProvider
        val payment = appComponent.paymentFailedComponent
        // Arguments are positional, so their order must match the generated constructor; source
        // and navigation are passed in the reverse of the order they were read, and the last
        // argument is null.
        return DaggerActiveOrderComponent(settings, appComponent, holder, schedulers, navigation, source, listeners, payment, appContext, registry, requiredData, null)
    }
}
