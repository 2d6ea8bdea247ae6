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

    @Override
    public E get(int index) {
        return value.get(index);
    }

    @Override
    public int size() {
        return value.size();
    }
}
