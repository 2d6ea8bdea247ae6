/*
 * Supplies spacing factors that zero out left and right offsets and keep top and bottom at factor
 * 1, for every view and position.
 */
package app.spin

import android.view.View
import app.decor.SpacingItemDecoration.OffsetProvider

class DefaultSwipeCallback : OffsetProvider {
    override fun leftFactor(view: View, viewAdapterPosition: Int): Float {
        // The interface defaults are still called, but their results are dropped and 0 is returned
        // regardless.
        super.leftFactor(view, viewAdapterPosition)
        return 0f
    }

    override fun rightFactor(view: View, viewAdapterPosition: Int): Float {
        super.rightFactor(view, viewAdapterPosition)
        return 0f
    }

    override fun topFactor(view: View, viewAdapterPosition: Int): Float {
        return 1f
    }

    override fun bottomFactor(view: View, viewAdapterPosition: Int): Float {
        return 1f
    }
}
