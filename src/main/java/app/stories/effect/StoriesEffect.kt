package app.stories.effect

/**
 * What di14.StoriesFeatureHandler.onEffect takes: the fragment that the settings component fills
 * (NavigatorSoundSettingsFragment implements it).
 */
interface StoriesEffect
