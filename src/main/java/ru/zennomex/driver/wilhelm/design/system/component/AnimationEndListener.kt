/*
 * Adapts one lambda to Animator.AnimatorListener, forwarding only the end event with its animator;
 * the other events do nothing.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.Animator

class AnimationEndListener(
    private val onEnd: (Animator) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        onEnd.invoke(animator)
    }

    /**
     * Cancelling still reaches onEnd, because Animator calls onAnimationEnd after
     * onAnimationCancel.
     */
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
