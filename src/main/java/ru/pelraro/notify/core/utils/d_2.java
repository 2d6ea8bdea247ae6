package ru.pelraro.notify.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The notify library's static helpers: the app's version code, a colour resource, the disk
 * cache's key, the app's install time, a small file write and the hash that contacts are sent
 * under.
 */
public final class d_2 {
    private d_2() {
    }

    /** The app's version code (0 when the package manager doesn't know the app). */
    public static int a(Context context) {
        return CoreUtils.getAppVersion(context);
    }

    /** The colour of the resource under the theme; null for no resource or one that isn't there. */
    public static Integer b(Context context, Resources.Theme theme, int colorRes) {
        if (colorRes == 0) {
            return null;
        }
        try {
            return ResourcesCompat.getColor(context.getResources(), colorRes, theme);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The disk cache's name for a key: the lowercase hex MD5 of its UTF-8 bytes (only [0-9a-f]). */
    public static String d(String key) {
        return hex("MD5", key);
    }

    /**
     * When the app was installed: the package's first install time, else the installed APK's
     * modification time, else the given time.
     */
    public static CacheKey g(Context context, long defaultTs) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.firstInstallTime > 0) {
                return new CacheKey(CacheKey.TimeSource.FROM_APPLICATION_INFO, info.firstInstallTime);
            }
        } catch (Exception e) {
            // Falls through to the APK file.
        }
        String apk = context.getApplicationInfo().sourceDir;
        long modified = apk != null ? new File(apk).lastModified() : 0L;
        if (modified > 0) {
            return new CacheKey(CacheKey.TimeSource.FROM_APPLICATION_FILE, modified);
        }
        return new CacheKey(CacheKey.TimeSource.DEFAULT_TIME, defaultTs);
    }

    /** Writes the text to the file as UTF-8, replacing what it held. */
    public static void h(String text, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /** The lowercase hex SHA-256 of the text's UTF-8 bytes (contacts are sent hashed). */
    public static String j(String text) {
        return hex("SHA-256", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte value : digest) {
                sb.append(Character.forDigit((value >> 4) & 0xF, 16)).append(Character.forDigit(value & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
