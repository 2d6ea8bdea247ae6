/*
 * Pairs the selection handle color with the selection background color.
 */
package selection

import androidx.compose.ui.graphics.Color as r_2

data class SelectionColors(
    val selectionHandleColor: r_2,
    val selectionBackgroundColor: r_2
)
