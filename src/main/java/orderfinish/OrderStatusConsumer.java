/*
 * Handles the results of the order-finishing request for PaymentPresenter, capturing the payment
 * method so every path reports against it. Kind 0 and the fallback kind receive a Throwable and
 * pass it to the payment-error handlers, and only the fallback goes through the retry handler.
 * Kind 1 receives a pair: the set-order-status response and a receipt-link response. On success it
 * logs the action, marks the order finished and stores the receipt link. It then shows either a
 * motivation change or the bill's status error code. On failure it logs the response JSON and
 * takes the retry path.
 */
package orderfinish;

import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.api.data.SetOrderStatusData;
import ru.zennomex.driver.api.data.selfEmployed.GetSelfEmployedReceiptLinkResponse;
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;
import ru.zennomex.driver.feature.activeorder.data.datasource.motivationChange.MotivationChange;

import app.order4.PaymentMethod2;
import app.order5.OrderStatusMapperKt;
import app.order9.OrderRejectInfo;
import app.inject2.ActionLogger;
import app.lifecycle2.ProgressView2;
import logging.Logger;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class OrderStatusConsumer implements Consumer {
    // 0: payment error, 1: order status response, otherwise payment error with retry
    public final int kind;
    public final PaymentPresenter owner;
    public final PaymentMethod2 paymentMethod;

    public OrderStatusConsumer(PaymentPresenter paymentPresenter, PaymentMethod2 paymentMethod, int kind) {
        this.kind = kind;
        this.owner = paymentPresenter;
        this.paymentMethod = paymentMethod;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object value) {
        int kind = this.kind;
        // motivationChanged is used only by kind 1. It stays false unless the response carries a
        // change object that reports isChanged; a null motivationChange, for example, leaves it
        // false.
        boolean motivationChanged = false;
        if (kind == 0) {
            PaymentPresenter paymentPresenter = this.owner;
            PaymentMethod2 paymentMethod = this.paymentMethod;
            Throwable throwable = (Throwable) value;
            Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
            Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
            Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
            paymentPresenter.onPaymentError(throwable, paymentMethod);
        } else if (kind == 1) {
            PaymentPresenter paymentPresenter = this.owner;
            PaymentMethod2 paymentMethod = this.paymentMethod;
            Pair pair = (Pair) value;
            Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
            Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
            Intrinsics.checkNotNullExpressionValue(pair, "it");
            SetOrderStatusData setOrderStatusData = (SetOrderStatusData) pair.getFirst();
            GetSelfEmployedReceiptLinkResponse receiptLinkResponse = (GetSelfEmployedReceiptLinkResponse) pair.getSecond();
            // The success path needs two things: checkResponseError must accept the response, and
            // the result must equal 1. If either fails, control falls through to the JSON logging
            // and retry below.
            if (paymentPresenter.responseManager.checkResponseError((ProgressView2) paymentPresenter.view, setOrderStatusData)) {
                if (setOrderStatusData.getResult() == 1) {
                    ActionLogger.logServerOrder(driver.session.ActionLogger.getStringResId(paymentPresenter.actionLogManager.getPaymentActionType(paymentMethod, true)), paymentPresenter.getSelfEmployedLink());
                    paymentPresenter.onOrderFinished();
                    // rewardsText is stored before the view check, so the presenter keeps the link
                    // even when a null view ends this path early.
                    paymentPresenter.rewardsText = receiptLinkResponse.getReceiptLink();
                    OrderFinishView orderFinishView = (OrderFinishView) paymentPresenter.view;
                    if (orderFinishView == null) {
                        Logger.logger.error(new NullPointerException("view is null"));
                        return;
                    }
                    MotivationChange motivationChange = setOrderStatusData.getMotivationChange();
                    if (!(motivationChange == null || !motivationChange.isChanged())) {
                        motivationChanged = true;
                    }
                    Logger.logger.debug(Intrinsics.stringPlus("isMotivationChanged ", Boolean.valueOf(motivationChanged)));
                    if (motivationChanged) {
                        // On a motivation change the driver is notified first. The view then shows
                        // the order status with the old and new motivation values instead of the
                        // error message.
                        paymentPresenter.notifyDriverMotivationChangedUseCase.execute();
                        OrderStatus currentStatus = setOrderStatusData.getCurrentStatus();
                        if (currentStatus == null) {
                            Logger.logger.warn(new Exception("Новый статус заказа не был прислан в ответ на завершение заказа"));
                            // When the server sends no current status, a warning is logged and
                            // OrderStatus.CP is used, so the reject info can still be built.
                            currentStatus = OrderStatus.CP;
                        }
                        if (motivationChange != null) {
                            orderFinishView.showOrderStatus(new OrderRejectInfo(paymentPresenter.getSelfEmployedLink(), OrderStatusMapperKt.toDomainStatus(currentStatus), motivationChange.getOldValue(), motivationChange.getNewValue(), motivationChange.getDescription()));
                            return;
                        }
                        return;
                    }
                    // Without a motivation change, the view gets the stored bill status's error
                    // code plus the receipt link, or an empty string when none was returned.
                    orderFinishView.showErrorMessage(paymentPresenter.getPaymentData().billInfo.status.errorCode, paymentPresenter.rewardsText != null ? paymentPresenter.rewardsText : "");
                    return;
                }
            }
            paymentPresenter.crashlytics.log(Intrinsics.stringPlus("JSON from setOrderStatus response:\n", paymentPresenter.gson.toJson(setOrderStatusData)));
            // This path passes false, while the fallback error path passes true; what the flag
            // controls is decided inside onPaymentErrorWithRetry.
            paymentPresenter.onPaymentErrorWithRetry(new Exception("Error in setOrderStatus response"), paymentMethod, false);
        } else {
            PaymentPresenter paymentPresenter = this.owner;
            PaymentMethod2 paymentMethod = this.paymentMethod;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
            Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
            Intrinsics.checkNotNullExpressionValue(error, "it");
            paymentPresenter.onPaymentErrorWithRetry(error, paymentMethod, true);
        }
    }
}
