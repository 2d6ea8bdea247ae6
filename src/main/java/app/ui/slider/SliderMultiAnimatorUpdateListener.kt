package app.ui.slider

import android.animation.ValueAnimator
import ru.zennomex.robotsselector.slider.SliderButton

/** Scales a part of the slider by the animated Float: mode 2 the target at the track's end, other modes the thumb. */
class SliderMultiAnimatorUpdateListener(
    private val slider: SliderButton,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        val view = if (mode == 2) slider.fadingIcon else slider.thumb
        view.scaleX = scale
        view.scaleY = scale
    }
}
