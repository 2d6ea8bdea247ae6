package app.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionValues
import ru.zennomex.driver.R
import kotlin.math.roundToInt

/**
 * The translation animator of ExplodeTransition: moves a view between two translations. A run cut
 * short leaves the screen position it reached on the view (tag R.id.transition_position), and the
 * next run starts from there instead of jumping.
 */
object ExplodeAnimator {

    /**
     * viewPosX/viewPosY are the view's screen position without translation. Returns null when
     * there is nothing to move. With restoreTranslation the view gets back its own translation
     * once the run ends.
     */
    fun create(
        view: View,
        values: TransitionValues,
        viewPosX: Int,
        viewPosY: Int,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        interpolator: TimeInterpolator?,
        transition: Transition,
        restoreTranslation: Boolean
    ): Animator? {
        val terminalX = view.translationX
        val terminalY = view.translationY
        var fromX = startX
        var fromY = startY
        (values.view.getTag(R.id.transition_position) as? IntArray)?.let { interrupted ->
            fromX = interrupted[0] - viewPosX + terminalX
            fromY = interrupted[1] - viewPosY + terminalY
        }
        view.translationX = fromX
        view.translationY = fromY
        if (fromX == endX && fromY == endY) return null
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, endX),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, endY)
        )
        animator.interpolator = interpolator
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                values.view.setTag(
                    R.id.transition_position,
                    intArrayOf(
                        viewPosX + (view.translationX - terminalX).roundToInt(),
                        viewPosY + (view.translationY - terminalY).roundToInt()
                    )
                )
            }

            override fun onAnimationEnd(animation: Animator) {
                if (restoreTranslation) {
                    view.translationX = terminalX
                    view.translationY = terminalY
                }
            }
        })
        return animator
    }
}
