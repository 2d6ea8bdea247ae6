/*
 * Follows the outgoing holder of a change animation. It reports the holder's start and end to the
 * owner. When the run ends, it gives the view full alpha and zero translation for reuse.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * @brief Listener для старого ViewHolder
 */
class ChangeOldHolderListener(
    private val owner: CustomItemAnimator,
    private val changeInfo: CustomItemAnimator.ChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        // oldHolder must be set before the run starts, or the !! throws.
        owner.dispatchAnimationStarted(changeInfo.oldHolder!!)
    }

    override fun onAnimationEnd(animator: Animator) {
        // Detaching first stops later animations on the same animator from calling back here.
        viewAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        owner.dispatchAnimationFinished(changeInfo.oldHolder!!)
        // The holder leaves change tracking before the owner's completion check runs.
        owner.changeAnimations.remove(changeInfo.oldHolder)
        owner.dispatchFinishedWhenDone()
    }
}
