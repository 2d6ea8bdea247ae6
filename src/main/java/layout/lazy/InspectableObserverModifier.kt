/*
 * Wraps a callback as a LayoutObserverModifier and forwards onObserve to it, with inspector info
 * attached for tooling.
 */
package layout.lazy

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

class InspectableObserverModifier(val callback: (ActionAdapter) -> Unit, inspectorInfo: (InspectorInfo) -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutObserverModifier {

    override fun onObserve(node: ActionAdapter) = callback(node)

    /**
     * inspectorInfo is left out of the comparison, so instances sharing one callback are equal
     * regardless of it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspectableObserverModifier) return false
        return callback == other.callback
    }

    override fun hashCode(): Int  = callback.hashCode()
}
