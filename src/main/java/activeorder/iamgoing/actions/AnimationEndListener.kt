/*
 * Adapts a plain callback to Animator.AnimatorListener, running it only when an animation ends;
 * cancel, repeat and start are ignored.
 */
package activeorder.iamgoing.actions

import android.animation.Animator

class AnimationEndListener(val callback: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
