package com.google.android.exoplayer2;

/**
 * Stand-in (SwitchAdapter's library-internal kinds): ExoPlayer's HeartRating bundle keys under its
 * shortened name; a gives field n's key, n in base 36. The app builds the library's own HeartRating.
 */
public final class o_2 {
    private o_2() {
    }

    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
