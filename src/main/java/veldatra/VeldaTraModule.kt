package veldatra

import app.di19.DaggerAppComponent
import app.di19.DaggerApplicationComponent

/**
 * Builds the help sheet's component (app.di19.DaggerAppComponent) from the application's dependencies.
 */
class VeldaTraModule(private val appComponent: AppComponent) : () -> Any {
    override fun invoke(): Any = DaggerAppComponent(appComponent, appComponent, DaggerApplicationComponent.Builder())
}
