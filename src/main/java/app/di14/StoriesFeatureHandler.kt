/*
 * Abstract dependency that receives stories events and effects; subclasses supply both handlers.
 */
package app.di14

import app.di26.ComponentDependency
import app.stories.effect.StoriesEffect
import app.stories.event.StoriesEvent

internal abstract class StoriesFeatureHandler : ComponentDependency {

    abstract fun onEvent(event: StoriesEvent)

    abstract fun onEffect(effect: StoriesEffect)
}
