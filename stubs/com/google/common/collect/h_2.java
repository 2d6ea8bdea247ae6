package com.google.common.collect;

/**
 * Stand-in (ParcelableParser's library-internal kinds): Guava's collection preconditions under
 * their shortened name; a rejects a map entry with a null key or value.
 */
public final class h_2 {
    private h_2() {
    }

    public static void a(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
