package com.google.common.collect;

import java.util.AbstractList;

/**
 * Stand-in (ParcelableParser's library-internal kinds): Guava's ImmutableList under its shortened
 * name, a read-only list over the library's own list (value). b the shared empty iterator.
 */
public class q_2<E> extends AbstractList<E> {
    public static final UnmodifiableListIterator<Object> b = ImmutableList.of().listIterator();

    public final ImmutableList<E> value;

    public q_2(ImmutableList<E> value) {
        this.value = value;
    }

    /** copyOf: an array-backed copy of the collection (TaskRunnable kind 5). */
    public static <E> q_2<E> p(java.util.Collection<? extends E> items) {
        return new h0_2<>(ImmutableList.copyOf(items));
    }

    /** ImmutableList.Builder (TaskRunnable kind 5): c builds the array-backed list. */
    public static final class a_2<E> {
        public final ImmutableList.Builder<E> builder = ImmutableList.builder();

        public h0_2<E> c() {
            return new h0_2<>(builder.build());
        }
    }

    @Override
    public E get(int index) {
        return value.get(index);
    }

    @Override
    public int size() {
        return value.size();
    }
}
