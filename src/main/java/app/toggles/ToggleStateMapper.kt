package app.toggles

import app.features4.FeatureFlags
import app.ui.ResourceProvider
import stories.ShowStoriesUseCase as FileCache

/**
 * Turns the feature toggles into a l10.ToggleState: enabled (with the toggle's text) only when both
 * toggles are on (app.background.DispatchCallable kind 15, then visibility.DispatchFunction kind 24).
 */
class ToggleStateMapper(
    @JvmField val fileCache: FileCache,
    @JvmField val resourceProvider: ResourceProvider,
    @JvmField val featureFlags: FeatureFlags,
)
