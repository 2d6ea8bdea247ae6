/*
 * Draw modifier whose draw pass runs just the given onDraw lambda. The inspector info is passed to
 * InspectorValueInfo, and equals and hashCode ignore it.
 */
package compose.modifiers

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

class DrawBehindModifier(
    val onDraw: androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : DrawModifier, InspectorValueInfo(inspectorInfo) {
    /**
     * Only onDraw runs; this modifier makes no drawContent call.
     */
    override fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.draw() {
        onDraw()
    }

    /**
     * Equal only when the onDraw values are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DrawBehindModifier) return false

        return onDraw == other.onDraw
    }

    override fun hashCode(): Int {
        return onDraw.hashCode()
    }
}
