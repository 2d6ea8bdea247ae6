package ru.zennomex.driver.wilhelm.design.system.component.amount

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.zennomex.driver.wilhelm.design.system.text.TextStyle

/**
 * Shows a whole amount; a change may roll the number from the old value to the new one over
 * [animationDuration].
 */
class RollingAmountView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    var animationDuration = 300L

    /** Takes the style's font and letter spacing; the text size stays the caller's. */
    var textStyle: TextStyle? = null
        set(value) {
            field = value
            value?.resolveTextAppearance(context, false)?.let { attributes ->
                typeface = attributes.fontFamily
                attributes.letterSpacing?.let { letterSpacing = it }
            }
        }

    private var amount = 0
    private var animator: ValueAnimator? = null

    init {
        text = amount.toString()
    }

    fun setAmount(newAmount: Int, animate: Boolean) {
        animator?.cancel()
        val from = amount
        amount = newAmount
        if (!animate || from == newAmount) {
            text = newAmount.toString()
            return
        }
        animator = ValueAnimator.ofInt(from, newAmount).apply {
            duration = animationDuration
            addUpdateListener { text = (it.animatedValue as Int).toString() }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        text = amount.toString()
    }
}
