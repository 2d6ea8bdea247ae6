/*
 * Callbacks for OrdersFiltersViewModel, where kind selects the handler. Kind 0 replaces the
 * selected filter items. Kind 1 replaces the selected request items and then starts two loads
 * whose disposables go to the view model: the order count for those items at the GPS position, and
 * the filter list for the robot state held in firstLoad. The filter list passes through
 * FiltersMapper kind 1, which builds a kind 3 instance of this class for the items, and then
 * reaches kind 2 here, which publishes it. The viewModel.filters list is shared: kind 0 writes it,
 * and the item-marking default branch reads it.
 */
package app.orderfilter;

import java.util.List;
import java.util.Objects;

import app.driver.ErrorLogConsumer;
import app.map.demand.DispatchingMapper;

import dispatch2.ApplyFilterUseCase;
import dispatch2.ResetFilterUseCase;

import driver.session.ResponseHandler;


import lj.w_2;

import oj.f_2;
import oj.i_2;

import orderfilter2.OrderFilterItem;

import ru.zennomex.driver.api.data.order.OrderFilterRequestItem;
import ru.zennomex.driver.type.ResponseType;

import yj.n_2;

public final class FiltersConsumer implements f_2 {
    /**
     * Kinds 0, 1 and 2 have their own branches, and every other value falls to the item-marking
     * default.
     */
    public final int kind;
    public final OrdersFiltersViewModel viewModel;

    public FiltersConsumer(OrdersFiltersViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        switch (this.kind) {
            case 0: {
                List list = (List) o;
                // Clearing and refilling keeps the same list object in the view model, so anything
                // holding a reference to it sees the new selection.
                this.viewModel.filters.clear();
                this.viewModel.filters.addAll(list);
                t11.a_2.a.a("selectedFilterItems: " + this.viewModel.filters);
                return;
            }
            case 1: {
                List list = (List) o;
                this.viewModel.selectedRequestItems.clear();
                this.viewModel.selectedRequestItems.addAll(list);
                t11.a_2.a.a("selectedFiltersRequestItems: %s", this.viewModel.selectedRequestItems);
                ResetFilterUseCase b2 = this.viewModel.getOrdersCountByFilterUseCase;
                List<OrderFilterRequestItem> requestItems = this.viewModel.selectedRequestItems;
                Double latitude = this.viewModel.gpsManager.latitude();
                Double longitude = this.viewModel.gpsManager.longitude();
                // The use case is checked before its repository is used, so a missing use case
                // fails here with NullPointerException.
                Objects.requireNonNull(b2);
                w_2 countSingle = b2.getOrderFilterRepository().getOrders(requestItems, latitude, longitude).z(this.viewModel.schedulerProvider.ioScheduler()).r(this.viewModel.schedulerProvider.mainThread());
                io.reactivex.functions.Function bodyMapper = this.viewModel.responseManager.createBodyMapper(ResponseType.GET_ORDERS_COUNT_BY_FILTER);
                n_2 bodySingle = new n_2<>(countSingle, bodyMapper);
                ResponseHandler responseManager = this.viewModel.responseManager;
                Objects.requireNonNull(responseManager);
                // Failures are mapped through the same responseManager that builds the body mapper
                // for GET_ORDERS_COUNT_BY_FILTER.
                DispatchingMapper errorMapper = new DispatchingMapper(responseManager);
                // A count result goes to OrdersConsumer kind 1, which writes it into
                // selectedCount. A failure goes to ORDER_COUNT_LOGGER.
                this.viewModel.addDisposable(new n_2<>(bodySingle, errorMapper).x(new OrdersConsumer(this.viewModel, 1), ErrorLogConsumer.ORDER_COUNT_LOGGER));
                ApplyFilterUseCase d = this.viewModel.getOrdersFiltersUseCase;
                // firstLoad holds the robot on/off flag that OrdersConsumer kind 0 keeps current,
                // so the filters load for that state.
                boolean robotOn = this.viewModel.firstLoad;
                w_2 filtersSingle = d.getOrderFilterRepository().loadOrders(robotOn).z(this.viewModel.schedulerProvider.ioScheduler()).r(this.viewModel.schedulerProvider.mainThread());
                FiltersMapper itemsMapper = new FiltersMapper(this.viewModel, 1);
                // A failure here goes to FILTER_ERROR_LOGGER and leaves the published filter list
                // unchanged.
                this.viewModel.addDisposable(new n_2<>(filtersSingle, itemsMapper).x(new FiltersConsumer(this.viewModel, 2), ErrorLogConsumer.FILTER_ERROR_LOGGER));
                return;
            }
            case 2: {
                List list = (List) o;
                // LiveData.setValue must be called on the main thread.
                this.viewModel.getFiltersLiveData().setValue(list);
                t11.a_2.a.a("_ordersFiltersItemsList: " + list);
                return;
            }
            default: {
                OrderFilterItem item = (OrderFilterItem) o;
                // Each item starts as FALSE and turns TRUE only on a match, so with an empty
                // filters list every item stays FALSE.
                item.getVisibilityLiveData().k(Boolean.FALSE);
                // Mark the item as selected if it matches one of the selected filters
                for (OrderFilterItem selectedItem : this.viewModel.filters) {
                    // Both field and value must match, and Objects.equals counts two nulls as
                    // equal. The loop stops at the first match.
                    if (Objects.equals(item.field, selectedItem.field) && Objects.equals(item.value, selectedItem.value)) {
                        t11.a_2.a.a("Selected filters: Field: %s, value: %s", item.field, item.value);
                        item.getVisibilityLiveData().k(Boolean.TRUE);
                        break;
                    }
                }
                return;
            }
        }
    }
}
