/*
 * Draws the content into an offscreen layer over the whole native canvas; restoring to the saved
 * count composites that layer back and undoes any saves left by the content.
 */
package app.ui.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas

object DrawWithLayer : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val canvas = scope.drawContext.canvas.nativeCanvas
        val saveCount = canvas.saveLayer(null, null)
        scope.drawContent()
        canvas.restoreToCount(saveCount)
    }
}
