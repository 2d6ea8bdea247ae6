package mk;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt under its shortened name, with the members the code uses: w0 first,
 * y0 firstOrNull, x0 firstOrNull of an Iterable, H0 last, I0 lastOrNull, P0 and L0 plus, Q0 plus of one element, X0
 * sortedWith, Y0 take, f1 toList, j1 toMutableList, q0 distinct, R0 reversed. The library does the work.
 */
public final class w_2 {
    private w_2() {
    }

    public static <T> List<T> q0(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    public static <T> List<T> R0(Iterable<? extends T> items) {
        return CollectionsKt.reversed(items);
    }

    public static <T> T w0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T y0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T x0(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T H0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T I0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> List<T> P0(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> L0(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> Q0(Collection<? extends T> first, T element) {
        return CollectionsKt.plus(first, element);
    }

    public static <T> List<T> X0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> Y0(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> f1(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> j1(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }
}
