package gn;

/**
 * Stand-in for a shortened library helper (issue 4): F is Kotlin's `element in array`
 * (ArraysKt.contains with the element first).
 */
public final class a_2 {
    public static <T> boolean F(T element, T[] array) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }
}
