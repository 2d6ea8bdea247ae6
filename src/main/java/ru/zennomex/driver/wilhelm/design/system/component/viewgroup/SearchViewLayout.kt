/*
 * Hosts exactly one child, measured at the parent's width with a fixed 64 dp height, and places it
 * along the bottom edge. The layout itself takes the full size from the parent specs, and any
 * other child count throws during measure.
 */
package ru.zennomex.driver.wilhelm.design.system.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import app.sheet2.SheetDimens

/**
 * Лэйаут для единственного дочернего SearchView.
 */
internal class SearchViewLayout constructor(
    context: Context,
    attr: AttributeSet?,
) : ViewGroup(context, attr) {

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        require(childCount == 1) { "Expecting single child = SearchView" }
        val childView = getChildAt(0)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The exact 64 dp spec, minus padding and margins, bounds the child's height; the width
        // spec is passed on from the parent unchanged.
        measureChildWithMargins(
            childView,
            widthMeasureSpec,
            0,
            makeMeasureSpec(SEARCH_VIEW_HEIGHT, EXACTLY),
            0,
        )
        setMeasuredDimension(
            makeMeasureSpec(parentWidth, EXACTLY),
            makeMeasureSpec(parentHeight, EXACTLY),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0)
        val lp = child.layoutParams as MarginLayoutParams
        // Bottom-aligned: the top is the bottom edge minus the child's measured height, so any
        // extra layout height stays empty above the child.
        val bottom = height - paddingBottom - lp.bottomMargin
        // Left and right come from padding and margins, so the child is stretched to the inner
        // width whatever width it measured.
        val left = paddingStart + lp.marginStart
        val right = width - paddingEnd - lp.marginEnd
        val top = bottom - child.measuredHeight
        child.layout(left, top, right, bottom)
    }

    companion object {
        private val SEARCH_VIEW_HEIGHT = SheetDimens.dpToPx(64)
    }
}
