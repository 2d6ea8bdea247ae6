/*
 * Passes every animator callback on to the wrapped listener, but always with the stored animator
 * instead of the one given. A listener can then be attached to one animator while still seeing
 * another.
 */
package app.driver.support

import android.animation.Animator

internal class AnimatorListenerDelegate(
    val animator: Animator,
    val listener: Animator.AnimatorListener
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
        listener.onAnimationCancel(this.animator)
    }

    override fun onAnimationEnd(animator: Animator) {
        listener.onAnimationEnd(this.animator)
    }

    override fun onAnimationRepeat(animator: Animator) {
        listener.onAnimationRepeat(this.animator)
    }

    override fun onAnimationStart(animator: Animator) {
        listener.onAnimationStart(this.animator)
    }
}
