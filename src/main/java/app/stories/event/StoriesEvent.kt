package app.stories.event

/**
 * What di14.StoriesFeatureHandler.onEvent takes: the fragment that the settings component fills
 * (settings.ui.SettingsFragment, as DaggerComponentImpl.onEvent reads it).
 */
interface StoriesEvent
