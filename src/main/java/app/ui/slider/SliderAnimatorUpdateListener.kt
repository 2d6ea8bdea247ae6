package app.ui.slider

import android.animation.ValueAnimator
import ru.zennomex.robotsselector.slider.SliderButton

/**
 * Mode 0 moves the thumb to the animated offset (a Float) and refreshes the progress; mode 1 takes
 * an Int 0..255 and fades the track text out by it, so the tap hint dims the text and brings it back.
 */
class SliderAnimatorUpdateListener(
    private val slider: SliderButton,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                slider.setOffset(animator.animatedValue as Float)
                slider.refreshState()
            }
            else -> slider.primaryView.alpha = 1f - (animator.animatedValue as Int) / 255f
        }
    }
}
