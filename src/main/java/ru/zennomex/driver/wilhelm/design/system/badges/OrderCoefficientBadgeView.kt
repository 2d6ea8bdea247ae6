/*
 * A BadgeView that shows a coefficient with one decimal place, taken from XML attribute 0 or
 * passed to setCoefficient.
 */
package ru.zennomex.driver.wilhelm.design.system.badges

import android.content.Context
import android.util.AttributeSet
import ru.zennomex.driver.R
import belvirex.StyleableAttributes

class OrderCoefficientBadgeView(
    context: Context,
    attrs: AttributeSet?
) : BadgeView(context, attrs, R.attr.wilhelm_orderCoefficientBadgeView_style) {

    init {
        getContext().obtainStyledAttributes(
            attrs,
            StyleableAttributes.OrderCoefficientBadgeView,
            R.attr.wilhelm_orderCoefficientBadgeView_style, 0
        ).run {
            if (hasValue(0)) {
                setCoefficient(getFloat(0, 0f))
            }

            recycle()
        }
    }

    /**
     * Коэффициент, который будет продемонстрирован.
     */
    fun setCoefficient(value: Float) {
        // Formats in the default locale and rounds to one digit. For example, 1.26f gives "1.3"
        // and 2f gives "2.0", while a locale with a comma separator gives "2,0".
        val formattedCoefficient = "%.1f".format(value)

        text = formattedCoefficient
        updateTextView()
    }
}
