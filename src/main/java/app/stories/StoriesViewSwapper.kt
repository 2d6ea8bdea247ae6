/*
 * Removes the fragment's current stories view from its container and stores the new one, without
 * adding it to the container.
 */
package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView

internal class StoriesViewSwapper(
    private val host: StoriesFragment
) : (StoriesView) -> Unit {
    override fun invoke(newStoriesView: StoriesView) {
        host.storiesViewContainer.removeView(host.storiesView)
        host.storiesView = newStoriesView
    }
}
