/*
 * Contract for tracking selections keyed by Long ids: callers create ids, start and update
 * selections from positions under a SelectionDefaults mode, attach or detach handles, and remove,
 * cancel, refresh or clear selections.
 */
package selection

import androidx.compose.ui.layout.LayoutCoordinates as h_2

interface SelectionManager {
    fun getSelections(): Map<Long, Selection>

    fun removeSelection(selectionId: Long)

    fun updateSelection(
        density: h_2,
        selectionId: Long,
        geometryPoint: Long,
        adjustToStart: Boolean,
        mode: SelectionDefaults
    ): Boolean

    fun cancelSelection(selectionId: Long)

    fun refreshSelection(selectionId: Long)

    fun attachHandle(originalHandle: SelectionHandle): SelectionHandle

    fun createSelectionId(): Long

    fun startSelection(
        density: h_2,
        originalPosition: Long,
        mode: SelectionDefaults
    )

    fun detachHandle(originalHandle: SelectionHandle)

    fun clearSelections()
}
