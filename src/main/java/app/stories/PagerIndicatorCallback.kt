/*
 * Drives story flow from the pages indicator. Each finished chunk advances to the next page as a
 * non-click, and when all chunks finish the story ends with the TIMER reason.
 */
package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason
import ru.zennomex.driver.wilhelm.design.system.component.PagesIndicatorView

internal class PagerIndicatorCallback(private val view: StoriesView) :
    PagesIndicatorView.AnimatedItemsChangeCallback {
    override fun onChunkFinished() {
        view.goToNextPage(isFromClick = false)
    }

    override fun onAllChunksFinished() {
        view.storyFinishedCallback(StoryCloseReason.TIMER)
    }
}
