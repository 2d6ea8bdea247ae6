package com.google.android.exoplayer2.drm;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's DRM session event listener
 * under its shortened name; a_2 its event dispatcher, c one of its no-argument events (which one
 * the shortened name does not tell). ExoPlayer dispatches its own events.
 */
public interface c_2 {
    interface a_2 {
        void c();
    }
}
