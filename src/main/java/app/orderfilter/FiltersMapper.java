package app.orderfilter;

import io.reactivex.functions.Action;
import java.util.List;

import dispatch2.FilterStateUseCase;

import lj.o_2;

import oj.f_2;
import oj.i_2;

import xj.d0_2;

public final class FiltersMapper implements i_2 {
    public final int kind;
    public final OrdersFiltersViewModel viewModel;

    public FiltersMapper(OrdersFiltersViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        // Kind 0 ignores its input and loads the filter state for the current robotOn; any other
        // kind takes a list of filter items.
        switch (this.kind) {
            case 0: {
                FilterStateUseCase filterStateUseCase = this.viewModel.getSelectedOrdersFiltersRequestItemsUseCase;
                boolean robotOn = this.viewModel.firstLoad;
                // The chain maps with this value and FiltersConsumer kind 1 takes the list itself; the
                // chain runs on a new thread, so the request items are awaited here.
                return filterStateUseCase.getOrderFilterRepository().loadFilterItems(robotOn).blockingGet();
            }
            default: {
                // Matching reads selectedFilterItems, so that list must be filled first. If it is
                // empty, every item ends up unselected.
                List list = (List) o;
                o_2 items = new d0_2<>(list);
                // Updates the selection state of every item before collecting them back into a list
                FiltersConsumer selectionMarker = new FiltersConsumer(this.viewModel, 3);
                f_2<Object> emptyConsumer = qj.a_2.d;
                Action emptyAction = qj.a_2.c;
                return items.z(selectionMarker, emptyConsumer, emptyAction, emptyAction).v0();
            }
        }
    }
}
