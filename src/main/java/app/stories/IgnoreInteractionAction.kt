/*
 * Takes a story close reason and ignores it; does nothing.
 */
package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason

internal object IgnoreInteractionAction : (StoryCloseReason) -> Unit {
    override fun invoke(p1: StoryCloseReason) = Unit
}
