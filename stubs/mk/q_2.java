package mk;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt (iterables) under its shortened name: b0 collectionSizeOrDefault, c0 flatten. */
public final class q_2 {
    public static <T> int b0(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> c0(Iterable<? extends Iterable<? extends T>> iterables) {
        return CollectionsKt.flatten(iterables);
    }

    private q_2() {
    }
}
