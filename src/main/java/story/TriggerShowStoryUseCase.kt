package story

import lj.a_2

/** Shows the story bound to a trigger (app.mapping3.ShowStoryUseCase implements it). */
interface TriggerShowStoryUseCase {
    fun showStory(showStoryTrigger: TriggerType): a_2
}
