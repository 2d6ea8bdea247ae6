package app.slider;

import android.content.res.TypedArray;

import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton;

public final class SliderDimenResolver {
    /**
     * Resolve dimension from attrs for [WilhelmSliderButton].
     * @param sliderButton [WilhelmSliderButton] to resolve attrs.
     * @param defaultDimen default dimension [Int] resource to use if attr not resolved.
     * @param attributes [TypedArray] attributes to use for resolving.
     * @param resId specific [WilhelmSliderButton] attr resource to resolve.
     */
    public static int resolveDimen(WilhelmSliderButton sliderButton, int defaultDimen, TypedArray attributes, int resId) {
        // The fallback is looked up eagerly, so an invalid defaultDimen throws even when the
        // attribute is present. Both values are whole pixels.
        return attributes.getDimensionPixelSize(resId, sliderButton.getResources().getDimensionPixelSize(defaultDimen));
    }
}
