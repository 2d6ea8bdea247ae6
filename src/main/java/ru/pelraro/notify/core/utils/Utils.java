package ru.pelraro.notify.core.utils;

import android.text.TextUtils;

import java.util.Locale;

/** The notify library's text helpers for the requests it sends. */
public final class Utils {
    private Utils() {
    }

    /** The locale as the server reads it: language, then "_" and the country when there is one ("ru_RU", "en"). */
    public static String getLocaleString(Locale locale) {
        String country = locale.getCountry();
        return TextUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }
}
