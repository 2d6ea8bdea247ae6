/*
 * Runs when the user confirms the order is on its way. It logs the press with the order id, passes
 * the previous orderSubscription to kotlinx.coroutines.a_2.f, and starts a new chain from
 * cacheProvider.updateStatus(orderId, ON_WAY, false). The chain uses driverSettings schedulers, a
 * CallbackDispatcher, SubscriptionConsumer kind 2 (which logs errors and shows them on the view)
 * and a TaskRunnable. The new disposable is stored as orderSubscription and added to the
 * presenter's composite container. A CONFIRM screen event is then tracked.
 */
package app.order6;

import kotlin.Unit;

import app.analytics3.ScreenAnalyticsEvent;

import app.chat.callbacks.CallbackDispatcher;

import app.common3.DialogAction;

import app.inject2.ActionLogger;

import app.order3.OrderStatus2;

import app.task.TaskRunnable;

import io.reactivex.disposables.Disposable;

import ru.zennomex.driver.R;

import ru.zennomex.driver.model.data.log.OrderLog;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickAction implements Function0 {
    public final OrderPresenter presenter;

    public ConfirmClickAction(OrderPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }

    @Override
    public final Object invoke() {
        OrderPresenter orderPresenter = this.presenter;
        ActionLogger.logUserUserLog(R.string.log_order_on_way_pressed_in_widget, new OrderLog(orderPresenter.orderId));
        kotlinx.coroutines.a_2.f(orderPresenter.orderSubscription);
        // The id is read once so the update call and the CallbackDispatcher both see the same
        // order.
        String orderId = orderPresenter.orderId;

        Disposable disposable = orderPresenter.orderSubscription = lj.l_2.of(orderPresenter.cacheProvider.updateStatus(orderId, OrderStatus2.ON_WAY, false))
                .k(orderPresenter.driverSettings.computation())
                .h(orderPresenter.driverSettings.trampoline())
                .i(new CallbackDispatcher(orderPresenter, orderId),
        new SubscriptionConsumer(orderPresenter, 2),
              new TaskRunnable(orderPresenter));

        // The container is replaced when missing or when e() returns true, before the new
        // disposable is added.
        if (orderPresenter.compositeDisposable == null || orderPresenter.compositeDisposable.e()) {
            orderPresenter.compositeDisposable = new nj.a_2();
        }
        orderPresenter.compositeDisposable.c(disposable);
        // Tracking runs right after the subscription is set up and does not wait for the status
        // update to finish.
        orderPresenter.router.track(new ScreenAnalyticsEvent(DialogAction.CONFIRM));
        return Unit.INSTANCE;
    }
}
