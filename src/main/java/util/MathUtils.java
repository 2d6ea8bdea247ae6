package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import kotlin.Pair;

/** Counting and list helpers the decompiled loops call: overflow errors, last index, small lists and maps. */
public final class MathUtils {
    private MathUtils() {
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static <T> List<T> wrapInList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> toStoryList(T element) {
        List<T> list = new ArrayList<>(1);
        list.add(element);
        return list;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    @SafeVarargs
    public static <K extends Comparable<? super K>, V> SortedMap<K, V> sortedMapOf(Pair<? extends K, ? extends V>... pairs) {
        SortedMap<K, V> map = new TreeMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** An empty sorted map, for a log call's default parameters. */
    public static <K extends Comparable<? super K>, V> SortedMap<K, V> newSortedMap() {
        return new TreeMap<>();
    }

    /** A one-element list that can be added to. */
    public static <T> List<T> listOf(T element) {
        return toStoryList(element);
    }

    /** The log's parameters, sorted by name as the action log's JSON writes them. */
    public static SortedMap<String, String> toJson(Map<String, String> params) {
        return new TreeMap<>(params);
    }
}
