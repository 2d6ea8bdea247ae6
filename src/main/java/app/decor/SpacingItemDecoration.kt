/*
 * Puts spacing around each RecyclerView item through the offsets filled in during layout. The Int
 * constructor only converts its values for the Float one. An optional OffsetProvider scales each
 * side by its own factor, and every result is truncated to whole pixels.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val verticalSpacing: Float,
    private val horizontalSpacing: Float,
    private val offsetProvider: OffsetProvider? = null
) : RecyclerView.ItemDecoration() {

    constructor(
        verticalSpacing: Int,
        horizontalSpacing: Int,
        offsetProvider: OffsetProvider? = null
    ) : this(verticalSpacing.toFloat(), horizontalSpacing.toFloat(), offsetProvider)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = (parent.getChildAdapterPosition(view))
        // A child without an adapter position gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return
        // The provider scales the spacing per side; without it every side gets the full spacing.
        offsetProvider?.let {
            // For example, a leftFactor of 0.25 with horizontalSpacing 10f gives 2.5, which is
            // truncated to a left offset of 2.
            outRect.set(
                (it.leftFactor(view, position) * horizontalSpacing).toInt(),
                (it.topFactor(view, position) * verticalSpacing).toInt(),
                (it.rightFactor(view, position) * horizontalSpacing).toInt(),
                (it.bottomFactor(view, position) * verticalSpacing).toInt(),
            )
        } ?: outRect.set(
            horizontalSpacing.toInt(),
            verticalSpacing.toInt(),
            horizontalSpacing.toInt(),
            verticalSpacing.toInt()
        )
    }

    /**
     * Every factor defaults to 0, so an implementation that overrides only some sides leaves the
     * other sides with no spacing.
     */
    interface OffsetProvider {

        fun topFactor(childView: View, position: Int) = 0f

        fun bottomFactor(childView: View, position: Int) = 0f

        fun leftFactor(childView: View, position: Int) = 0f

        fun rightFactor(childView: View, position: Int) = 0f
    }
}
