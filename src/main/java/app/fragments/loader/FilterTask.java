/*
 * Runs one of two updates to the filters held by OrderFilterRepository as an Rx Action. Kind 0
 * removes the given items from the current filters. Any other kind appends those of the given
 * items that pass NotInListPredicate. Both paths copy repository.getFilters() into a mutable list,
 * change the copy, and store it back with repository.general.setFilters, so the stored list is
 * replaced rather than edited in place.
 */
package app.fragments.loader;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import io.reactivex.functions.Action;
import orderfilter2.OrderFilterItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterTask implements Action {
    public final int kind;
    public final OrderFilterRepository repository;
    public final List filterList;

    public FilterTask(OrderFilterRepository orderFilterRepository, List filterList, int kind) {
        this.kind = kind;
        this.repository = orderFilterRepository;
        this.filterList = filterList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    OrderFilterRepository repository = this.repository;
                    List filterList = this.filterList;
                    List list = CollectionsKt.toMutableList((java.util.Collection) repository.getFilters());
                    ((ArrayList) list).removeAll(filterList);
                    repository.general.setFilters(list);
                    return;
                }
            default:
                {
                    OrderFilterRepository repository = this.repository;
                    List filterList = this.filterList;
                    List list = CollectionsKt.toMutableList((java.util.Collection) repository.getFilters());
                    // Kotlin sequences are lazy, so each item is tested only when the loop reaches
                    // it, after the earlier items have already been added to this same list.
                    Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(filterList), new NotInListPredicate(list)).iterator();
                    while (iterator.hasNext()) {
                        OrderFilterItem item = (OrderFilterItem) iterator.next();
                        ((ArrayList) list).add(item);
                    }
                    repository.general.setFilters(list);
                    return;
                }
        }
    }
}
