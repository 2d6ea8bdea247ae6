package common;

import com.google.common.base.Ascii;

/** ExoPlayer's lower-casing as the app's copied subtitle code names it: toLowerCase, handed on to Guava's Ascii. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static String toLowerCase(String text) {
        return Ascii.toLowerCase(text);
    }
}
