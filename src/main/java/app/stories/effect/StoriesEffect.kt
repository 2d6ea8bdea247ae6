package app.stories.effect

/**
 * A one-off effect of the stories feature, what di14.StoriesFeatureHandler.onEffect takes.
 */
interface StoriesEffect
