/*
 * Creates view models by looking up the requested class in an injected map of providers and asking
 * that provider for a new instance.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class MapViewModelFactory(
    private val creators: @JvmSuppressWildcards MutableMap<Class<out ViewModel>,
            Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * The lookup is by exact class key, so a subclass or superclass of a registered class does not
     * match.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creators[modelClass]?.get() as T
}
