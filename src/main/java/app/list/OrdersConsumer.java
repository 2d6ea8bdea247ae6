/*
 * Consumer callback that forwards a GetOrdersData response to OrdersPresenter.handleOrdersResponse
 * along with its presenter.
 */
package app.list;

import oj.f_2;

import ru.zennomex.driver.api.data.GetOrdersData;

public final class OrdersConsumer implements f_2 {
    public final int index;
    public final OrdersPresenter presenter;

    public OrdersConsumer(OrdersPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void d(Object obj) {
        // Only the default branch exists, so any index routes here. The argument must be a
        // GetOrdersData, or the cast throws.
        switch (this.index) {
            default:
                OrdersPresenter.handleOrdersResponse(this.presenter, (GetOrdersData) obj);
                return;
        }
    }
}
