/*
 * Draws the current section's header over the top of a RecyclerView on every frame. It finds the
 * nearest header position at or above the first visible child, inflates and binds a fresh header
 * view through Callback, and measures it to the list's width. It then draws that header at the
 * top, or pushes it upward when the next header row reaches it. headerHeight is rewritten on each
 * draw.
 */
package dashboard.recentorders

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Декорация, рисующая липкий заголовок, основываясь на логике рисовании самого заголовка из
 * [Callback].
 * Реализация ссылается на фиксированную высоту всех заголовков
 */
class StickyHeaderDecoration(
    private val callback: Callback
) : RecyclerView.ItemDecoration() {

    private var headerHeight: Int = 0

    override fun onDrawOver(c: Canvas, view: RecyclerView, state: RecyclerView.State) {
        // An empty list has no first child, so nothing is drawn.
        val topChild = view.getChildAt(0) ?: return

        val topChildPosition = view.getChildAdapterPosition(topChild)

        // RecyclerView reports NO_POSITION for a child without an adapter position, such as one
        // being removed.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Walks back from the top child to position 0. Example: top child at 7 and headers at 0
        // and 5 give headerPos 5; with no header at all nothing is drawn.
        val headerPos = ((topChildPosition downTo 0).find { callback.isHeaderPosition(it) }
            ?: return)
        // A new header view is inflated and bound on every draw pass, not cached.
        val header = LayoutInflater.from(view.context)
            .inflate(callback.getHeaderLayoutRes(headerPos), view, false)

        callback.bindHeader(header, headerPos)

        val width = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.UNSPECIFIED)

        // The header gets the list's exact width minus horizontal padding, and its height is left
        // free, so its layout params decide both.
        val childWidth = ViewGroup.getChildMeasureSpec(
            width, view.paddingLeft + view.paddingRight, header.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            height, view.paddingTop + view.paddingBottom, header.layoutParams.height
        )

        header.measure(childWidth, childHeight)
        headerHeight = header.measuredHeight
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        // The header is laid out at 0, so its bottom equals its measured height.
        val checkPoint = header.bottom

        val children = (0 until view.childCount)
            .asSequence()
            .map { view.getChildAt(it) }
            .withIndex()

        // First child whose (possibly sticky-extended) bounds contain the header's bottom edge
        val dividerIndexAndView = children.firstOrNull { (index, child) ->
            val isCurrentHeaderView =
                headerPos == index || !callback.isHeaderPosition(view.getChildAdapterPosition(child))
            // A header row other than the current one, starting below the top edge, has its hit
            // range stretched by headerHeight - child.height.
            val isSticky = child.top > 0 && !isCurrentHeaderView
            val checkPointWithTopOffset = child.bottom + if (isSticky) {
                (headerHeight - child.height)
            } else 0
            // Example: child top 40, height 48, headerHeight 60 give range 40..100, so a
            // checkPoint of 60 selects this child.
            checkPoint in child.top..checkPointWithTopOffset
        }?.value

        // If no child meets the header's bottom edge, or the one that does is not a header, the
        // header stays pinned at the top.
        if (dividerIndexAndView == null ||
            !callback.isHeaderPosition(view.getChildAdapterPosition(dividerIndexAndView))) {
            c.save()
            c.translate(0F, 0F)
            header.draw(c)
            c.restore()
        } else {
            c.save()
            // Moves the header up so its bottom meets the next header's top. Example: top 30 and
            // height 48 draw it at -18.
            c.translate(0F, (dividerIndexAndView.top - header.height).toFloat())
            header.draw(c)
            c.restore()
        }
    }

    /**
     * Positions are adapter positions; the decoration calls all three methods on every draw.
     */
    interface Callback {
        fun isHeaderPosition(position: Int): Boolean
        @LayoutRes
        fun getHeaderLayoutRes(position: Int): Int
        fun bindHeader(view: View, position: Int)
    }
}
