/*
 * Draws a separator drawable under each visible list child whose adapter position passes the
 * predicate. The separator spans the list's width minus its left and right padding. It is drawn in
 * onDraw, so it paints beneath the item views.
 */
package dashboard.recentorders

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class SeparatorDecoration(
    val separator: Drawable,
    val shouldDrawPredicate: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        val left = view.getPaddingLeft()
        val right = view.getWidth() - view.getPaddingRight()
        val childCount = view.getChildCount()
        var i = 0
        while (i < childCount) {
            val index = i + 1
            val child = view.getChildAt(i)
            val adapterPosition = view.getChildAdapterPosition(child)
            // The position comes from getChildAdapterPosition and can be RecyclerView.NO_POSITION
            // for a child with no bound position. It is passed to the predicate unchanged.
            if (shouldDrawPredicate.invoke(adapterPosition)) {
                val params =
                    child.getLayoutParams() as RecyclerView.LayoutParams
                // The separator starts just past the child's bottom margin and is as tall as the
                // drawable's intrinsic height. For example, bottom 200, margin 8 and height 2 give
                // bounds from 208 to 210.
                val top = child.getBottom() + params.bottomMargin
                separator.setBounds(
                    left,
                    top,
                    right,
                    separator.getIntrinsicHeight() + top
                )
                separator.draw(canvas)
            }
            i = index
        }
    }
}
