/*
 * Applies each animated value to the slider. Mode 0 sets the slider's translationY, and any other
 * mode passes the value to WilhelmSliderButton.applyTargetSize.
 */
package app.slider

import android.animation.ValueAnimator
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class SliderTrackAnimatorListener(
    private val slider: WilhelmSliderButton, private val  mode: Int): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> slider.translationY = animator.animatedValue as Float
            else -> WilhelmSliderButton.applyTargetSize(
                slider,
                animator.animatedValue as Float
            )
        }
    }
}
