package ru.pelraro.notify.core.utils;

import android.os.Bundle;
import android.util.Log;

/** Logs a bundle's entries, one a line, at debug level. */
public final class BundleUtils {
    private static final String TAG = "BundleUtils";

    private BundleUtils() {
    }

    public static void logBundle(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Log.d(TAG, key + " = " + bundle.get(key));
        }
    }
}
