package gf;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Kotlin's collection builders (CollectionsKt, MapsKt) under one shortened name: D and E listOf,
 * x lastIndex, I mapOf, Q sortedMapOf, H mapCapacity; and RangesKt's i and j coerceIn. The library does the work.
 */
public final class s0_2 {
    private s0_2() {
    }

    public static float i(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int j(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int H(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <T> List<T> D(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> E(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int x(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <K, V> Map<K, V> I(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    public static <K, V> Map<K, V> I(lk.e_2<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(new Pair<K, V>(pair.a, pair.b));
    }

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <K extends Comparable<? super K>, V> SortedMap<K, V> Q(lk.e_2<? extends K, ? extends V>... pairs) {
        Pair<K, V>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].a, pairs[i].b);
        }
        return MapsKt.sortedMapOf(converted);
    }

    public static void U() {
        CollectionsKt.throwIndexOverflow();
    }
}
