/*
 * Runs a deferred step on the owning OrdersListViewModel, chosen by kind. Kind 0 clears queueBusy
 * and then calls showNextVacantOrder. Any other kind sets loading to true and reloads, through
 * loadOrdersByFilter in PLAIN_ORDERS mode and through loadQuavaTec in every other mode.
 */
package app.orders3;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements io.reactivex.functions.Action {
    public final int kind;
    public final OrdersListViewModel owner;

    public DeferredAction(OrdersListViewModel ordersListViewModel, int i) {
        this.kind = i;
        this.owner = ordersListViewModel;
    }

    @Override
    public final void run() {
        // Both reload calls receive this same 0L, unlike OrdersResultConsumer kind 3, which passes
        // null to loadOrdersByFilter.
        Long l = 0L;
        switch (this.kind) {
            case 0:
                OrdersListViewModel ordersListViewModel = this.owner;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                ordersListViewModel.queueBusy = false;
                ordersListViewModel.showNextVacantOrder();
                return;
            default:
                OrdersListViewModel ordersListViewModel2 = this.owner;
                Intrinsics.checkNotNullParameter(ordersListViewModel2, "this$0");
                ordersListViewModel2.loading = true;
                if (ordersListViewModel2.ordersMode == OrdersMode.PLAIN_ORDERS) {
                    ordersListViewModel2.loadOrdersByFilter(l);
                    return;
                } else {
                    ordersListViewModel2.loadQuavaTec(l);
                    return;
                }
        }
    }
}
