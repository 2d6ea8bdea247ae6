package app.order.active

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import kotlin.jvm.internal.Ref
import text2.StyledTextView

/**
 * Blends a StyledTextView's text colours, state by state, from the colours it had when the
 * animation started to [targetColors].
 */
class ValueAnimatorUpdater(
    private val textView: StyledTextView,
    private val previousColors: Ref.ObjectRef<ColorStateList>,
    private val targetColors: ColorStateList
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val from = previousColors.element ?: textView.textColors.also { previousColors.element = it }
        val evaluator = ArgbEvaluator()
        val colors = StyledTextView.states.map { state ->
            evaluator.evaluate(
                animation.animatedFraction,
                from.getColorForState(state, from.defaultColor),
                targetColors.getColorForState(state, targetColors.defaultColor)
            ) as Int
        }
        textView.setTextColor(ColorStateList(StyledTextView.states, colors.toIntArray()))
    }
}
