package compose.modifiers

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

class DrawWithContentModifier(
    val block: t1.f_2.() -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : DrawModifier, InspectorValueInfo(inspectorInfo) {

    /**
     * block runs before m0, so its output is drawn first; the cast throws unless the receiver is
     * also h2.m_2.
     */
    override fun t1.d_2.draw() {
        block()
        (this as h2.m_2).m0()
    }

    /**
     * Only block decides equality and the hash; inspectorInfo is ignored.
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
