package app.sheet2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** At the end of a ripple, hands its colour over to the drawable's fill, redraws, then runs [onEnd]. */
class AnimatorEndListener(
    private val rippleAnimator: RippleAnimator,
    private val color: Int,
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        rippleAnimator.onColorChanged(color)
        rippleAnimator.onFinished()
        onEnd()
    }
}
