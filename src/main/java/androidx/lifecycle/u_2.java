package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's own helper under its shortened name: the store ThrottledErrorInterceptor keeps its
 * last report time per host in (a, host to epoch milliseconds; callers lock on it). ProviderFactory2
 * builds it with kind 1.
 */
public final class u_2 {
    public final int kind;
    public final Map<String, Long> a = new HashMap<>();

    public u_2(int kind) {
        this.kind = kind;
    }
}
