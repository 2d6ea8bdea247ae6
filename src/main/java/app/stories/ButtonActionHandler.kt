/*
 * Handles a tapped page button. Close moves to the next page as a click, and Hide ends the story
 * with BUTTON_CLICK. OpenLink reports the link, then ends the story the same way.
 */
package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason
import story.ItemAction

internal class ButtonActionHandler(
    private val view: StoriesView
) : (ItemAction) -> Unit {
    override fun invoke(buttonAction: ItemAction) {
        // The page id is read before the action runs, so the progress reported afterwards names
        // the page the button was tapped on.
        val pageId = view.story.pages[view.pageIndex].pageId
        when (buttonAction) {
            is ItemAction.Close -> view.goToNextPage(isFromClick = true)
            is ItemAction.Hide -> view.storyFinishedCallback(StoryCloseReason.BUTTON_CLICK)
            is ItemAction.OpenLink -> {
                view.interactionCallback?.onLinkOpened(buttonAction.link)
                view.storyFinishedCallback(StoryCloseReason.BUTTON_CLICK)
            }
        }
        view.interactionCallback?.onProgressUpdate(view.story.id, pageId)
    }
}
