package selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

// Holds the current selection manager; none by default
val LocalSelectionManager: ProvidableCompositionLocal<SelectionManager?> = compositionLocalOf { null }

/**
 * A null manager and an unknown id both give false, never an exception.
 */
fun containsSelection(selectionManager: SelectionManager?, selectionId: Long) =
    selectionManager?.getSelections()?.containsKey(selectionId) ?: false
