/*
 * Click handler for an order row: it records the click event through the presenter's repository,
 * then asks the attached view to open that order.
 */
package app.list;

import app.lifecycle2.MvpView;
import app.order.view.OrderBriefViewModel;

import common.callback.Callback;

public final class OrderClickListener implements Callback {
    public final AssignedOrdersPresenter presenter;

    @Override
    public final void onResult(Object obj) {
        AssignedOrdersPresenter assignedOrdersPresenter = presenter;
        OrderBriefViewModel viewModel = (OrderBriefViewModel) obj;
        OrdersPresenter ordersPresenter = (OrdersPresenter) assignedOrdersPresenter;
        ordersPresenter.orderRepository.trackEvent("Assigned Orders - Order - Click");
        MvpView view = ordersPresenter.view;
        if (view != null) {
            ((AssignedOrdersView) view).openOrder(viewModel);
        }
    }

    public OrderClickListener(AssignedOrdersPresenter presenter) {
        this.presenter = presenter;
    }
}
