package app.ui.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ru.zennomex.robotsselector.slider.SliderButton

/**
 * Ends the slide-away part of a robot change: the thumb, shrunk into the target and faded out,
 * gets its full size back (still transparent until the next content fades it in), and the target
 * ring is opaque again.
 */
class SliderScaleResetListener(private val slider: SliderButton) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        slider.thumb.scaleX = 1f
        slider.thumb.scaleY = 1f
        slider.fadingIcon.background?.alpha = 255
    }
}
