package app.mapping3

import androidx.fragment.app.FragmentActivity
import app.ErrorLogConsumer
import app.events.di.LogAction
import app.state.UiStateStore
import app.stories4.FragmentInsetsListener
import stories.ShowStoriesUseCase
import usecase.StoryTriggerUseCase

/**
 * Shows the driver's stories (the V3 server's, as [storyTrigger] loads them into the screens' queue) in the stories
 * screen over the activity in front: the registration chat's bind instruction (BindActionHandler) asks for it.
 */
class StoriesScreenLauncher(
    private val storyTrigger: StoryTriggerUseCase,
    private val uiStateStore: UiStateStore,
    private val storiesScreen: FragmentInsetsListener
) : ShowStoriesUseCase {

    override fun showStories() {
        storyTrigger.run { stories ->
            // The activity in front when the stories come; none (all stopped) shows nothing.
            val activity = uiStateStore.getState().activities.lastOrNull() as? FragmentActivity
            activity?.let { storiesScreen.apply(android.R.id.content, it.supportFragmentManager, stories) }
        }.subscribe(LogAction.NO_OP, ErrorLogConsumer.ERROR_LOG_WITH_MESSAGE)
    }
}
