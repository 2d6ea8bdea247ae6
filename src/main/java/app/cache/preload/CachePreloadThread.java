/*
 * Runs two calls against a cache on a separate named thread, and opens a ConditionVariable as soon
 * as that thread holds the cache's monitor.
 */
package app.cache.preload;

import android.os.ConditionVariable;

/** Initializes the given cache on a background thread while holding the cache's lock. */
public class CachePreloadThread extends Thread
{

    public final com.google.android.exoplayer2.upstream.cache.c_2 cache;
    public final ConditionVariable openSignal;

    public CachePreloadThread (com.google.android.exoplayer2.upstream.cache.c_2 cache, String threadName, ConditionVariable openSignal)
    {
        super(threadName);
        this.cache = cache;
        this.openSignal = openSignal;
    }

    @Override
    public void run ()
    {
        synchronized (cache)
        {
            // Opening inside the lock lets a waiter resume, while any later synchronized access to
            // the cache still blocks until both calls below return.
            openSignal.open();
            com.google.android.exoplayer2.upstream.cache.c_2.j(cache);
            cache.b.f();
        }
    }
}
