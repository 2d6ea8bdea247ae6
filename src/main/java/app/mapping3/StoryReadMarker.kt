package app.mapping3

import lj.a_2
import repository.PhoneRepository
import usecase.MarkStoryAsShownUseCase

class StoryReadMarker(private val storiesRepository: PhoneRepository) : MarkStoryAsShownUseCase {

    /**
     * Passes the Long story id unchanged to the repository.
     */
    override fun markStoryRead(storyId: Long): a_2 {
        return storiesRepository.markStoryAsRead(storyId)
    }
}
