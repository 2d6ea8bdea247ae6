package selection

import a1.v_2
import a1.z0_2

/**
 * The lambda defers reading DEFAULT_COLORS, which is initialized after this property.
 */
val LocalSelectionColors: z0_2<SelectionColors> = v_2.c(null, { DEFAULT_COLORS }, 1)

val DEFAULT_COLORS = SelectionColors(
    selectionHandleColor = d.f_2.c(0xFF4286F4),
    selectionBackgroundColor = d.f_2.c(0xFF4286F4).b(0.4f)
)
