package com.google.common.collect;

/**
 * Stand-in (ParcelableParser's library-internal kinds): Guava's ImmutableCollection under its
 * shortened name; b_2.a is its builder's growth rule (half again plus one, at least the size
 * asked for).
 */
public final class o_2 {
    private o_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static int a(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int capacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (capacity < minCapacity) {
                capacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return capacity < 0 ? Integer.MAX_VALUE : capacity;
        }
    }
}
