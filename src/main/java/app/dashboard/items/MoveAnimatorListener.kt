/*
 * Reports a holder's move run on a ViewPropertyAnimator to the owning animator. It keeps the
 * owner's move tracking current when the run ends, and clears translation on cancel.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * @brief Listener для ViewPropertyAnimator
 */
class MoveAnimatorListener(
    private val owner: CustomItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val animator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        owner.dispatchAnimationStarted(holder)
    }

    override fun onAnimationEnd(animator: Animator) {
        // Detaching keeps the view's shared animator from calling this listener on later runs.
        this.animator.setListener(null)
        owner.dispatchAnimationFinished(holder)
        owner.moveAnimations.remove(holder)
        owner.dispatchFinishedWhenDone()
    }

    /**
     * Only the moved axes are reset. With deltaX 0 and deltaY 40, only translationY goes back to
     * 0. An Animator still calls onAnimationEnd after a cancel, so the bookkeeping happens there.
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
