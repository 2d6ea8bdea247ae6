/*
 * Adapts an animator listener so that only the end of an animation runs an optional callback; the
 * other events do nothing.
 */
package map.widget

import android.animation.Animator

internal class AnimationEndListener(
    private val callback: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }
}
