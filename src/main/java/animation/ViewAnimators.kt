package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * Single-property animators for the robot selector's slider; the caller sets duration and plays
 * them in a set.
 */
object ViewAnimators {

    fun fadeIn(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)

    fun fadeOut(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)

    /** Scales both axes together from [from] to [to]. */
    fun scale(view: View, from: Float, to: Float): Animator = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to).apply {
        addUpdateListener { view.scaleY = it.animatedValue as Float }
    }

    /** Turns the view from [from] to [to] degrees. */
    fun rotate(view: View, from: Float, to: Float): Animator = ObjectAnimator.ofFloat(view, View.ROTATION, from, to)
}
