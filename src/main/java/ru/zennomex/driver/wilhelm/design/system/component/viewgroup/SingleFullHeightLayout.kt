/*
 * Hosts exactly one child, measured against the full display height minus topOffset regardless of
 * the height the parent offers. The layout itself takes the parent's size. The child starts at its
 * top margin, or, when it is taller than the layout, aligns its bottom and overflows upward.
 */
package ru.zennomex.driver.wilhelm.design.system.component.viewgroup

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewGroup
import kotlin.math.min

/**
 *  Лэйаут для единственной вью, высота которой равна высоте экрана за вычетом [topOffset].
 */
internal class SingleFullHeightLayout constructor(
    context: Context,
    attr: AttributeSet?,
) : ViewGroup(context, attr) {

    /**
     * Read once at construction from the system display metrics, so later display changes are not
     * picked up.
     */
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Отступ сверху от всего экрана, вычитаемый из высоты дочерней вью
     */
    var topOffset: Int = 0
        set(value) {
            // requestLayout only schedules a pass, so assigning the field after it still lets the
            // next measure see the new value.
            if (field != value) {
                requestLayout()
            }
            field = value
        }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        require(childCount == 1) { "Expecting single child" }
        val childView = getChildAt(0)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        measureChildWithMargins(
            /* child = */
            childView,
            /* parentWidthMeasureSpec = */
            widthMeasureSpec,
            /* widthUsed = */
            0,
            /* parentHeightMeasureSpec = */
            MeasureSpec.makeMeasureSpec(screenHeight - topOffset, EXACTLY),
            /* heightUsed = */
            0,
        )

        setMeasuredDimension(
            /* width = */
            MeasureSpec.makeMeasureSpec(parentWidth, EXACTLY),
            /* height = */
            MeasureSpec.makeMeasureSpec(parentHeight, EXACTLY),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0)
        val lp = child.layoutParams as MarginLayoutParams

        // For a child taller than the layout, the bottom sits bottomMargin above the layout's
        // bottom, and the top goes negative.
        val bottom = (if (height < child.measuredHeight) {
            height
        } else {
            // Example: height 1000, child 600, topMargin 20 and bottomMargin 10 give min(1000,
            // 630) - 10 = 620 and top 20. A 990 px child gives bottom 990 and top 0.
            val offset = lp.bottomMargin + ((child.layoutParams as? MarginLayoutParams)?.let { it.topMargin } ?: 0)
            min(height, child.measuredHeight + offset)
        }) - lp.bottomMargin
        val top = bottom - child.measuredHeight
        val left = paddingStart + lp.marginStart
        val right = width - paddingEnd - lp.marginEnd

        child.layout(left, top, right, bottom)
    }
}
