/*
 * Callbacks the presenter drives on the assigned orders screen: progress, refresh indicator, the
 * order list, the empty and error placeholders, and opening one order.
 */
package app.list;

import java.util.List;

import app.lifecycle2.ProgressView2;
import app.order.view.OrderBriefViewModel;

public interface AssignedOrdersView extends ProgressView2 {
    void hideEmptyList();

    void hideLoadingError();

    void openOrder(OrderBriefViewModel orderBriefViewModel);

    void setRefreshing(boolean z);

    void showEmptyList();

    void showLoadingError();

    void showOrders(List<OrderBriefViewModel> list);
}
