/*
 * When a slider animation ends, this stores computeFraction() as progressFraction and rebuilds the
 * bounds from it. The resting frame therefore follows the computed fraction, not the last animated
 * value.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ru.zennomex.driver.core.ui.view.SliderView

class SliderAnimationEndListener(private val slider: SliderView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        slider.progressFraction = slider.computeFraction()
        slider.updateBounds(slider.width, slider.height, slider.progressFraction)
        slider.invalidate()
    }
}
