/*
 * Groups feature flags, a stories use case (imported under the alias FileCache) and a resource
 * provider behind one interface.
 */
package app.features2

import stories.ShowStoriesUseCase as FileCache
import app.features4.FeatureFlags
import app.ui.ResourceProvider

interface FeatureProvider {
    val features: FeatureFlags
    val config: FileCache
    val navigation: ResourceProvider
}
