/*
 * A SelectionHandle built from an initial id and two provider functions; initialId is only a
 * constructor parameter, not a stored property.
 */
package selection

import androidx.compose.ui.layout.LayoutCoordinates as h_2
import androidx.compose.ui.text.TextLayoutResult as q_2

class SelectionHolder(
    initialId: Long,
    private val densityProvider: () -> h_2,
    private val layoutDirectionProvider: () -> q_2
) : SelectionHandle
