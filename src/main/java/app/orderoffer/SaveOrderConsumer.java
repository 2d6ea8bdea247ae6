package app.orderoffer;

import java.util.Objects;

import app.driver.profile2.ApiData;
import app.inject2.ActionLogger;

import io.reactivex.functions.Consumer;
import logging.Logger;

import ru.zennomex.driver.R;

/**
 * Save-order callbacks. Kind 1 logs success; kind 0 and any other kind report an error for the
 * order id.
 */
public final class SaveOrderConsumer implements Consumer {
    public final int kind;
    public final OrderOfferPresenter2 presenter;
    public final String orderId;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                OrderOfferPresenter2 presenter = this.presenter;
                String orderId = this.orderId;
                presenter.onSaveOrderError((Throwable) value, orderId);
                return;
            }
            case 1: {
                OrderOfferPresenter2 presenter = this.presenter;
                String orderId = this.orderId;
                // On success the response is only logged; no presenter state changes.
                ApiData response = (ApiData) value;
                Objects.requireNonNull(presenter);
                Object[] args = {response};
                Logger.appLogger.log("Response : %s", args);
                ActionLogger.logOrderResource(R.string.log_suggested_order_sent_save_order_request_success, orderId);
                return;
            }
            default: {
                OrderOfferPresenter2 presenter = this.presenter;
                String orderId = this.orderId;
                presenter.onSaveOrderError((Throwable) value, orderId);
                return;
            }
        }
    }

    public SaveOrderConsumer(OrderOfferPresenter2 presenter, String orderId, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.orderId = orderId;
    }
}
