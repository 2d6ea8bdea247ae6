package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.MapViewModelFactory
import javax.inject.Provider

/** A screen's view model factory over its view models' providers by class. */
class ViewModelFactoryProvider(private val providers: Provider<out Map<out Class<*>, Provider<out Any>>>) : Provider<ViewModelProvider.Factory> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): ViewModelProvider.Factory =
        MapViewModelFactory(providers.get().toMutableMap() as MutableMap<Class<out ViewModel>, Provider<ViewModel>>)
}
