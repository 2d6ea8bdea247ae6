package r4;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaItem;

/**
 * Stand-in (ParcelableParser's library-internal kinds): the live configuration creator under its
 * shortened name; i reads a live configuration bundle through ExoPlayer's own creator.
 */
public final class d_2 {
    public Object i(Bundle bundle) {
        return new com.google.android.exoplayer2.q_2.g_2(MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle));
    }
}
