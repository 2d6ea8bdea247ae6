/*
 * Animator listener that makes the floating button hide its icon when the animation ends. Android
 * also calls onAnimationEnd after a cancel, so a cancelled animation hides it too.
 */
package map.widget

import android.animation.Animator

internal class ButtonAnimationEndListener(
    private val controller: FloatingDriverButton
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        controller.hideIcon()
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
