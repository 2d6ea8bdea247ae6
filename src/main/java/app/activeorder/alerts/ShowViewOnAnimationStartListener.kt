/*
 * An animator listener that makes the delegate's button visible when an animation starts. Its
 * other callbacks leave visibility alone, so a cancelled show keeps the button visible.
 */
package app.activeorder.alerts

import android.animation.Animator
import android.view.View
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.StartNavigatorButtonDelegate

class ShowViewOnAnimationStartListener(private val delegate: StartNavigatorButtonDelegate) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        delegate.button.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) {

    }
}
