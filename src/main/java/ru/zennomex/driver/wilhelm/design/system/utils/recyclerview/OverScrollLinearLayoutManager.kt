/*
 * Extends LinearLayoutManager so that scroll distance the list cannot absorb is passed on rather
 * than dropped. Each scroll call lets the base class move the items first, then sends any leftover
 * to overScrollCallback with 0 on the other axis.
 */
package ru.zennomex.driver.wilhelm.design.system.utils.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sign

class OverScrollLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyle, defStyleRes) {

    /**
     * Set by the owner; the default ignores the call. It receives (leftover, 0) from horizontal
     * scrolls and (0, leftover) from vertical ones.
     */
    var overScrollCallback: (dx: Int, dy: Int) -> Unit = { _, _ -> }

    /**
     * Scrolls the list and hands the part of dx that it could not consume to the callback.
     * Vertical scrolling does the same with dy.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?): Int {
        val px = 0
        return when {
            px.sign != 0 -> {
                overScrollCallback(dx, px)
                dx
            }
            else -> {
                val consumed = super.scrollHorizontallyBy(dx, recycler, state)
                // The leftover keeps the sign of dx: asking for 30 when only 12 can be moved gives
                // 18.
                val dOverScrollX = dx - consumed
                if (dOverScrollX != 0) {
                    overScrollCallback(dOverScrollX, px)
                }
                consumed
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?): Int {
        val px = 0
        return when {
            px.sign != 0 -> {
                overScrollCallback(px, dy)
                dy
            }
            else -> {
                val consumed = super.scrollVerticallyBy(dy, recycler, state)
                // Same arithmetic for dy: -40 with -25 consumed yields -15.
                val dOverScrollY = dy - consumed
                if (dOverScrollY != 0) {
                    overScrollCallback(px, dOverScrollY)
                }
                consumed
            }
        }
    }

}
