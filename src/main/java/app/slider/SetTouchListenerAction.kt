/*
 * Attaches the given touch listener to the slider's bar view when invoked as a function.
 */
package app.slider

import android.view.View
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class SetTouchListenerAction(private val slider: WilhelmSliderButton)
    : (View.OnTouchListener) -> Unit {

    override fun invoke(listener: View.OnTouchListener) {
        slider.sliderBar.setOnTouchListener(listener)
    }

}
