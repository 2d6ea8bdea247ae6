package app.slider;

import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton;

public final class SliderColorResolver {
    /**
     * Resolve color from attrs for [WilhelmSliderButton].
     * @param sliderButton [WilhelmSliderButton] to resolve attrs.
     * @param defaultColor default color [Int] resource to use if attr not resolved.
     * @param attributes [TypedArray] attributes to use for resolving.
     * @param resId specific [WilhelmSliderButton] attr resource to resolve.
     */
    public static int resolveColor(WilhelmSliderButton sliderButton, int defaultColor, TypedArray attributes, int resId) {
        // The fallback color is resolved before getColor runs, so defaultColor must be a valid
        // resource even when the attribute is set.
        return attributes.getColor(resId, ContextCompat.getColor(sliderButton.getContext(), defaultColor));
    }
}
