package androidx.camera.core;

import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.exoplayer2.MediaItem;

/**
 * Stand-in (ParcelableParser's library-internal kinds): the clipping creator under its shortened
 * name; i reads a clipping bundle through ExoPlayer's own creator. q is an app lambda that the
 * shrinker put in the same class.
 */
public final class r0_2 {
    /** The failure listener of the start's remote config fetch (errorlog.TaskRunnable kind 25): logs the failure. */
    public static final OnFailureListener q = exception -> t11.a_2.a.e(exception);

    public Object i(Bundle bundle) {
        return new com.google.android.exoplayer2.q_2.e_2(MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle));
    }
}
