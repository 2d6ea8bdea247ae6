package map.widget

import android.animation.Animator

internal class ResetAnimationEndListener(
    private val controller: FloatingDriverButton
) : Animator.AnimatorListener {

    /**
     * When the reset ends, state becomes Idle. The touch origin and both axis animators are cleared,
     * ready for the next drag.
     */
    override fun onAnimationEnd(animator: Animator) {
        with(controller) {
            state = FloatingDriverButton.State.Idle
            touchStart = null
            xAnimator = null
            yAnimator = null
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }
}
