/*
 * run fetches stories from the repository with RetryWithLimit(3) and takes the first result. It
 * hands that result to the listener through DispatchingConsumer and returns the whole chain as the
 * value callers get. execute is a separate path: it wraps the trigger name in
 * StoryContent.StoryTriggerModel and applies it to the settings store.
 */
package app.mapping3

import app.runtime.dispatch.DispatchingConsumer
import app.ride.timer.TaskScheduler
import app.settings.contract.SettingsStore
import lj.a_2
import app.stories.StoriesRepository
import app.retry.RetryWithLimit
import schedulers.SchedulerProvider
import story.StoriesModel
import story.StoryContent
import tj.m_2
import uj.e_2
import usecase.StoryTriggerUseCase
import yj.k_2

class StoryTriggerHandler(
        private val storiesRepository: StoriesRepository,
        private val storyEmitter: SettingsStore,
        @JvmField val primaryScreensPriorityManager: TaskScheduler,
        private val schedulerProvider: SchedulerProvider
) : StoryTriggerUseCase {

    override fun run(listener: (StoriesModel) -> Unit): a_2 {
        val stories = storiesRepository.getStories()
                .E()
                .n(RetryWithLimit(3))
        // first emitted item of the retried stream, no default value
        val firstStories = e_2(stories, 0L, null)
                .r(schedulerProvider.trampoline())
        return m_2(k_2(firstStories, DispatchingConsumer(this, listener)))
    }

    override fun execute(triggerName: String) {
        // The trigger is only written to the store. Anything reacting to it is subscribed to
        // storyEmitter elsewhere.
        storyEmitter.applySettings(
                StoryContent.StoryTriggerModel(
                        triggerName
                )
        )
    }
}
