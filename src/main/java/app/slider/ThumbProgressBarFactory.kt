/*
 * Inflates the slider's progress stub into a ProgressBar. Its indeterminate drawable is tinted
 * with progressColor when the slider is enabled, or iconInactiveTint otherwise.
 */
package app.slider

import android.content.res.ColorStateList
import android.widget.ProgressBar
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class ThumbProgressBarFactory(private val slider: WilhelmSliderButton) :
    () -> ProgressBar {

    override fun invoke(): ProgressBar =
        (slider.progressStub.inflate() as ProgressBar).apply {
            indeterminateTintList = ColorStateList.valueOf(
                if (slider.isEnabled) slider.progressColor else slider.iconInactiveTint
            )
        }
}
