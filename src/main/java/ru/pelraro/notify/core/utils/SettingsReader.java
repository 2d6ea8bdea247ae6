package ru.pelraro.notify.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The notify SDK's settings that the app's manifest gives as application meta-data (for example
 * "ru.pelraro.libnotify.server_id", which notify.NotifyBootstrap.resolveServerId reads).
 */
public final class SettingsReader {
    private SettingsReader() {
    }

    /** The meta-data value under name as text, or null when the manifest has none. */
    public static String read(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData != null ? info.metaData.get(name) : null;
            return value != null ? value.toString() : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
