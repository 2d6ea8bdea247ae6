package com.google.android.exoplayer2.upstream.cache;

/**
 * Stand-in (app.cache.preload.CachePreloadThread): ExoPlayer's SimpleCache under its shortened
 * name, just what that thread reads: j its private initialize, b its evictor (f is the evictor's
 * onCacheInitialized, handed on to the library's CacheEvictor). ExoPlayer builds and initialises
 * its own SimpleCache on its own thread; nothing in the app builds this.
 */
public class c_2 {
    public final Evictor b;

    public c_2(CacheEvictor evictor) {
        this.b = new Evictor(evictor);
    }

    /** The library's SimpleCache reads its index in its own constructor; this one keeps none. */
    public static void j(c_2 cache) {
    }

    public static final class Evictor {
        private final CacheEvictor evictor;

        Evictor(CacheEvictor evictor) {
            this.evictor = evictor;
        }

        public void f() {
            evictor.onCacheInitialized();
        }
    }
}
