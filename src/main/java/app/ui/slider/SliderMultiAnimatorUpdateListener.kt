package app.ui.slider

import android.animation.ValueAnimator
import ru.zennomex.robotsselector.slider.SliderButton

/**
 * Mode 2 scales the target at the track's end by the animated Float (the tap hint's pulse); mode 1
 * takes an Int 0..255 as the target ring's alpha (the ring fades while the thumb shrinks into it).
 */
class SliderMultiAnimatorUpdateListener(
    private val slider: SliderButton,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (mode == 1) {
            slider.fadingIcon.background?.alpha = animator.animatedValue as Int
            return
        }
        val scale = animator.animatedValue as Float
        slider.fadingIcon.scaleX = scale
        slider.fadingIcon.scaleY = scale
    }
}
