package androidx.camera.core;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaMetadata;

/**
 * Stand-in (ParcelableParser's library-internal kinds): the media metadata creator under its
 * shortened name; i reads a metadata bundle through ExoPlayer's own creator.
 */
public final class t0_2 {
    public Object i(Bundle bundle) {
        return new com.google.android.exoplayer2.r_2(MediaMetadata.CREATOR.fromBundle(bundle));
    }
}
