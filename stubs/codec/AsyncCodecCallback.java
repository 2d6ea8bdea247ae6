package codec;

import java.util.ArrayDeque;

/**
 * Stand-in: ExoPlayer's AsynchronousMediaCodecCallback (package-private in the library) under the
 * name that the copied library code in app.tasks.DispatchRunnable (kind 2) gives it, with the
 * members that code reads. The library runs its own callback; nothing in the app builds this.
 */
public final class AsyncCodecCallback {
    public final Object lock = new Object();
    /** Buffer indices the codec has made available and that were not dequeued yet. */
    public final ArrayDeque<Integer> availableBuffers = new ArrayDeque<>();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException internalException;

    public void setInternalException(IllegalStateException e) {
        synchronized (lock) {
            internalException = e;
        }
    }

    /** A flush drops the buffer indices queued before it. */
    public void flushInternal() {
        availableBuffers.clear();
    }
}
