/*
 * Ends the view's story with the ERROR_CLOSE_BUTTON reason when invoked, for use as a plain
 * callback.
 */
package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason

internal class ErrorCloseAction(
    private val view: StoriesView
) : () -> Unit {
    override fun invoke() {
        view.storyFinishedCallback(StoryCloseReason.ERROR_CLOSE_BUTTON)
    }
}
