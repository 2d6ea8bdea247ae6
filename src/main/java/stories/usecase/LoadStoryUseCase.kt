package stories.usecase

import lj.w_2
import story.StoryModel

interface LoadStoryUseCase {

    fun load(storyId: String): w_2<StoryModel>
}
