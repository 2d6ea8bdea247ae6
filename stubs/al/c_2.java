package al;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the push SDK's notification id source (a, the instance): a new id each call. */
public final class c_2 {
    public static final c_2 a = new c_2();
    private final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() & 0xffff));

    public int a() {
        return next.incrementAndGet();
    }
}
