package com.google.common.collect;

/**
 * Stand-in (ParcelableParser's library-internal kinds): Guava's array-backed ImmutableList under
 * its shortened name. d its size, e the empty list.
 */
public final class h0_2<E> extends q_2<E> {
    @SuppressWarnings("rawtypes")
    public static final h0_2 e = new h0_2<>(ImmutableList.of());

    public final int d;

    public h0_2(ImmutableList<E> value) {
        super(value);
        d = value.size();
    }
}
