package app.orderoffer;

import java.util.Locale;

import app.driver.profile2.ApiData;
import app.inject2.ActionLogger;
import app.lifecycle2.MvpView;
import app.order.offer.OrderOffer;

import callbacks.ResponseErrorCallback;
import io.reactivex.functions.Consumer;
import logging.Logger;
import network.ResponseManager;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.order.AssignOrderData;
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferType;

/**
 * Handles the accept result. Kind 0 takes the server reply and other kinds a thrown error; every
 * failure goes to onAcceptError.
 */
public final class OrderAssignConsumer implements Consumer {
    public final int kind;
    public final OrderOfferPresenter2 presenter;
    public final OrderOffer offer;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                OrderOfferPresenter2 presenter = this.presenter;
                OrderOffer offer = this.offer;
                ApiData data = (AssignOrderData) value;
                ResponseManager responseManager = presenter.responseManager;
                // Accepted only when the manager's check passes and the result is 1. Anything else
                // fails with the parsed server message.
                if (responseManager.checkResponse(data, new ResponseErrorCallback(responseManager)) && data.getResult() == 1) {
                    presenter.isAccepted = true;
                    ActionLogger.logOrderResource(R.string.log_suggested_order_accept_success, offer.getOrderId());
                    MvpView view = presenter.view;
                    // With no view attached nothing more happens, though isAccepted is already
                    // true.
                    if (view != null) {
                        ((OrderOfferView) view).showProgress(false);
                        ((OrderOfferView) presenter.view).closeOffer();
                        OrderOfferType orderOfferType = presenter.order.getOrderOfferType();
                        switch (orderOfferType) {
                            case REGULAR:
                            case REPLACE_CURRENT:
                            // These types open the active order. showErrorMessage is the view call
                            // that does that, given the order id.
                            case BURN: {
                                String orderId = offer.getOrderId();
                                MvpView currentView = presenter.view;
                                if (currentView == null) {
                                    NullPointerException error = new NullPointerException("view is null");
                                    Logger.appLogger.logError(error);
                                    break;
                                }
                                ((OrderOfferView) currentView).showErrorMessage(orderId);
                                break;
                            }
                            // NEXT only finishes the offer screen.
                            case NEXT:
                                ((OrderOfferView) presenter.view).finishOffer();
                                break;
                            default: {
                                // Unknown types are logged, not thrown, so the reply handling
                                // still completes.
                                String message = String.format(new Locale("ru"), "Unsupported enum value [%s]",
                                        orderOfferType.name());
                                IllegalStateException error = new IllegalStateException(message);
                                Logger.appLogger.logError(error);
                                break;
                            }
                        }
                    }
                } else {
                    String message = presenter.errorParser.getErrorMessage(data);
                    presenter.onAcceptError(new Throwable(message), offer);
                }
                return;
            }
            default: {
                OrderOfferPresenter2 presenter = this.presenter;
                OrderOffer offer = this.offer;
                presenter.onAcceptError((Throwable) value, offer);
                return;
            }
        }
    }

    public OrderAssignConsumer(OrderOfferPresenter2 presenter, OrderOffer offer, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.offer = offer;
    }
}
