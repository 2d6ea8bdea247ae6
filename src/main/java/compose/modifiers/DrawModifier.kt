/*
 * Modifier element contract: implementers draw inside a ContentDrawScope.
 */
package compose.modifiers

interface DrawModifier : androidx.compose.ui.Modifier.Element {

    fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.draw()
}
