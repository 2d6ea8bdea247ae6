/*
 * Consumer shared by two unrelated callers, where kind decides the meaning of receiver, argument
 * and value. Kinds 0 and 1 take the SetOrderStatusData response or the error of an order rejection
 * for OrderOfferPresenter2. Kind 2 writes a new default navigator code into app preferences and
 * keeps the previous code in an AtomicReference.
 */
package app.orderoffer;

import java.util.concurrent.atomic.AtomicReference;

import app.driver.profile2.ApiData;
import app.inject2.ActionLogger;
import app.order.offer.OrderOffer;
import settings.send.SendSettingsDependencies;

import io.reactivex.functions.Consumer;
import logging.Logger;
import driver.session.ResponseHandler;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.SetOrderStatusData;
import ru.zennomex.driver.screen.order.offer.OrderOfferResult;

public final class StatusConsumer implements Consumer {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    /**
     * For kinds 0 and 1, value 1 means the offer was rejected by the timer; for kind 2 it is the
     * navigator code to store.
     */
    public final int value;

    @Override
    public final void accept(Object result) {
        int kind = this.kind;
        // Always false; it is the fallback when the offer has no motivation change and when value
        // is not 1.
        boolean defaultFlag = false;
        switch (kind) {
            case 0: {
                OrderOfferPresenter2 presenter = (OrderOfferPresenter2) this.receiver;
                OrderOffer offer = (OrderOffer) this.argument;
                int value = this.value;
                ApiData data = (SetOrderStatusData) result;
                boolean byTimer;
                if (value == 1) {
                    byTimer = true;
                } else {
                    byTimer = false;
                }
                String message = data.getErrorMessage();
                Object[] args = {message};
                Logger.Tree logger = Logger.appLogger;
                logger.logInfo(":: setOrderStatusData : %s", args);
                ResponseHandler responseManager = presenter.responseManager;
                // The rejection succeeds only when handleErrorResponse returns true and the result
                // is 1. Example: value 1 with such a response logs the cancel with byTimer true
                // and shows OFFER_REJECTED_BY_TIMER; value 0 shows OFFER_REJECTED_MANUALLY.
                if (responseManager.handleErrorResponse(data, responseManager.toastConsumer) && data.getResult() == 1) {
                    ActionLogger.INSTANCE.logServerUserLog(R.string.log_suggested_order_cancel_success, presenter.buildOrderLog(offer, byTimer));
                    logger.log("closeDialog");
                    // motivationChangeEvents fires before the dialog state is shown, and only when
                    // the offer carries a motivation change.
                    if (offer.getOrderMotivationChange() != null ? true : defaultFlag) {
                        presenter.motivationChangeEvents.emit();
                    }
                    presenter.showDialogState(byTimer ? OrderOfferResult.OFFER_REJECTED_BY_TIMER
                            : OrderOfferResult.OFFER_REJECTED_MANUALLY);
                } else {
                    // A failed check reaches the same onCancelError as a stream error in kind 1,
                    // carrying the response's error message.
                    presenter.onCancelError(new Throwable(message), offer, byTimer);
                }
                return;
            }
            case 1: {
                OrderOfferPresenter2 presenter = (OrderOfferPresenter2) this.receiver;
                OrderOffer offer = (OrderOffer) this.argument;
                int value = this.value;
                presenter.onCancelError((Throwable) result, offer, value == 1 ? true : defaultFlag);
                return;
            }
            default: {
                AtomicReference previousNavigatorPosition = (AtomicReference) this.receiver;
                SendSettingsDependencies repository = (SendSettingsDependencies) this.argument;
                int position = this.value;
                // The old code is read before the new one is written, so the reference holds the
                // value from just before this call.
                previousNavigatorPosition.set(repository.appPreferences.getDefaultNavigatorCode());
                repository.appPreferences.setDefaultNavigatorCode(position);
                return;
            }
        }
    }

    /**
     * kind must be 0 or 1 here; the default branch casts to the argument types of the other
     * constructor.
     */
    public StatusConsumer(OrderOfferPresenter2 receiver, OrderOffer argument, int value, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.value = value;
    }

    /**
     * Always builds kind 2.
     */
    public StatusConsumer(AtomicReference receiver, SendSettingsDependencies argument, int value) {
        this.kind = 2;
        this.receiver = receiver;
        this.argument = argument;
        this.value = value;
    }
}
