/*
 * Draws text in a color picked from the TextColor palette, read at inflation from a styled
 * attribute or defaulting to PRIMARY_1. applyColor resolves the theme color, applies it to links,
 * and builds a state list against the precomputed disabled color. It then either sets that list at
 * once or starts a 500 ms animator that hands it to ValueAnimatorUpdater. After assigning color,
 * callers must call applyColor again for the view to change.
 */
package text2

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.order.active.ValueAnimatorUpdater
import belvirex.StyleableAttributes
import colors.ColorResolver
import kotlin.jvm.internal.Ref
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

open class StyledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var color: TextColor = TextColor.PRIMARY_1
    var colorDisabledInt: Int

    init {
        colorDisabledInt = ColorResolver.resolve(context, TextColor.DISABLED.colorAttrResId)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.attributes, defStyleAttr, 0)
        // Index 0 of the styled attributes holds a TextColor ordinal; -1 means the attribute is
        // unset, and an ordinal past the enum's end throws.
        val colorInt = typedArray.getInt(0, -1)
        if (-1 != colorInt) {
            this.color = TextColor.values()[colorInt]
        }
        typedArray.recycle()
        applyColor()
    }

    fun applyColor(animated: Boolean = false) {
        val colorInt = ColorResolver.resolve(this.context, color.colorAttrResId)
        this.setLinkTextColor(colorInt)
        // Colors pair by index with states, so the order of both arrays must stay in step.
        val colorStateList = ColorStateList(states, intArrayOf(colorDisabledInt, colorInt, colorDisabledInt))
        if (animated) {
            val previousColors = Ref.ObjectRef<ColorStateList>()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 500
            animator.interpolator = interpolator
            animator.addUpdateListener(ValueAnimatorUpdater(this, previousColors, colorStateList))
            animator.start()
        } else {
            this.setTextColor(colorStateList)
        }
    }

    companion object {
        val interpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator()
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
    }
}
