/*
 * A MultiValueSet of b_2 filled from varargs. clone copies getAllItems into a fresh empty set, and
 * Snapshot copies the items into its own ArrayList.
 */
package chain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import chain.b_2;
import androidx.camera.core.impl.MultiValueSet;

public final class ItemList extends MultiValueSet<b_2> {
    public ItemList(b_2... cellHandlers) {
        List<b_2> cellHandlerList = Arrays.asList(cellHandlers);
        addAll(cellHandlerList);
    }

    public static ItemList empty() {
        return new ItemList();
    }

    @Override
    public MultiValueSet<b_2> clone() {
        MultiValueSet<b_2> clone = empty();
        List<b_2> items = getAllItems();
        clone.addAll(items);
        return clone;
    }

    public Snapshot createSnapshot() {
        return new Snapshot(getAllItems());
    }

    public static final class Snapshot {
        /**
         * Items are copied one by one, so later adds or removals on the set do not change this
         * list.
         */
        public final List<b_2> items = new ArrayList<>();

        public Snapshot(List<b_2> src) {
            for (b_2 fromSrc : src) {
                items.add(fromSrc);
            }
        }
    }
}
