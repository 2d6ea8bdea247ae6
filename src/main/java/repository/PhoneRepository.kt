package repository

import lj.a_2
import story.TriggerType

/**
 * Shows the story that a trigger names (app.mapping3.ShowStoryUseCase hands it on); repository.PhoneHost
 * implements it.
 */
interface PhoneRepository {
    fun showStory(trigger: TriggerType): a_2
}
