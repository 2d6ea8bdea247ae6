package app.notify.support;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * The times (System.nanoTime) of the calls accepted within the last window, at most limit of
 * them; EventManager.isRateLimited reads and trims them under a lock on this instance.
 */
public final class SlidingWindowCounter {

    public static final long windowNanos = TimeUnit.MINUTES.toNanos(1);

    public final int limit;
    public final LinkedList<Long> timestamps = new LinkedList<>();

    public SlidingWindowCounter(int limit) {
        this.limit = limit;
    }
}
