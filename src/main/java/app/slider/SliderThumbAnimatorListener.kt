/*
 * Applies each animated value to the thumb. Mode 0 sets the slider offset and refreshes progress,
 * while any other mode only sets the thumb view's translationX.
 */
package app.slider

import android.animation.ValueAnimator
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class SliderThumbAnimatorListener(
    private val slider: WilhelmSliderButton, private val  mode: Int): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
                0 -> {
                    slider.setSliderOffset(animator.animatedValue as Float)
                    slider.updateProgress()
                }
            else -> slider.slider.translationX = animator.animatedValue as Float
        }
    }
}
