/*
 * A draw callback that draws the wrapped content only when enabled is true and otherwise draws
 * nothing.
 */
package app.ui.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawContentIfEnabled(val enabled: Boolean) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        if (enabled) {
            scope.drawContent()
        }
    }
}
