/*
 * Reports a holder's translate ObjectAnimator to the owning animator. It updates the owner's
 * tracking when the run ends. A cancel snaps the view back to its resting position.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView

class RemoveTranslateListener(
    private val owner: CustomItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: ObjectAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        owner.dispatchAnimationStarted(holder)
    }

    override fun onAnimationCancel(animation: Animator) {
        // A cancelled run leaves the view at translationY 0. The end callback then still runs.
        holder.itemView.translationY = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        // The listener detaches first, so a reused animator will not call it again.
        animator.removeListener(this)
        owner.dispatchAnimationFinished(holder)
        owner.addAnimations.remove(holder)
        owner.dispatchFinishedWhenDone()
    }

}
