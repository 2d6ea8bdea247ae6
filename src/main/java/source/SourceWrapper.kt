package source

import app.di2.SourceProvider
import map.geometry.MapLifecycleListener
import javax.inject.Provider

/**
 * Hands out the application component's map lifecycle listener each time it is asked, as the
 * SwitchingProvider that builds MapUserActionObserver (kind 28) expects.
 */
class SourceWrapper(private val sourceProvider: SourceProvider) : Provider<MapLifecycleListener> {
    override fun get(): MapLifecycleListener = sourceProvider.getLocationSource()
}
