package selection

import layout.lazy.h_2
import n2.q_2

/**
 * Density and layout direction arrive as functions, not fixed values.
 */
class SelectionHolder(
    initialId: Long,
    private val densityProvider: () -> h_2,
    private val layoutDirectionProvider: () -> q_2
) : SelectionHandle
