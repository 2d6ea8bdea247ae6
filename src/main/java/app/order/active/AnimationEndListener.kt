/*
 * Marks the active-order fragment's top padding as applied once the animator it listens to
 * finishes.
 */
package app.order.active

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AnimationEndListener(
    private val fragment: ActiveOrderFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.isTopPaddingApplied = true
    }
}
