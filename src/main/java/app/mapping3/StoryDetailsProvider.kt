/*
 * Loads one story by its string id through StoriesRepository.getStory and returns the repository's
 * result unchanged.
 */
package app.mapping3

import lj.w_2
import app.stories.StoriesRepository
import story.StoryModel
import stories.usecase.LoadStoryUseCase

class StoryDetailsProvider(private val storiesRepository: StoriesRepository) : LoadStoryUseCase {

    override fun load(storyId: String): w_2<StoryModel> {
        return storiesRepository.getStory(storyId)
    }
}
