/*
 * A BadgeView that shows an extra payment amount inserted into the wilhelm_plus_pattern string.
 * The amount can come from XML attribute 0 as a float number of rubles, or from setExtraPayment.
 */
package ru.zennomex.driver.wilhelm.design.system.badges

import android.content.Context
import android.util.AttributeSet
import app.common.Money
import ru.zennomex.driver.R
import belvirex.StyleableAttributes

class ExtraPaymentBadgeView(
    context: Context,
    attrs: AttributeSet?
) : BadgeView(context, attrs, R.attr.wilhelm_extraPaymentBadgeView_style) {

    init {
        getContext().obtainStyledAttributes(
            attrs,
            StyleableAttributes.ExtraPaymentBadgeView,
            R.attr.wilhelm_extraPaymentBadgeView_style, 0
        ).run {
            // Without the attribute no text is set at all, rather than showing a zero amount.
            if (hasValue(0)) {
                val amount = getFloat(0, 0f)
                setExtraPayment(Money.fromRubles(amount))
            }

            recycle()
        }
    }

    /**
     * Доплата, которая будет продемонстрирована.
     */
    fun setExtraPayment(amount: Money) {
        // Money.formatPlain turns the amount into text for the pattern. The result is then stored
        // as the badge text and applied by updateTextView.
        val formattedExtraPayment = resources.getString(
            R.string.wilhelm_plus_pattern,
            amount.formatPlain()
        )

        text = formattedExtraPayment
        updateTextView()
    }
}
