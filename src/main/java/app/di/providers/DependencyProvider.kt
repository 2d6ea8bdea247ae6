/*
 * Produces a new object on each get call from the provided Context, with the branch chosen by the
 * kind fixed at construction.
 */
package app.di.providers

import android.content.Context
import app.injection.AppComponentImpl
import app.component.AppDependencies
import app.di26.HasComponentDependencies
import di.DependencyModule
import fj.d_2
import javax.inject.Provider
import location.source.ProviderHolder

class DependencyProvider(
  private val module: DependencyModule,
  private val contextProvider: Provider<Context>,
  private val kind: Int,
) : d_2<Any> {

  // kind 0 builds the application component, any other value asks the offers source
  override fun get(): Any = when (kind) {
    0 -> {
      val context = contextProvider.get()
      // Only the application context is cast, so any Context of the app works; a mismatched type
      // throws ClassCastException.
      val appComponent = context.applicationContext as HasComponentDependencies<*>
      val dependencies = appComponent.applicationComponent as AppDependencies
      AppComponentImpl(dependencies)
    }
    else -> {
      val context = contextProvider.get()
      // Here the Context itself, not its application, must be a ProviderHolder.
      val providerHolder = context as ProviderHolder
      providerHolder.getSecondaryStatus()
    }
  }
}
