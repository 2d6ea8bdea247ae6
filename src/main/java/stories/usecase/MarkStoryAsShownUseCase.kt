package stories.usecase

import lj.a_2

interface MarkStoryAsShownUseCase {

    fun markStoryRead(storyId: Long): a_2
}
