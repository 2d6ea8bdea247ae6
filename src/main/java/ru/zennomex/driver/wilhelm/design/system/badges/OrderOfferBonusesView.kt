/*
 * A group of three badges inflated from wilhelm_view_order_offer_bonuses. The motivation badge is
 * never hidden here, and of the two secondary badges, coefficient and extra payment,
 * setSecondaryBadge leaves exactly one visible. Values reach the badges through the public badge
 * fields or this view's setters, which forward to them. XML attributes can supply starting values
 * at inflation.
 */
package ru.zennomex.driver.wilhelm.design.system.badges

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.common.Money
import ru.zennomex.driver.R
import belvirex.StyleableAttributes

class OrderOfferBonusesView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Бейдж с мотивацией.
     */
    val motivationBadge: OrderMotivationBadgeView

    /**
     * Бейдж с коэффициентом.
     */
    val coefficientBadge: OrderCoefficientBadgeView

    /**
     * Бейдж с размером дополнительной оплаты.
     */
    val extraPaymentBadge: ExtraPaymentBadgeView

    /**
     * The badge fields are looked up right after inflation, so the layout must contain these three
     * ids before the attribute handling below calls into the badges.
     */
    init {
        inflate(context, R.layout.wilhelm_view_order_offer_bonuses, this)

        motivationBadge = findViewById(R.id.motivationBadgeView)
        coefficientBadge = findViewById(R.id.coefficientBadgeView)
        extraPaymentBadge = findViewById(R.id.extraPaymentBadgeView)

        getContext().obtainStyledAttributes(
            attrs,
            StyleableAttributes.OrderOfferBonusesView, 0, 0
        ).run {
            // Attribute 1 holds the motivation as an integer and is applied only when present.
            if (hasValue(1)) {
                setMotivation(getInt(1, 0))
            }

            if (hasValue(0)) {
                setCoefficient(getFloat(0, 0f))
            }

            if (hasValue(0)) {
                val amount = getFloat(0, 0f)
                setExtraPayment(Money.fromRubles(amount))
            }

            recycle()
        }
    }

    /**
     * Мотивация, которая будет продемонстрирована.
     */
    fun setMotivation(value: Int) {
        motivationBadge.setMotivation(value)
    }

    /**
     * Коэффициент, который будет продемонстрирован.
     */
    fun setCoefficient(value: Float) {
        coefficientBadge.setCoefficient(value)
        // Hides the extra payment badge, but does not make the coefficient badge visible again if
        // it was hidden.
        extraPaymentBadge.visibility = View.GONE
    }

    /**
     * Доплата, которая будет продемонстрирована.
     */
    private fun setExtraPayment(amount: Money) {
        // Kept private: outside callers change the amount through setSecondaryBadge, which also
        // makes this badge the visible one.
        extraPaymentBadge.setExtraPayment(amount)
    }

    /**
     * Отображение того или иного бейджа.
     */
    fun setSecondaryBadge(secondaryBadge: SecondaryBadge) {
        // Only these two badges are mutually exclusive; the motivation badge keeps its visibility.
        val secondaryBadgeViews = arrayOf<BadgeView>(
                coefficientBadge,
                extraPaymentBadge
        )
        val secondaryBadgeView = when (secondaryBadge) {
            is SecondaryBadge.CoefficientBadge -> coefficientBadge
            is SecondaryBadge.ExtraPaymentBadge -> extraPaymentBadge
        }

        // Each listed badge is shown only when it is the chosen one, so ExtraPaymentBadge shows
        // extraPaymentBadge and hides coefficientBadge.
        secondaryBadgeViews.forEach {
            it.isVisible = it == secondaryBadgeView
        }

        // The coefficient variant carries no value, so the previously set coefficient is kept.
        when (secondaryBadge) {
            is SecondaryBadge.CoefficientBadge -> Unit
            is SecondaryBadge.ExtraPaymentBadge -> setExtraPayment(secondaryBadge.amount)
        }
    }

    /**
     * Виды вторичных бейджей.
     */
    sealed class SecondaryBadge {
        /**
         * Бейдж с коэффициентом.
         */
        class CoefficientBadge : SecondaryBadge()

        /**
         * Бейдж с размером дополнительной оплаты.
         */
        class ExtraPaymentBadge(val amount: Money) : SecondaryBadge()
    }
}
