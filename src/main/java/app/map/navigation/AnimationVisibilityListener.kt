/*
 * Sets a view's visibility when its animator ends, VISIBLE if visible is true and otherwise GONE;
 * the start, cancel and repeat callbacks do nothing.
 */
package app.map.navigation

import android.animation.Animator
import android.view.View

class AnimationVisibilityListener(val view: View, val visible: Boolean) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
