package app.mapping3

import androidx.fragment.app.FragmentActivity
import app.ErrorLogConsumer
import app.events.di.LogAction
import app.state.UiStateStore
import app.stories4.FragmentInsetsListener
import schedulers.SchedulerProvider
import stories.ShowStoriesUseCase
import usecase.StoryTriggerUseCase

/**
 * Shows the driver's stories (the V3 server's, as [storyTrigger] loads them into the screens' queue) in the stories
 * screen over the activity in front: the registration chat's bind instruction (BindActionHandler) asks for it. The
 * stories load off the calling thread, as the main screen's do.
 */
class StoriesScreenLauncher(
    private val storyTrigger: StoryTriggerUseCase,
    private val uiStateStore: UiStateStore,
    private val storiesScreen: FragmentInsetsListener,
    private val schedulers: SchedulerProvider
) : ShowStoriesUseCase {

    override fun showStories() {
        storyTrigger.run { stories ->
            // The activity in front when the stories come; none (all stopped) shows nothing.
            val activity = uiStateStore.getState().activities.lastOrNull() as? FragmentActivity
            activity?.let { storiesScreen.apply(android.R.id.content, it.supportFragmentManager, stories) }
        }.subscribeOn(schedulers.newThread()).subscribe(LogAction.NO_OP, ErrorLogConsumer.ERROR_LOG_WITH_MESSAGE)
    }
}
