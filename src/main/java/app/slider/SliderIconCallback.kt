/*
 * Applies SliderThumbState changes to the slider's views. Shadow background and elevation go to
 * the thumb view slider.slider, while alpha, drawable and square size go to sliderIcon.
 */
package app.slider

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class SliderIconCallback(
    private val slider: WilhelmSliderButton
) : SliderThumbState.ThumbListener {

    override fun setShadowBackground(drawable: Drawable?) {
        slider.slider.background = drawable
    }

    override fun setContentAlpha(alpha: Float) {
        slider.sliderIcon.alpha = alpha
    }

    override fun setContentBackground(drawable: Drawable?) =
        slider.sliderIcon.setBackground(drawable)

    override fun setContentSize(size: Int) {
        // Width and height are set together, which keeps the icon square; this requires the icon's
        // layout params to be FrameLayout.LayoutParams.
        slider.sliderIcon.updateLayoutParams<FrameLayout.LayoutParams> {
            width = size
            height = size
        }
    }

    override fun setShadowElevation(elevation: Float) {
        slider.slider.elevation = elevation
    }

}
