package app.features2

import app.cache.FileCache
import app.features4.FeatureFlags
import app.ui.ResourceProvider

/**
 * Groups feature flags, file cache and resource provider behind one dependency.
 */
interface FeatureProvider {
    val features: FeatureFlags
    val config: FileCache
    val navigation: ResourceProvider
}
