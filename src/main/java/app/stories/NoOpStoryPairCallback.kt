/*
 * Ignores both the page and the boolean; a do-nothing callback.
 */
package app.stories

import story.Page2 as PageData

internal object NoOpStoryPairCallback : (PageData, Boolean) -> Unit {
    override fun invoke(p1: PageData, p2: Boolean) = Unit
}
