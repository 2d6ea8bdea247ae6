/*
 * Lays out a screen header of exactly three children: a back arrow, a title and an end button, all
 * bottom-aligned. onMeasure gives each child the parent's width spec and an exact 40 dp height
 * spec, then takes the full size offered by the parent. onLayout pins the first child to the
 * start, centres the second across the whole width and pins the third to the end. Layout params
 * are always MarginLayoutParams, which onLayout relies on when casting.
 */
package ru.zennomex.driver.wilhelm.design.system.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import app.sheet2.SheetDimens

/**
 * Лэйаут заголовка экрана из трёх дочерних вью: arrowBack, title и endButton.
 */
internal class ScreenHeaderTitleLayout constructor(
    context: Context,
    attr: AttributeSet?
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
        // Any other child count throws IllegalArgumentException during measure.
        require(childCount == 3) { "Expecting 3 children = arrowBack, title and endButton" }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        getChildAt(0).measureChild(widthMeasureSpec)
        getChildAt(1).measureChild(widthMeasureSpec)
        getChildAt(2).measureChild(widthMeasureSpec)

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getChildAt(0).apply {
            val lp = layoutParams as MarginLayoutParams
            // The bottom edge sits above paddingBottom and the child's own bottom margin, and the
            // top follows from the measured height.
            val bottom = this@ScreenHeaderTitleLayout.height - this@ScreenHeaderTitleLayout.paddingBottom - lp.bottomMargin
            val left = this@ScreenHeaderTitleLayout.paddingStart + lp.marginStart
            val right = left + measuredWidth
            val top = bottom - measuredHeight
            layout(left, top, right, bottom)
        }
        getChildAt(1).apply {
            val lp = layoutParams as MarginLayoutParams
            val bottom = this@ScreenHeaderTitleLayout.height - this@ScreenHeaderTitleLayout.paddingBottom - lp.bottomMargin
            // The title is centred on the full width, ignoring padding and margins. For example, a
            // 360 px layout and a 120 px title give left 120 and right 240.
            val left = (this@ScreenHeaderTitleLayout.width / 2) - (measuredWidth / 2)
            val right = left + measuredWidth
            val top = bottom - measuredHeight
            layout(left, top, right, bottom)
        }
        getChildAt(2).apply {
            val lp = layoutParams as MarginLayoutParams
            val bottom = this@ScreenHeaderTitleLayout.height - this@ScreenHeaderTitleLayout.paddingBottom - lp.bottomMargin
            // Only paddingEnd is subtracted here; the end button's marginEnd is not applied.
            val right = this@ScreenHeaderTitleLayout.width - this@ScreenHeaderTitleLayout.paddingEnd
            val left = right - measuredWidth
            val top = bottom - measuredHeight
            layout(left, top, right, bottom)
        }
    }

    /**
     * measureChildWithMargins subtracts this layout's padding and the child's margins from the 40
     * dp. A MATCH_PARENT child gets exactly the remainder, and a WRAP_CONTENT child gets at most
     * that.
     */
    private fun View.measureChild(parentWidth: Int) {
        measureChildWithMargins(
            this,
            parentWidth,
            0,
            makeMeasureSpec(HEADER_HEIGHT, EXACTLY),
            0,
        )
    }

    companion object {
        private val HEADER_HEIGHT = SheetDimens.dpToPx(40)
    }
}
