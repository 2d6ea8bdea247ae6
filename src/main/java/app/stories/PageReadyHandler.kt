/*
 * Forwards a ready page and its content-shown flag to the view's callback. It then sets the pages
 * indicator to the light scheme for light-mode pages and to dark for all others.
 */
package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import ru.zennomex.driver.wilhelm.design.system.component.PagesIndicatorView
import story.Page2 as PageData

internal class PageReadyHandler(
    private val view: StoriesView
) : (PageData, Boolean) -> Unit {
    override fun invoke(page: PageData, isContentOfPageShown: Boolean) {
        view.onPageReadyCallback(page, isContentOfPageShown)
        view.pagesIndicatorView.colorScheme = when {
            page.isLightMode() -> PagesIndicatorView.ColorMode.LIGHT
            else -> PagesIndicatorView.ColorMode.DARK
        }
    }
}
