package providers

import app.callbacks6.MediatorStateViewModel
import app.listeners.CombinedListener
import app.robot.loader.InteractorLoader
import javax.inject.Provider
import map.geometry.MapRouteSource

/** Builds, on each get(), the object of the given kind from what the provider gives. */
class IndexedProviderFactory(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        25 -> InteractorLoader(provider.get() as MapRouteSource)
        26 -> MediatorStateViewModel(provider.get() as CombinedListener)
        else -> throw AssertionError(kind)
    }
}
