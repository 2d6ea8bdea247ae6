/*
 * When an animation ends, this listener hands the slider controller the target icon model, shows
 * the start view fully and hides the end view; start, cancel and repeat do nothing.
 */
package app.ui.slider

import android.animation.Animator
import ru.zennomex.robotsselector.slider.SliderButton

public class FadeInListener(
    private val slider: SliderButton,
    private val targetIcon: IconTintController.IconModel
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Android also calls this after a cancel, so the swap still happens when the animation is cut
     * short.
     */
    override fun onAnimationEnd(animation: Animator) {
        slider.sliderButtonController.iconModel = targetIcon
        slider.startView.alpha = 1f
        slider.endView.alpha = 0f
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
