/*
 * Handles successful results from several PaymentPresenter requests, with kind choosing the
 * expected response type. Kind 0 takes a clear-bill response. If the response is accepted, it
 * clears the cached active order for the order id and shows the self-employed link. Otherwise it
 * logs the JSON and reports a network error. Kind 1 logs and shows a receipt link, and kind 2
 * hides the refund option when a timer tick arrives. Any other kind applies a changed bill-info
 * response to the payment data.
 */
package orderfinish;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.selfEmployed.GetSelfEmployedReceiptLinkResponse;
import ru.zennomex.driver.api.data.taximeter.GetBillInfoData;

import app.driver.profile2.ApiData;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.lifecycle2.BasePresenter;
import app.lifecycle2.ProgressView2;
import activeorder.data.ActiveOrderHolder;
import driver.session.ResponseHandler;
import logging.Logger;
import io.reactivex.functions.Consumer;

public final class ResponseConsumer implements Consumer {
    // selects which response of the presenter is handled
    public final int kind;
    public final PaymentPresenter owner;

    public ResponseConsumer(PaymentPresenter paymentPresenter, int kind) {
        this.kind = kind;
        this.owner = paymentPresenter;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object value) {
        int kind = this.kind;
        // unit stays null unless a view was present and updated. That is how kinds 0 and 3 detect
        // a missing view and log a NullPointerException instead of throwing.
        Unit unit = null;
        if (kind == 0) {
            PaymentPresenter paymentPresenter = this.owner;
            ApiData apiData = (ApiData) value;
            Objects.requireNonNull(paymentPresenter);
            Logger.logger.debug("response: %s", apiData);
            ResponseHandler responseHandler = paymentPresenter.responseManager;
            // A false result from handleErrorResponse, given the handler's own toast consumer,
            // skips the cache clearing and goes to JSON logging and handleNetworkError.
            if (!responseHandler.handleErrorResponse(apiData, responseHandler.toastConsumer)) {
                paymentPresenter.crashlytics.log(Intrinsics.stringPlus("JSON from clearBill response:\n", paymentPresenter.gson.toJson(apiData)));
                paymentPresenter.handleNetworkError(new Exception("Error in clearBill response"));
                return;
            }
            ActiveOrderHolder activeOrderHolder = paymentPresenter.restartTaximeterUseCase;
            String selfEmployedLink = paymentPresenter.getSelfEmployedLink();
            Objects.requireNonNull(activeOrderHolder);
            Intrinsics.checkNotNullParameter(selfEmployedLink, "orderId");
            // The cache is cleared before the view is touched, so it happens even when the view
            // turns out to be null.
            activeOrderHolder.activeOrderRepository.clearCache(selfEmployedLink);
            OrderFinishView orderFinishView = (OrderFinishView) paymentPresenter.view;
            if (orderFinishView != null) {
                orderFinishView.showSelfEmployedLink(paymentPresenter.getSelfEmployedLink());
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                Logger.logger.error(new NullPointerException("view is null"));
            }
        } else if (kind == 1) {
            PaymentPresenter paymentPresenter = this.owner;
            GetSelfEmployedReceiptLinkResponse response = (GetSelfEmployedReceiptLinkResponse) value;
            Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
            String receiptLink = response.getReceiptLink();
            LogParams logParams = new LogParams();
            logParams.putString("order_id", paymentPresenter.getSelfEmployedLink());
            logParams.putString("self_employed_receipt_link", receiptLink);
            ActionLogger.logServerContext(R.string.log_server_self_employed_receipt_link, logParams);
            paymentPresenter.showRewardsText(receiptLink);
        } else if (kind == 2) {
            BasePresenter basePresenter = this.owner;
            // The tick's value is ignored and only its arrival matters. Nothing happens if the
            // view is already detached.
            Long tick = (Long) value;
            Intrinsics.checkNotNullParameter(basePresenter, "this$0");
            OrderFinishView orderFinishView = (OrderFinishView) basePresenter.view;
            if (orderFinishView != null) {
                orderFinishView.setRefundVisible(false);
            }
        } else {
            PaymentPresenter paymentPresenter = this.owner;
            GetBillInfoData getBillInfoData = (GetBillInfoData) value;
            // Success needs checkResponseError to pass and the result to equal 1. Anything else
            // logs the JSON and reports onChangedBillInfoError.
            if (paymentPresenter.responseManager.checkResponseError((ProgressView2) paymentPresenter.view, getBillInfoData)) {
                if (getBillInfoData.getResult() == 1) {
                    ActionLogger.logServerOrder(R.string.log_changed_bill_info_success, paymentPresenter.getSelfEmployedLink());
                    OrderFinishView orderFinishView = (OrderFinishView) paymentPresenter.view;
                    if (orderFinishView != null) {
                        // The mapped bill info replaces the payment data's billInfo only while a
                        // view exists. With no view the new data is not applied, and only the
                        // null-view error is logged.
                        paymentPresenter.getPaymentData().billInfo = paymentPresenter.getGetBillInfoMapper().mapLocal(getBillInfoData);
                        orderFinishView.hideKeyboard();
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        Logger.logger.error(new NullPointerException("view is null"));
                        return;
                    }
                    return;
                }
            }
            paymentPresenter.crashlytics.log(Intrinsics.stringPlus("JSON from setBill response:\n", paymentPresenter.gson.toJson(getBillInfoData)));
            paymentPresenter.onChangedBillInfoError(new Exception("Error in setBill response"));
        }
    }
}
