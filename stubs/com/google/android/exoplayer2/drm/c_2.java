package com.google.android.exoplayer2.drm;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExoPlayer's DRM session event listener
 * under its shortened name; a_2 its event dispatcher, c and a two of its no-argument events (which
 * ones the shortened names do not tell; SwitchAdapter calls a). ExoPlayer dispatches its own events.
 */
public interface c_2 {
    interface a_2 {
        void c();

        void a();
    }
}
