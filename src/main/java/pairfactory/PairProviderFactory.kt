package pairfactory

import app.listeners.CombinedListener
import javax.inject.Provider
import map.geometry.MapRouteController
import mapoverlay.MapLogoViewModel

/** Builds, on each get(), the object of the given kind from what the two providers give. */
class PairProviderFactory(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        15 -> MapLogoViewModel(first.get() as CombinedListener, second.get() as MapRouteController)
        else -> throw AssertionError(kind)
    }
}
