package app.di

import activeorder.di.AppComponent
import activeorder.di.AppComponentInitializer
import activeorder.di.DaggerActiveOrderComponent
import android.content.Context
import app.di26.HasComponentDependencies

/**
 * The active order's component: one per application, kept in the application's registry and built
 * on first request from the application's component.
 */
fun Context.resolveComponent(): Any {
    val dependencies = applicationContext as HasComponentDependencies<*>
    val registry = dependencies.componentRegistry
    return registry.getOrCreate(
        DaggerActiveOrderComponent::class.java,
        AppComponentInitializer(this, registry, dependencies.applicationComponent as AppComponent)
    )
}

/** The active order's component as the type the caller asks for. */
inline fun <reified T> Context.injector(): T = resolveComponent() as T
