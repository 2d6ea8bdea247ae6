package com.google.android.exoplayer2;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's MediaMetadata under its
 * shortened name, holding the library's own metadata. X empty, Y its creator.
 */
public final class r_2 {
    public static final r_2 X = new r_2(MediaMetadata.EMPTY);
    public static final androidx.camera.core.t0_2 Y = new androidx.camera.core.t0_2();

    public final MediaMetadata value;

    public r_2(MediaMetadata value) {
        this.value = value;
    }
}
