/*
 * Runs when the user goes back. It first calls cancelSubscriptions, which disposes the poll and
 * status subscriptions and resets the view. It then tracks a screen event with the BACK dialog
 * action and returns Unit.
 */
package app.order6;

import kotlin.Unit;

import app.analytics3.ScreenAnalyticsEvent;

import app.common3.DialogAction;

import kotlin.jvm.functions.Function0;

public final class BackClickAction implements Function0 {
    public final OrderPresenter presenter;

    public BackClickAction(OrderPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }

    @Override
    public final Object invoke() {
        OrderPresenter orderPresenter = this.presenter;
        orderPresenter.cancelSubscriptions();
        orderPresenter.router.track(new ScreenAnalyticsEvent(DialogAction.BACK));
        return Unit.INSTANCE;
    }
}
