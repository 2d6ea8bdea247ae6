package app.lifecycle2

import activity.BaseActivity
import story.StoriesModel

/**
 * Shows the stories the app is told to show over the started activity's content, through the
 * tracker's stories router.
 */
internal class ShowStoryAction(
    private val tracker: ActivityLifecycleTracker,
    private val activity: BaseActivity
) : (StoriesModel) -> Unit {
    override fun invoke(model: StoriesModel) {
        tracker.showStoriesRouter.apply(android.R.id.content, activity.supportFragmentManager, model)
    }
}
