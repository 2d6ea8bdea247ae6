package com.google.android.exoplayer2;

import analytics.PlaybackAnalytics;

/**
 * Stand-in (app.camera2.TaskRunnable kind 5): the player's holder of its analytics collector (c)
 * under its shortened name. ExoPlayer runs its own; nothing in the app builds this.
 */
public class s_2 {
    public final PlaybackAnalytics c;

    public s_2(PlaybackAnalytics analytics) {
        this.c = analytics;
    }
}
