package mediautil;

import com.google.android.exoplayer2.util.NetworkTypeObserver;

/**
 * Stand-in: ExoPlayer's NetworkTypeObserver with the members that the copied library code in
 * app.tasks.DispatchRunnable (kind 4) reads, which the library keeps private. The library runs its
 * own observer; nothing in the app builds this.
 */
public final class NetworkTypeWatcher {
    public final Object lock = new Object();
    /** C.NETWORK_TYPE_UNKNOWN (0) until a type is seen. */
    public int networkType;

    public interface Callback extends NetworkTypeObserver.Listener {
    }
}
