package com.google.android.exoplayer2.video;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's ColorInfo under its shortened
 * name, holding the library's own value. c the key of a bundle field (the index in base 36).
 */
public final class a_2 implements Bundleable {
    public final ColorInfo value;

    @SuppressWarnings("deprecation")
    public a_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        value = new ColorInfo(colorSpace, colorRange, colorTransfer, hdrStaticInfo);
    }

    public static String c(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        return value.toBundle();
    }
}
