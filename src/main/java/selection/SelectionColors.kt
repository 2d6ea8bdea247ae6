package selection

import r1.r_2

/**
 * Groups the two colors a selection uses: handle and background.
 */
data class SelectionColors(
    val selectionHandleColor: r_2,
    val selectionBackgroundColor: r_2
)
