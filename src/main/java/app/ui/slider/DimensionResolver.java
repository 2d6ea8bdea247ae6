/*
 * Resolves a slider button dimension from styled attributes, with a resource value as the
 * fallback.
 */
package app.ui.slider;

import android.content.res.TypedArray;

import ru.zennomex.robotsselector.slider.SliderButton;

public final class DimensionResolver {

    public static float resolveDimension(final SliderButton button,
                                         final int dimensionResId,
                                         final TypedArray attrs,
                                         final int attrResId) {
        // The fallback is looked up even when the attribute is set, so an invalid dimensionResId
        // throws Resources.NotFoundException either way.
        final float defaultDimension = button.getResources().getDimension(dimensionResId);
        return attrs.getDimension(attrResId, defaultDimension);
    }
}
