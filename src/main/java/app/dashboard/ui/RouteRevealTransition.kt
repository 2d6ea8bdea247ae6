/*
 * A Transition with two modes. MODE_TRANSLATE records each view's translationY and animates
 * between the start and end values. Any other mode plays a circular reveal from the view's centre
 * out to half its diagonal, based on the end view's measured size. RecentOrderMapFragment combines
 * the translate mode with ChangeClipBounds to slide the map away.
 */
package app.dashboard.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import app.driver.support.AnimatorWrapper
import kotlin.math.hypot

class RouteRevealTransition(private val mode: Int) : Transition() {

    /**
     * Both branches capture the same way. captureValues makes the mode choice.
     */
    override fun captureStartValues(transitionValues: TransitionValues) = when (mode) {
        MODE_TRANSLATE -> captureValues(transitionValues)
        else -> captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) = when (mode) {
        MODE_TRANSLATE -> captureValues(transitionValues)
        else -> captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues): Unit = when (mode) {

        MODE_TRANSLATE -> with(transitionValues) {
            values[PROPNAME_TRANSLATION_Y] = view.translationY
        }

        else -> with(transitionValues) {
            values[PROPNAME_VALUES] = Rect(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? = when (mode) {
        // Gives no animator when the view is missing from either scene or its translationY did not
        // change.
        MODE_TRANSLATE -> if (startValues != null && endValues != null) {
            val startBounds = startValues.values[PROPNAME_TRANSLATION_Y] as Float
            val endBounds = endValues.values[PROPNAME_TRANSLATION_Y] as Float
            if (startBounds != endBounds) {
                // Animates translationY by property name, e.g. from 0 to -200, over the enclosing
                // set's duration.
                ObjectAnimator.ofFloat(
                    startValues.view,
                    View.TRANSLATION_Y.name,
                    startBounds,
                    endBounds
                )
            } else {
                null
            }
        } else null
        else -> endValues?.view
            ?.let { movingView ->
                val bounds = Rect(0, 0, movingView.measuredWidth, movingView.measuredHeight)
                createRevealAnimator(movingView, bounds.centerX(), bounds.centerY())
            }
    }

    private fun createRevealAnimator(view: View, cx: Int, cy: Int): Animator {
        val startRadius = 0f
        val endRadius = calculateRadius(view)
        return ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius)
            .let(::AnimatorWrapper)
    }

    /**
     * Half the diagonal reaches the corners from the centre, e.g. 300 by 400 gives hypot 500 and a
     * radius of 250.
     */
    private fun calculateRadius(view: View) = hypot(view.measuredWidth.toDouble(), view.measuredHeight.toDouble()).toFloat() / 2

    companion object {
        const val MODE_REVEAL = 1
        /**
         * Any mode other than MODE_TRANSLATE takes the reveal path, so MODE_REVEAL is only a named
         * value for it.
         */
        const val MODE_TRANSLATE = 0

        private const val PROPNAME_VALUES = "values_bounds"
        private const val PROPNAME_TRANSLATION_Y = "custom_transition:translate:y"
    }
}
