package drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in: ExoPlayer's DefaultDrmSessionManager with the members that the copied library code in
 * app.tasks.DispatchRunnable (kind 1) reads, which the library keeps private. Sessions are acquired
 * from the library's manager. The library runs its own manager; nothing in the app builds this.
 */
public final class DefaultDrmSessionManager {
    public final DrmSessionManager sessionManager;
    public final Set<PreacquiredSessionReference> preacquiredSessionReferences = new HashSet<>();
    public int prepareCallsCount;
    public Looper playbackLooper;

    public DefaultDrmSessionManager(DrmSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /** The library's manager acquires on the playback looper its player was given. */
    public DrmSession acquireSession(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return sessionManager.acquireSession(eventDispatcher, format);
    }

    public static final class PreacquiredSessionReference {
        public final DefaultDrmSessionManager this$0;
        public final DrmSessionEventListener.EventDispatcher eventDispatcher;
        public DrmSession session;
        public boolean isReleased;

        public PreacquiredSessionReference(DefaultDrmSessionManager manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.this$0 = manager;
            this.eventDispatcher = eventDispatcher;
        }
    }
}
