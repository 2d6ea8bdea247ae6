/*
 * Reports the end of one holder's ViewPropertyAnimator back to CustomItemAnimator, untracking it
 * from addAnimations and sending the overall finish when nothing else runs.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class ViewFadeListener(private val owner: CustomItemAnimator, private val holder: RecyclerView.ViewHolder, private val view: View, private val animator: ViewPropertyAnimator) :
    AnimatorListenerAdapter() {
    /**
     * A cancelled animation leaves the view fully opaque.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.alpha = 1.0f
    }

    override fun onAnimationEnd(animation: Animator) {
        // Detaches itself first because view.animate() returns the same animator each time.
        animator.setListener(null)
        owner.dispatchAnimationFinished(holder)
        this.owner.addAnimations.remove(holder)
        owner.dispatchFinishedWhenDone()
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
