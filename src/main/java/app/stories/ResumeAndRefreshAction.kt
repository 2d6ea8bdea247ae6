/*
 * Shows the view's loading state first, then asks the given BaseStoriesView to update its content.
 */
package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import stories.page.BaseStoriesView

internal class ResumeAndRefreshAction(
    private val view: StoriesView,
    private val timer: BaseStoriesView
) : () -> Unit {
    override fun invoke() {
        view.showLoading()
        timer.updateContent()
    }
}
