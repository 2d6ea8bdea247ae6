package selection

import a1.v_2
import a1.z0_2

// Holds the current selection manager; none by default
val LocalSelectionManager: z0_2<SelectionManager?> = v_2.c(null, { null }, 1)

/**
 * A null manager and an unknown id both give false, never an exception.
 */
fun containsSelection(selectionManager: SelectionManager?, selectionId: Long) =
    selectionManager?.getSelections()?.containsKey(selectionId) ?: false
