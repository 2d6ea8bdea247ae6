/*
 * Calls the owning swipe listener's onDismiss once the dismiss animation finishes.
 */
package app.insets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(val owner: SwipeDismissTouchListener) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        owner.onDismiss()
    }
}
