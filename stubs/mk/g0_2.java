package mk;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's MapsKt under its shortened name: e0 mapOf (Kotlin's or lk.e_2 pairs), d0 mutableMapOf,
 * k0 toMutableMap.
 */
public final class g0_2 {
    @SafeVarargs
    public static <K, V> Map<K, V> e0(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> e0(lk.e_2<? extends K, ? extends V>... pairs) {
        return d0(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> d0(lk.e_2<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (lk.e_2<? extends K, ? extends V> pair : pairs) map.put(pair.a, pair.b);
        return map;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> d0(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    public static <K, V> Map<K, V> k0(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    private g0_2() {
    }
}
