/*
 * A horizontal bar with a rounded left-to-right gradient background and a pointer drawable placed
 * at one of several evenly spaced stops, one per Digit value. Setting progressLevel triggers a
 * redraw, and onDraw works out the pointer's centre from the view width and the level's ordinal.
 * The background is rebuilt on every measure pass so the gradient spans the measured width.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import app.sheet2.SheetDimens as Dimens
import viewkit.withAlpha
import app.orderdetails.PointerDrawableProvider

class GradientProgress(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * The pointer drawable is created once, on first draw. If the provider gives null, nothing is
     * drawn.
     */
    private val pointerProvider: Lazy<Drawable?> = lazy(PointerDrawableProvider(context))
    private val pointer get() = pointerProvider.value

    var progressLevel: Digit = Digit.ONE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Builds a new CornerDrawable whose fill shader runs from a fainter to a stronger alpha of the
     * positive icon color across the given width. CLAMP holds the end colors beyond that width.
     */
    private fun setBackground(width: Float) {
        background = CornerDrawable().apply {
            setCornerRadius(resources.getDimensionPixelSize(R.dimen.wilhelm_demand_map_gradient_radius))

            val color = ContextCompat.getColor(context, R.color.wilhelm_icons_positive)
            val primaryColor = color.withAlpha(51)
            val primaryColorDark = color.withAlpha(153)

            val gradient = LinearGradient(
                0f,
                0f,
                width,
                0f,
                primaryColor,
                primaryColorDark,
                Shader.TileMode.CLAMP
            )

            fillPaint.shader = gradient
            invalidateSelf()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The stops span the width minus both side paddings and one pointer width, split into
        // (levels - 1) equal steps. For example, a width of 300 px, padding of 28 px, a 24 px
        // pointer and five levels put ordinal 2 at 220 / 4 * 2 + 40 = 150, the centre.
        val pointerLeft =
            ((width.toFloat() - SIDE_PADDING * 2 - POINTER_SIZE)
                    / (Digit.values().size - 1) * progressLevel.ordinal
                    + (SIDE_PADDING + POINTER_SIZE / 2)
                ).toInt()

        // Bounds are centred on pointerLeft. POINTER_TOP is negative, so the pointer starts
        // slightly above the view's top edge.
        pointer?.setBounds(
            pointerLeft - POINTER_SIZE / 2,
            POINTER_TOP,
            pointerLeft + POINTER_SIZE / 2,
            POINTER_TOP + POINTER_HEIGHT
        )

        pointer?.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses the width from the measure spec rather than the final measured width.
        setBackground(
            MeasureSpec.getSize(widthMeasureSpec).toFloat()
        )
    }

    companion object {

        private val SIDE_PADDING = Dimens.dpToPx(14)
        private val POINTER_SIZE = Dimens.dpToPx(12)
        private val POINTER_HEIGHT = Dimens.dpToPx(11)
        private val POINTER_TOP = Dimens.dpToPx(-2)
    }
}
