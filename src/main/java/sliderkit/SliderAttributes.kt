package sliderkit

import android.content.res.TypedArray
import app.slider.SliderColorResolver
import app.slider.SliderDimenResolver
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

/** The styled color at [index], else the color resource [defaultColor] (SliderColorResolver). */
internal fun WilhelmSliderButton.resolveColor(defaultColor: Int, attributes: TypedArray, index: Int): Int =
    SliderColorResolver.resolveColor(this, defaultColor, attributes, index)

/** The styled dimension at [index] in whole pixels, else the dimension resource [defaultDimen] (SliderDimenResolver). */
internal fun WilhelmSliderButton.resolveDimen(defaultDimen: Int, attributes: TypedArray, index: Int): Float =
    SliderDimenResolver.resolveDimen(this, defaultDimen, attributes, index).toFloat()
