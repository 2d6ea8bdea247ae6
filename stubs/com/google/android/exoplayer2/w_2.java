package com.google.android.exoplayer2;

/**
 * Bridge (app.camera2.TaskRunnable kind 5): ExoPlayer's Player under
 * its shortened name; p the current timeline; c_2 its listener, d0 the older two-argument tracks
 * event that the copied code sends (ExoPlayer 2.19 sends Tracks instead).
 */
public interface w_2 extends Player {
    default Timeline p() {
        return getCurrentTimeline();
    }

    interface c_2 extends Player.Listener {
        void d0(com.google.android.exoplayer2.source.TrackGroupArray trackGroups,
                com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections);
    }
}
