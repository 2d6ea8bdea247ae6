package app.lifecycle2

import ru.zennomex.driver.R
import story.StoriesModel
import ui.AuthorizedActivity

internal class StoriesScreenHandler(
    private val presenter: ActivityLifecycleTracker,
    private val activity: AuthorizedActivity
) : (StoriesModel) -> Unit {

    override fun invoke(storiesScreen: StoriesModel) {
        val manager = activity.supportFragmentManager
        // Shows the stories screen in R.id.dialogContainer using this activity's fragment manager.
        presenter.showStoriesRouter.apply(R.id.dialogContainer, manager, storiesModel = storiesScreen)
    }
}
