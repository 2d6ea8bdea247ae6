/*
 * Accepts any story close reason and does nothing with it.
 */
package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason

internal object IgnoreTypeAction : (StoryCloseReason) -> Unit {
    override fun invoke(p1: StoryCloseReason) = Unit
}
