package playback;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Stand-in (camera3.DispatchAdapter kind 8): ExoPlayer's PlaybackInfo (package-private) with the
 * track groups the copied listener event reads. ExoPlayer runs its own; nothing in the app builds this.
 */
public final class PlaybackState {
    public final TrackGroupArray tracks;

    public PlaybackState(TrackGroupArray tracks) {
        this.tracks = tracks;
    }
}
