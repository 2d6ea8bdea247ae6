/*
 * Click handler for order detail buttons, where clickId picks the action. Id 0 accepts the order.
 * It first logs and tracks the click for type 1 orders, then records the order id with the orders
 * manager. It hands any earlier assign disposable to the composite and starts a new assign
 * request, whose response is checked and mapped before it reaches AssignOrderResponseCallback. Any
 * other id reloads the ETA for the time held in the presenter's robot state content.
 */
package app.order2;

import android.view.View;

import app.order.detail.OrderDetailStaticContentModel;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.type.ResponseType;

import app.ui3.ActionRunnable;
import app.inject2.ActionLogger;
import app.inject2.LogParams;

public final class AcceptOrderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 accepts the order, and any other value reloads the ETA.
     */
    public final int clickId;
    public final OrderDetailFragment screen;

    public AcceptOrderClickListener(OrderDetailFragment orderDetailFragment, int i) {
        this.clickId = i;
        this.screen = orderDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0: {
                // The screen's view model is cast to PreorderInfoPresenter. A null one ends in
                // throw null, which raises NullPointerException.
                PreorderInfoPresenter viewModel = (PreorderInfoPresenter) this.screen.viewModel;
                if (viewModel == null) {
                    wk.j_2.l("viewModel");
                    throw null;
                }
                // Type 0 ends like a missing value. Only type 1 gets the log entry and analytics
                // event below.
                int orderType = viewModel.getOrderType();
                if (orderType == 0) {
                    wk.j_2.l("orderType");
                    throw null;
                }
                if (orderType == 1) {
                    LogParams params = new LogParams();
                    Order order = viewModel.getOrder();
                    if (order == null) {
                        wk.j_2.l("order");
                        throw null;
                    }
                    params.putMap("order_", ActionLogger.orderToMap(order));
                    ActionLogger.logUserContext(R.string.log_take_order_clicked, params);
                    viewModel.getAnalytics().trackEvent("Preorders - Order - Accept Click");
                }
                String orderId = viewModel.getOrderHashId();
                // The id is recorded before the request starts. The returned flag is only logged,
                // so an id that was already present still sends a request.
                boolean assigned = viewModel.getOrdersManager().addOrderId(orderId);
                t11.a_2.a.a("Order with id [%s] assigned: %b", orderId, assigned);
                // отменяем предыдущий запрос назначения, если он еще идет
                io.reactivex.disposables.Disposable previousRequest = viewModel.getAssignDisposable();
                if (previousRequest != null) {
                    viewModel.compositeDisposable.d(previousRequest);
                }
                // The assignOrder request gets the presenter's main-thread scheduler. It is then
                // chained through the ASSIGN_ORDER response mapper and through OrderResponseMapper
                // with mode 1.
                lj.w_2 request = viewModel.getApiOrderManager().assignOrder(viewModel.getOrderHashId(), false, null).r(viewModel.getSchedulers().mainThread());
                io.reactivex.functions.Function responseCheck = viewModel.getResponseManager().createMapper(ResponseType.ASSIGN_ORDER);
                io.reactivex.Single checkedRequest = request.flatMap(responseCheck);
                OrderResponseMapper mapper = new OrderResponseMapper(viewModel, 1);
                io.reactivex.Single mappedRequest = checkedRequest.flatMap(mapper);
                ActionRunnable finallyAction = new ActionRunnable(viewModel);
                // AssignOrderResponseCallback with id 1 takes the AssignOrderData branch, and
                // OrderAssignmentHandler with id 2 is the second handler.
                nj.b_2 disposable = new yj.g_2<>(mappedRequest, finallyAction).x(new AssignOrderResponseCallback(viewModel, 1), new OrderAssignmentHandler(viewModel, 2));
                nj.a_2 compositeDisposable = viewModel.compositeDisposable;
                compositeDisposable.c(disposable);
                // The disposable is added to the composite and also kept as the assign disposable,
                // so the next click finds it at the previousRequest check.
                viewModel.setAssignDisposable(disposable);
                return;
            }
            default: {
                PreorderInfoPresenter viewModel = (PreorderInfoPresenter) this.screen.viewModel;
                if (viewModel == null) {
                    wk.j_2.l("viewModel");
                    throw null;
                }
                Object content = viewModel.getRobotState().getValue();
                // The content is cast without a null check, so robot state must already hold an
                // OrderDetailStaticContentModel.
                viewModel.loadEta(((OrderDetailStaticContentModel) content).getTime());
                return;
            }
        }
    }
}
