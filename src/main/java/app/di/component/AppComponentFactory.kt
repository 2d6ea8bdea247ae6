package app.di.component

import android.content.Context
import app.di11.DriverAppComponent
import app.di26.ComponentRegistry

/**
 * Creates the registry's ComponentHolder for the active order: a NavigationComponent over the
 * application's settings (the graph's getFeatureComponent is ComponentOwner's required data, so the
 * settings come from its createOrderStorage).
 */
class AppComponentFactory(private val context: Context) : () -> ComponentHolder {
    override fun invoke(): ComponentHolder {
        val graph = ComponentRegistry.applicationDependency(context) as DriverAppComponent
        return NavigationComponent(FeatureComponentProvider { graph.createOrderStorage() }, Builder())
    }
}
