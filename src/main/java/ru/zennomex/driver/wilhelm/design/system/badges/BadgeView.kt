/*
 * A ButtonView whose background is a rounded CornerDrawable built from the view's fill colour,
 * stroke colour, stroke width, corner radius and paint style. The constructor first sets theme
 * defaults: a 1dp stroke, the outline style, and fill and stroke from the same theme colour. The
 * BadgeView styleable attributes can then override them. Each setter stores the new value and
 * calls updateBackground so the drawable reflects it.
 */
package ru.zennomex.driver.wilhelm.design.system.badges

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.ui.fill.ButtonView
import dimens.dpToPx
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import belvirex.StyleableAttributes
import themes.resolveColorAttr

open class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0
) : ButtonView(context, attrs, defStyleAttr) {

    private var fillColor: Int
    private var strokeWidth: Int

    init {
        fillColor = context.resolveColorAttr(R.attr.wilhelm_badgeView_color_fillDefault)
        strokeWidth = 1.dpToPx
        cornersRadius = resources.getDimensionPixelSize(R.dimen.wilhelm_badge_view_default_radius)
        strokeColor = context.resolveColorAttr(R.attr.wilhelm_badgeView_color_fillDefault)
        backgroundStyle = Paint.Style.STROKE

        val array = getContext().obtainStyledAttributes(
            attrs,
            StyleableAttributes.BadgeView, defStyleAttr, 0
        )

        // Attribute 0 is an index into Paint.Style.values(): 0 is FILL, 1 is STROKE and 2 is
        // FILL_AND_STROKE. The value -1 means the attribute is not set, which keeps STROKE.
        array.getInt(0, -1).also {
            if (-1 != it) {
                backgroundStyle = Paint.Style.values()[it]
            }
        }

        // The current values serve as defaults, so absent attributes keep the theme colours.
        fillColor = array.getColor(1, fillColor)
        strokeColor = array.getColor(2, strokeColor)

        array.getDimensionPixelSize(3, -1)
            .also {
                if (-1 != it) {
                    strokeWidth = it
                }
            }

        // The TypedArray is recycled once read and is not used afterwards.
        array.recycle()
    }

    /**
     * Reads the current fields each time it is called, so it picks up values stored by the
     * setters.
     */
    override fun createBackgroundDrawable(): Drawable = CornerDrawable().apply {
        setCornerRadius(cornersRadius)
        style = backgroundStyle
        setFillColor(fillColor)
        setStrokeColor(strokeColor)
        setStrokeWidth(this@BadgeView.strokeWidth)
    }

    fun setFillColor(@ColorInt fillColor: Int) {
        this.fillColor = fillColor

        updateBackground()
    }

    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth

        updateBackground()
    }
}
