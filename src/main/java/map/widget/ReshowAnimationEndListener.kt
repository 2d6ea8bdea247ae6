/*
 * Animator listener that hides the floating button's icon when its animation ends.
 * PanelAnimationEndListener attaches it to the snap animation after a drop near the close target.
 */
package map.widget

import android.animation.Animator

internal class ReshowAnimationEndListener(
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
