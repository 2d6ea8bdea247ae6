/*
 * Measures a wrapping text view only as wide as its widest laid-out line plus padding, rather than
 * the full width the spec allows.
 */
package ru.zennomex.driver.feature.mapwidget.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import map.widget.LineWidthProvider
import kotlin.math.ceil

class ExactWidthTextView constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width of the widest line plus horizontal padding
        val measuredWidth = layout.let { layout ->
            val lineWidths = (0 until layout.lineCount).asSequence().map(LineWidthProvider(layout))
            // With no lines maxOrNull is null, leaving padding alone; ceil turns a line width of
            // 120.3 into 121 so the last glyph is not clipped.
            ceil(lineWidths.maxOrNull() ?: 0f).toInt()
        } + paddingRight + paddingLeft
        // resolveSizeAndState keeps the width within an AT_MOST or EXACTLY limit from the spec.
        setMeasuredDimension(TextView.resolveSizeAndState(measuredWidth, widthMeasureSpec, 0), measuredHeight)
    }

}
