/*
 * Supplies selection colors through composition, defaulting to one opaque color for handles and
 * that same color at 40% alpha for the background.
 */
package selection

import androidx.compose.runtime.ProvidableCompositionLocal as z0_2
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The default lambda runs lazily, so it can use DEFAULT_COLORS declared below.
 */
val LocalSelectionColors: z0_2<SelectionColors> = compositionLocalOf { DEFAULT_COLORS }

val DEFAULT_COLORS = SelectionColors(
    selectionHandleColor = Color(0xFF4286F4),
    selectionBackgroundColor = Color(0xFF4286F4).copy(alpha = 0.4f)
)
