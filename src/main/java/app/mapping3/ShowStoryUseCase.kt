/*
 * Passes a show-story trigger straight to PhoneRepository.showStory and returns that result
 * unchanged, adding no logic.
 */
package app.mapping3

import lj.a_2
import repository.PhoneRepository
import story.TriggerType
import story.TriggerShowStoryUseCase as ShowStoryTriggerUseCase

class ShowStoryUseCase(private val storiesRepository: PhoneRepository) : ShowStoryTriggerUseCase {

    override fun showStory(showStoryTrigger: TriggerType): a_2 {
        return storiesRepository.showStory(showStoryTrigger)
    }
}
