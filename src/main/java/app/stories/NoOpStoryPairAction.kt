/*
 * Accepts a page and a flag and does nothing.
 */
package app.stories

import story.Page2 as PageData

internal object NoOpStoryPairAction : (PageData, Boolean) -> Unit {
    override fun invoke(p1: PageData, p2: Boolean) = Unit
}
