package collections;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collection helpers: presizing capacities, membership in an array, lists as index-keyed maps. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or the given default for any other iterable. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> boolean isOneOf(T value, T[] values) {
        for (T candidate : values) {
            if (candidate == null ? value == null : candidate.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Each element under its position in the list, in order. */
    public static <T> Map<Integer, T> toIndexedMap(Iterable<? extends T> items) {
        Map<Integer, T> map = new LinkedHashMap<>();
        int index = 0;
        for (T item : items) {
            map.put(index++, item);
        }
        return map;
    }
}
