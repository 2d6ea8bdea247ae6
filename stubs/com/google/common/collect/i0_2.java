package com.google.common.collect;

/**
 * Stand-in (ParcelableParser's library-internal kinds): Guava's array-backed ImmutableMap under
 * its shortened name, holding the library's own map (value). k builds it from the first n
 * key-value pairs of an array where keys and values alternate; a repeated key is refused.
 */
public final class i0_2<K, V> {
    public final ImmutableMap<K, V> value;

    public i0_2(ImmutableMap<K, V> value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> i0_2<K, V> k(int n, Object[] keysAndValues) {
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            builder.put((K) keysAndValues[2 * i], (V) keysAndValues[2 * i + 1]);
        }
        return new i0_2<>(builder.buildOrThrow());
    }
}
