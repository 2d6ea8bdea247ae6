package ru.pelraro.notify.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/** The notify library's helpers: text for the requests it sends, a landing's extras and colors. */
public final class Utils {
    private Utils() {
    }

    /** The locale as the server reads it: language, then "_" and the country when there is one ("ru_RU", "en"). */
    public static String getLocaleString(Locale locale) {
        String country = locale.getCountry();
        return TextUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }

    /** A landing's extras are logged at debug level, one entry a line; a missing bundle is skipped. */
    public static void checkBundle(Bundle bundle) {
        if (bundle != null) {
            BundleUtils.logBundle(bundle);
        }
    }

    /**
     * The message's color when it has one; else the color that the string resource names
     * ("color/wilhelm_primary"); null when the string is empty or names no color.
     */
    public static Integer getColor(Context context, Integer color, int nameResId) {
        if (color != null) {
            return color;
        }
        String name = context.getString(nameResId);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, null, context.getPackageName());
        return id == 0 ? null : ContextCompat.getColor(context, id);
    }
}
