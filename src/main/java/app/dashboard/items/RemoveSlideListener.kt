/*
 * Reports a holder's slide-out ObjectAnimator to the owning animator. It updates the owner's
 * tracking when the run ends, and on cancel places the view fully above its resting spot.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView

class RemoveSlideListener(
    private val owner: CustomItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: ObjectAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        owner.dispatchAnimationStarted(holder)
    }

    override fun onAnimationCancel(animation: Animator) {
        // With an item height of 120, a cancelled slide leaves translationY at -120. The end
        // callback then still runs.
        holder.itemView.translationY = -holder.itemView.height.toFloat()
    }

    override fun onAnimationEnd(animation: Animator) {
        // The listener detaches before the bookkeeping so the animator does not call it again if
        // reused.
        animator.removeListener(this)
        owner.dispatchAnimationFinished(holder)
        owner.addAnimations.remove(holder)
        owner.dispatchFinishedWhenDone()
    }
}
