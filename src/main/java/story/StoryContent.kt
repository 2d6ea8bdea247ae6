/*
 * Story content that is either a loaded Story or a trigger string.
 */
package story

import ru.zennomex.api.v3.model.Story

sealed class StoryContent {
    data class StoryModel(val story: Story) : StoryContent()
    data class StoryTriggerModel(val trigger: String) : StoryContent() {
        /**
         * Prints as StoryTrigger instead of the class name.
         */
        override fun toString(): String = "StoryTrigger(trigger=$trigger)"
    }
}
