/*
 * Passes ProgressSliderState output to the slider: offsets go to
 * WilhelmSliderButton.applyTargetSize, and the layered background becomes the background of
 * sliderTarget.
 */
package app.slider

import android.graphics.drawable.Drawable
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class SliderProgressCallback(private val slider: WilhelmSliderButton
) : ProgressSliderState.ProgressListener {

    override fun setOffset(offset: Float) {
        WilhelmSliderButton.applyTargetSize(
            slider,
            offset
        )
    }

    override fun setProgressBackground(drawable: Drawable?) {
        slider.sliderTarget.background = drawable
    }

}
