/*
 * Ties an animation's lifecycle to the slider: starting cancels any return animation, and ending
 * calls onAnimationsFinished.
 */
package app.ui.slider

import android.animation.Animator
import ru.zennomex.robotsselector.slider.SliderButton

class SliderAnimationListener(
    private val slider: SliderButton
) : Animator.AnimatorListener {

    /**
     * Android also reaches this after a cancel, so the finish hook still runs.
     */
    override fun onAnimationEnd(animator: Animator) {
        slider.onAnimationsFinished()
    }

    override fun onAnimationStart(animator: Animator) {
        slider.returnAnimator?.cancel()
    }

    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
