package if_;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/** Stand-in (SwitchAdapter's library-internal kinds): Crashlytics report's read-only list, a copy of the given list. */
public final class b0_2<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> items;

    public b0_2(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
