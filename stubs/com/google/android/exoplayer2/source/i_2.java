package com.google.android.exoplayer2.source;

/**
 * Stand-in (app.camera2.TaskRunnable kind 8): ExoPlayer's MediaSourceEventListener under its
 * shortened name (V a load event for a window's period); a_2 its EventDispatcher (a the window
 * index, b the period id). ExoPlayer runs its own; nothing in the app builds this.
 */
public interface i_2 {
    void V(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo);

    final class a_2 {
        public final int a;
        public final MediaSource.MediaPeriodId b;

        public a_2(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
