package app.di.component

import android.content.Context
import app.di26.ComponentRegistry

/**
 * Creates the registry's ComponentHolder for the active order: a NavigationComponent over the
 * application's settings.
 */
class AppComponentFactory(private val context: Context) : () -> ComponentHolder {
    override fun invoke(): ComponentHolder =
        NavigationComponent(ComponentRegistry.applicationDependency(context) as FeatureComponentProvider, Builder())
}
