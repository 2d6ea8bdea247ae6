package ru.zennomex.driver.wilhelm.design.system.component.amount

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.zennomex.driver.wilhelm.design.system.text.TextStyle
import kotlin.math.roundToInt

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

    /** The roll under way: applyFraction shows the amount that far between its two ends. */
    val rollingDigits = RollingDigits()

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
        rollingDigits.from = from
        rollingDigits.to = newAmount
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            addUpdateListener { rollingDigits.applyFraction(it.animatedFraction) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        text = amount.toString()
    }

    inner class RollingDigits {
        var from = 0
        var to = 0

        fun applyFraction(fraction: Float) {
            text = (from + ((to - from) * fraction).roundToInt()).toString()
        }
    }

    companion object {
        /** Starts an animator posted to the view's queue. */
        @JvmStatic
        fun startAnimator(animator: ValueAnimator) {
            animator.start()
        }
    }
}
