package seeking;

import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

/**
 * Stand-in: ExoPlayer's ProgressiveMediaPeriod (package-private in the library) with the members
 * that the copied library code in app.tasks.DispatchRunnable (kind 3) reads. The library runs its
 * own period; nothing in the app builds this.
 */
public final class ProgressiveMediaPeriod {
    public final Listener listener;
    public IcyHeaders icyHeaders;
    public SeekTable seekMap;
    public long durationUs;
    /** -1 while the stream length is unknown. */
    public long length = -1L;
    public boolean isLive;
    public int dataType;
    public boolean prepared;

    public ProgressiveMediaPeriod(Listener listener) {
        this.listener = listener;
    }

    public void maybeFinishPrepare() {
        prepared = true;
    }

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
