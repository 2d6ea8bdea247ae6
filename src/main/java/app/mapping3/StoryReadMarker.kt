/*
 * Marks a story read by its numeric id through StoriesRepository.markStoryAsRead and returns that
 * result unchanged.
 */
package app.mapping3

import lj.a_2
import app.stories.StoriesRepository
import stories.usecase.MarkStoryAsShownUseCase

class StoryReadMarker(private val storiesRepository: StoriesRepository) : MarkStoryAsShownUseCase {

    override fun markStoryRead(storyId: Long): a_2 {
        return storiesRepository.markStoryAsRead(storyId)
    }
}
