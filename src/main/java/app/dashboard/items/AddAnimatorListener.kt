/*
 * Reports the start and end of one holder's ViewPropertyAnimator run back to the owning
 * CustomItemAnimator, and gives the view full alpha when it ends.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class AddAnimatorListener(
    private val owner: CustomItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        owner.dispatchAnimationStarted(holder)
    }

    override fun onAnimationEnd(animator: Animator) {
        // Clearing the listener first keeps this callback from firing again when the view's shared
        // animator runs a later animation.
        this.animator.setListener(null)
        view.alpha = 1f
        owner.dispatchAnimationFinished(holder)
        owner.removeAnimations.remove(holder)
        // This runs last, after the holder is dropped from the owner's tracking, so any completion
        // check there no longer finds it.
        owner.dispatchFinishedWhenDone()
    }
}
