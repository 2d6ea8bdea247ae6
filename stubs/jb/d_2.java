package jb;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.audio.AudioAttributes;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's AudioAttributes under its
 * shortened name, holding the library's own value. b the key of a bundle field (the index in
 * base 36). The last constructor argument is unused.
 */
public final class d_2 implements Bundleable {
    public final AudioAttributes value;

    public d_2(int contentType, int flags, int usage, int allowedCapturePolicy, Object unused) {
        value = new AudioAttributes.Builder()
                .setContentType(contentType)
                .setFlags(flags)
                .setUsage(usage)
                .setAllowedCapturePolicy(allowedCapturePolicy)
                .build();
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        return value.toBundle();
    }
}
