/*
 * Maps API story data to StoryModel: a nullable Stories container becomes a list, and one Story
 * becomes one model.
 */
package app.stories.mapping

import ru.zennomex.api.v3.model.Stories
import ru.zennomex.api.v3.model.Story
import story.StoryModel

interface StoriesMapper {
    fun mapStories(stories: Stories?): List<StoryModel>
    fun mapStory(story: Story): StoryModel
}
