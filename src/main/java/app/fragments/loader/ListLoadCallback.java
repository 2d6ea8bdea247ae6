/*
 * On subscribe, emits the repository's filters mapped with the selected flag. It then registers a
 * FilterLoadAction that holds the same emitter as a repository listener. Finally it gives the
 * emitter a FilterLoadCancellable built from the repository and that listener.
 */
package app.fragments.loader;

import app.mapper.common.FilterLoadCancellable;
import java.util.List;
import lj.p_2;
import lj.q_2;
import orderfilter2.OrderFilterItem;

public final class ListLoadCallback implements q_2 {
    public final OrderFilterRepository repository;
    public final boolean selected;

    public ListLoadCallback(OrderFilterRepository orderFilterRepository, boolean selected) {
        this.repository = orderFilterRepository;
        this.selected = selected;
    }

    @Override
    public final void a(p_2 emitter) {
        OrderFilterRepository repository = this.repository;
        boolean selected = this.selected;
        List<OrderFilterItem> list = repository.mapFilters(repository.getFilters(), selected);
        xj.h_2.a_2 createEmitter = (xj.h_2.a_2) emitter;
        // The current list goes out before the listener is added to repository.general.listeners.
        createEmitter.f(list);
        FilterLoadAction listener = new FilterLoadAction(emitter, repository, selected);
        repository.general.listeners.add(listener);
        createEmitter.c(new FilterLoadCancellable(repository, listener));
    }
}
