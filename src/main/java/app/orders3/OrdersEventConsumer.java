/*
 * Reacts to streams feeding OrdersListViewModel, and kind decides the payload: 0 takes a
 * RobotType, 1 a retrofit Response, 2 a List and any other kind a Throwable. A new robot type
 * resets filter observation and starts a refresh. Kinds 1 and 2 only turn the loading state into
 * REFRESH while a load is pending, and errors go to handleOrdersError.
 */
package app.orders3;

import retrofit2.Response;

import java.util.List;

import io.reactivex.functions.Consumer;

import ru.zennomex.driver.type.RobotType;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersEventConsumer implements Consumer {
    public final int kind;
    public final OrdersListViewModel owner;

    public OrdersEventConsumer(OrdersListViewModel ordersListViewModel, int i) {
        this.kind = i;
        this.owner = ordersListViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OrdersListViewModel ordersListViewModel = this.owner;
                RobotType robotType = (RobotType) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel, "this$0");
                // An emission equal to the stored robot type does nothing, so repeated identical
                // values cause no reload.
                if (robotType != ordersListViewModel.robotType) {
                    ordersListViewModel.robotType = robotType;
                    // firstLoad follows whether the new type reports isOn. loading is raised
                    // before observeSelectedFilters and the refreshSubject call that start the new
                    // load.
                    ordersListViewModel.firstLoad = robotType.isOn();
                    ordersListViewModel.loading = true;
                    ordersListViewModel.observeSelectedFilters();
                    ordersListViewModel.refreshSubject.k(null);
                    return;
                }
                return;
            case 1:
                OrdersListViewModel ordersListViewModel2 = this.owner;
                Response response = (Response) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel2, "this$0");
                // The payload itself is not read. When loading is false the value is dropped and
                // loadingState stays as it was.
                if (ordersListViewModel2.loading) {
                    ordersListViewModel2.loadingState.l(OrdersListState.REFRESH);
                    return;
                }
                return;
            case 2:
                OrdersListViewModel ordersListViewModel3 = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel3, "this$0");
                if (ordersListViewModel3.loading) {
                    ordersListViewModel3.loadingState.l(OrdersListState.REFRESH);
                    return;
                }
                return;
            default:
                OrdersListViewModel ordersListViewModel4 = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ordersListViewModel4, "this$0");
                Intrinsics.checkNotNullExpressionValue(th, "it");
                ordersListViewModel4.handleOrdersError(th);
                return;
        }
    }
}
