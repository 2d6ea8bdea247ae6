package app.stories.event

/**
 * An event of the stories feature, what di14.StoriesFeatureHandler.onEvent takes.
 */
interface StoriesEvent
