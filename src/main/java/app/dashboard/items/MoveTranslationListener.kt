/*
 * Does the same move bookkeeping for a plain Animator. It reports start and end to the owner,
 * drops the holder from move tracking and resets moved axes on cancel.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MoveTranslationListener(
    private val owner: CustomItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        owner.dispatchAnimationStarted(holder)
    }

    override fun onAnimationEnd(animator: Animator) {
        // The listener detaches from the ended animator itself, so a restart will not call it
        // again.
        animator.removeListener(this)
        owner.dispatchAnimationFinished(holder)
        owner.moveAnimations.remove(holder)
        owner.dispatchFinishedWhenDone()
    }

    /**
     * Zero deltas are skipped. A cancel with deltaX 25 and deltaY 0 resets only translationX, and
     * the end callback still follows.
     */
    override fun onAnimationCancel(animator: Animator) {
        if (deltaX != 0) {
            view.translationX = 0f
        }
        if (deltaY != 0) {
            view.translationY = 0f
        }
    }
}
