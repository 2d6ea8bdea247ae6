/*
 * Wraps one value in a single untyped field, whose actual type depends on the constructor used,
 * and offers methods that each assume one particular type. lookup treats the value as a
 * SettingsStore, applyToPath as a list of TrimPathContent, and getFloatValue as a map from keys to
 * maps of named float arrays. Calling a method on a holder built with a constructor of another
 * type throws ClassCastException.
 */
package app.viewstate;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.webkit.ConsoleMessage;

import app.order.flow.OrderFlowView;
import app.sheet2.ViewExtensionsKt;
import app.ui.drawable.CornerDrawable;

import authanalytics.AuthAnalyticsUseCase;

import colors.ColorResolver;

import com.airbnb.lottie.animation.content.TrimPathContent;

import event.source.EventSource;

import com.airbnb.lottie.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import ridedata.SettingsStore;

import ru.zennomex.driver.R;

import wk.j_2;

public class MultiSourceHolder {
    // Holds a differently typed value depending on the constructor used.
    public Object source;

    public MultiSourceHolder(OrderFlowView driverRepository) {
        j_2.e(driverRepository, "driverRepository");
        this.source = driverRepository;
    }

    public MultiSourceHolder(AuthAnalyticsUseCase authAnalyticsUseCase) {
        this.source = authAnalyticsUseCase;
    }

    public lj.a_2 lookup(String key, String value) {
        return ((SettingsStore) this.source).put(key, value);
    }

    /**
     * Walks the list from last to first and applies each non-null, visible trim to the same path
     * in turn. Start and end are divided by 100 and offset by 360, so start 25, end 75 and offset
     * 90 pass 0.25, 0.75 and 0.25.
     */
    public void applyToPath(Path path) {
        for (int i = ((List) this.source).size() - 1; i >= 0; i--) {
            TrimPathContent property = (TrimPathContent) ((List) this.source).get(i);
            if (property != null && !property.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) property.getStart()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) property.getEnd()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) property.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }

    /**
     * An argument of 3 gives an empty ArrayList and any int other than 3 or 4 gives an empty
     * HashMap. So applyToPath needs 3, and getFloatValue needs a value other than 3 or 4. With 4,
     * source stays null and both methods throw NullPointerException.
     */
    public MultiSourceHolder(int i) {
        if (i == 3) {
            this.source = new ArrayList();
        } else if (i != 4) {
            this.source = new HashMap();
        }
    }

    /**
     * Returns NaN instead of throwing when the outer key, the inner name or index i is missing.
     * For example, an array of length 2 gives its value for i equal to 1 but NaN for i equal to 2.
     * A negative i passes the length check and throws ArrayIndexOutOfBoundsException.
     */
    public float getFloatValue(Object obj, String str, int i) {
        if (!((HashMap) this.source).containsKey(obj)) {
            return Float.NaN;
        }
        HashMap hashMap = (HashMap) ((HashMap) this.source).get(obj);
        if (!hashMap.containsKey(str)) {
            return Float.NaN;
        }
        float[] fArr = (float[]) hashMap.get(str);
        if (fArr.length > i) {
            return fArr[i];
        }
        return Float.NaN;
    }

    public MultiSourceHolder(ConsoleMessage consoleMessage) {
        this.source = consoleMessage;
    }

    public MultiSourceHolder(EventSource eventSource) {
        this.source = eventSource;
    }

    public MultiSourceHolder(com.google.android.material.datepicker.c_2 selector) {
        this.source = selector;
    }

    public MultiSourceHolder(SettingsStore settingsStore) {
        this.source = settingsStore;
    }

    /**
     * Inflates the selector settings layout as the source. It then gives the layout a ripple
     * background whose corner drawable has its first two radii set to zero and its last two set to
     * robots_selector_bg_corner_radius.
     */
    public MultiSourceHolder(Context context) {
        View view = View.inflate(context, R.layout.robots_selector_settings_layout, null);
        j_2.d(view, "inflate(context, R.layou\u2026or_settings_layout, null)");
        this.source = view;
        CornerDrawable cornerDrawable = new CornerDrawable();
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.robots_selector_bg_corner_radius);
        cornerDrawable.setCornerRadii(0, 0, dimensionPixelSize, dimensionPixelSize);
        // The ripple's underlay is the view's current background.
        ViewExtensionsKt.setRippleBackground(view, view.getBackground(), ColorResolver.resolveColor(context, R.color.wilhelm_icons_inactive_light_independent), cornerDrawable);
    }

    public MultiSourceHolder(String str) {
        this.source = str;
    }

    public MultiSourceHolder(Object obj) {
        this.source = obj;
    }

    public MultiSourceHolder(Field field) {
        this.source = field;
    }
}
