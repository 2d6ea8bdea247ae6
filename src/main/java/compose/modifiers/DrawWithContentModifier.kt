/*
 * Draw modifier that runs block and then the content. equals and hashCode depend only on block,
 * not on the inspector info.
 */
package compose.modifiers

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

class DrawWithContentModifier(
    val block: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : DrawModifier, InspectorValueInfo(inspectorInfo) {

    /**
     * block runs before drawContent, so its output is drawn first.
     */
    override fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.draw() {
        block()
        drawContent()
    }

    /**
     * The same-instance check returns first. Otherwise it matches another DrawWithContentModifier
     * only when both block values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DrawWithContentModifier) return false

        return block == other.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
