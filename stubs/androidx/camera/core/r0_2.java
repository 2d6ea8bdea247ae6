package androidx.camera.core;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaItem;

/**
 * Stand-in (ParcelableParser's library-internal kinds): the clipping creator under its shortened
 * name; i reads a clipping bundle through ExoPlayer's own creator.
 */
public final class r0_2 {
    public Object i(Bundle bundle) {
        return new com.google.android.exoplayer2.q_2.e_2(MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle));
    }
}
