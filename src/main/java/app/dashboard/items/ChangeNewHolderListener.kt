/*
 * Follows the incoming holder of a change animation. It reports the holder's start and end to the
 * owning animator. When the run ends, it gives the view full alpha and zero translation.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * @brief Listener для нового ViewHolder по завершении анимации
 */
class ChangeNewHolderListener(
    private val owner: CustomItemAnimator,
    private val changeInfo: CustomItemAnimator.ChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {
        // newHolder must be set before the run starts, or the !! throws.
        owner.dispatchAnimationStarted(changeInfo.newHolder!!)
    }

    override fun onAnimationEnd(animator: Animator) {
        // Detaching first stops later animations on the same animator from calling back here.
        viewAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        owner.dispatchAnimationFinished(changeInfo.newHolder!!)
        // The holder leaves the owner's change tracking before the completion check below runs.
        owner.changeAnimations.remove(changeInfo.newHolder)
        owner.dispatchFinishedWhenDone()
    }
}
