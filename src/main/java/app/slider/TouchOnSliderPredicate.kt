package app.slider

import android.graphics.Rect
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class TouchOnSliderPredicate(private val receiver: WilhelmSliderButton)
    : (Int) -> Boolean {

    /**
     * size is an x coordinate in the bar; true when it lies within the thumb widened by
     * DEFAULT_SLIDER_PADDING on each side.
     */
    override fun invoke(size: Int): Boolean {
        with(receiver) {
            val sliderRect = Rect()
            slider.getDrawingRect(sliderRect)
            // Converts the thumb rect into bar coordinates to match the touch x; the thumb must be
            // a descendant of the bar.
            sliderBar.offsetDescendantRectToMyCoords(slider, sliderRect)
            sliderRect.left -= WilhelmSliderButton.DEFAULT_SLIDER_PADDING
            sliderRect.right += WilhelmSliderButton.DEFAULT_SLIDER_PADDING
            return sliderRect.left <= size && size <= sliderRect.right
        }
    }
}
