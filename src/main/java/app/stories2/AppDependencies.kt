/*
 * Implements FeatureProvider by passing its constructor arguments straight through: features is
 * the given flags, config returns the FileCache instance, and navigation returns the
 * ResourceProvider.
 */
package app.stories2

import android.content.Context
import app.features2.FeatureProvider
import app.features4.FeatureFlags
import app.ui.ResourceProvider
import stories.ShowStoriesUseCase as FileCache

class AppDependencies(
    context: Context,
    override val features: FeatureFlags,
    private val resourceProvider: ResourceProvider,
    private val showStoriesUseCase: FileCache
) : FeatureProvider {

    override val config: FileCache get() = showStoriesUseCase

    override val navigation: ResourceProvider get() = resourceProvider
}
