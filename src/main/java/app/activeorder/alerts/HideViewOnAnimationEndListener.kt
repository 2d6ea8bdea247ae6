/*
 * An animator listener that hides the delegate's button when an animation ends. An Android
 * animator also calls onAnimationEnd after a cancel, so a cancelled animation hides the button
 * too.
 */
package app.activeorder.alerts

import android.animation.Animator
import android.view.View
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.StartNavigatorButtonDelegate

class HideViewOnAnimationEndListener(private val delegate: StartNavigatorButtonDelegate) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) {
        delegate.button.visibility = View.GONE
    }
}
