/*
 * Applies TextSliderState changes to the slider's text view.
 */
package app.slider

import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class SliderTextCallback(private val slider: WilhelmSliderButton) : TextSliderState.TextListener {

    override fun setTextColor(textColor: Int) {
        slider.sliderText.setTextColor(textColor)
    }

    override fun setText(text: String) {
        slider.sliderText.text = text
    }

    override fun setTextAlpha(textAlpha: Int) {
        // Alpha arrives as a percentage, so a value of 20 becomes a view alpha of 0.2.
        slider.sliderText.alpha = textAlpha.toFloat() / 100
    }

}
