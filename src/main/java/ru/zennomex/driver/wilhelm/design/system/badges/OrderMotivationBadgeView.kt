/*
 * A BadgeView that shows a whole-number motivation with an explicit plus sign for positive values
 * and tints its end image with the accent colour. The value can come from XML attribute 0 or from
 * setMotivation; either way, text and images are refreshed together.
 */
package ru.zennomex.driver.wilhelm.design.system.badges

import android.content.Context
import android.util.AttributeSet
import ru.zennomex.driver.R
import belvirex.StyleableAttributes
import themes.resolveColorAttr

class OrderMotivationBadgeView(
    context: Context,
    attrs: AttributeSet?
) : BadgeView(context, attrs, R.attr.wilhelm_orderMotivationBadgeView_style) {

    init {
        getContext().obtainStyledAttributes(
            attrs,
            StyleableAttributes.OrderMotivationBadgeView,
            R.attr.wilhelm_orderMotivationBadgeView_style, 0
        ).run {
            if (hasValue(0)) {
                setMotivation(getInt(0, 0))
            }

            recycle()
        }
    }

    /**
     * Мотивация, которая будет продемонстрирована.
     */
    fun setMotivation(value: Int) {
        /**
         * Prepare text.
         */

        val formattedCoefficient = if (value > 0) {
            "+$value"
        } else {
            "$value"
        }

        // Only positive values get a sign added: 5 shows "+5", 0 shows "0" and -3 keeps its own
        // minus as "-3".
        text = formattedCoefficient

        /**
         * Prepare image view.
         */

        endImageTint = context.resolveColorAttr(R.attr.wilhelm_iconView_color_accent)

        /**
         * Update views.
         */

        updateTextView()
        // Called after the tint is set, so the end image uses the accent colour.
        updateImages()
    }
}
