/*
 * Receives each drawable built by EnabledStateStyler and sets it as the background of the slider's
 * bar view, including null.
 */
package app.slider

import android.graphics.drawable.Drawable
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class SliderBackgroundCallback(
    private val slider: WilhelmSliderButton
) : EnabledStateStyler.DrawableCallback {

    override fun onDrawableChanged(drawable: Drawable?) {
        slider.sliderBar.background = drawable
    }

}
