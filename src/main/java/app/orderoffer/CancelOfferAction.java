/*
 * Rejects the presenter's current order with a given cancel reason, and sends the time left that
 * was captured at construction only while the presenter's handler still holds its timer message.
 */
package app.orderoffer;

import androidx.camera.core.c0_2;

import io.reactivex.functions.Action;

import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason;

public final class CancelOfferAction implements Action {
    public final OrderOfferPresenter2 presenter;
    public final OrderCancelReason reason;
    public final int timeLeft;

    @Override
    public final void run() {
        OrderOfferPresenter2 presenter = this.presenter;
        int timeLeft = this.timeLeft;
        OrderCancelReason reason = this.reason;
        // -1 when the offer timer is no longer running
        int time = !presenter.handler.hasMessages(c0_2.Z(1)) ? -1 : timeLeft;
        presenter.rejectOrder(presenter.order, time, reason, 0);
    }

    public CancelOfferAction(OrderOfferPresenter2 presenter, int timeLeft, OrderCancelReason reason) {
        this.presenter = presenter;
        this.timeLeft = timeLeft;
        this.reason = reason;
    }
}
