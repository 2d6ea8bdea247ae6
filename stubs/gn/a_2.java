package gn;

import kotlin.collections.ArraysKt;

/** Kotlin's ArraysKt under its shortened name: F is contains, the element first. */
public final class a_2 {
    private a_2() {
    }

    public static <T> boolean F(T element, T[] array) {
        return ArraysKt.contains(array, element);
    }
}
