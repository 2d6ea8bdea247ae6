package usecase

import lj.a_2
import story.StoriesModel

/** Stories shown on a trigger: run hands the first stories loaded to the listener; execute fires a trigger by its name. */
interface StoryTriggerUseCase {
    fun run(listener: (StoriesModel) -> Unit): a_2

    fun execute(triggerName: String)
}
