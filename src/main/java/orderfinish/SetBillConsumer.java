/*
 * Handles the response to setting an order's bill, using the payment method, sum and wait time
 * captured when the request was made. If the response reports the order closed and the feature
 * state is on, it finishes the order and reloads the bill. If the response is rejected or its
 * result is not 1, it logs the JSON and reports a payment error. Otherwise it finishes the order
 * in the way the payment method requires.
 */
package orderfinish;

import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.SetBillData;

import app.inject2.ActionLogger;
import app.lifecycle2.ProgressView2;
import app.order4.PaymentMethod2;
import logging.Logger;
import io.reactivex.functions.Consumer;

public final class SetBillConsumer implements Consumer {
    public final PaymentPresenter owner;
    public final PaymentMethod2 paymentMethod;
    public final int sum;
    public final int waitTime;

    public SetBillConsumer(PaymentPresenter paymentPresenter, PaymentMethod2 paymentMethod, int sum, int waitTime) {
        this.owner = paymentPresenter;
        this.paymentMethod = paymentMethod;
        this.sum = sum;
        this.waitTime = waitTime;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object value) {
        PaymentPresenter paymentPresenter = this.owner;
        PaymentMethod2 paymentMethod = this.paymentMethod;
        int sum = this.sum;
        int waitTime = this.waitTime;
        SetBillData setBillData = (SetBillData) value;
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
        Intrinsics.checkNotNullParameter(setBillData, "response");
        // The closed-order check runs before the response error check. A closed order with the
        // feature on is therefore finished even when the response would otherwise count as an
        // error.
        if (setBillData.isOrderClosed() && ((Boolean) paymentPresenter.features.getState().value).booleanValue()) {
            ActionLogger.logServerOrder(R.string.log_order_closed_by_set_bill, paymentPresenter.getSelfEmployedLink());
            paymentPresenter.updateActiveOrderDataUseCase.reserve();
            paymentPresenter.onOrderFinished();
            paymentPresenter.loadBill();
        } else if (!paymentPresenter.responseManager.checkResponseError((ProgressView2) paymentPresenter.view, setBillData) || setBillData.getResult() != 1) {
            paymentPresenter.crashlytics.log(Intrinsics.stringPlus("JSON from setBill response:\n", paymentPresenter.gson.toJson(setBillData)));
            paymentPresenter.onPaymentError(new Exception("Error in setBill response"), paymentMethod);
        } else {
            Logger.logger.debug(Intrinsics.stringPlus("set bill response success, paymentMethod ", paymentMethod));
            ActionLogger.logServerOrder(R.string.log_order_payment_setbill_success, paymentPresenter.getSelfEmployedLink());
            // Cash and bonus send the finish request directly and differ only in the fourth
            // argument: 0 for cash and 1 for bonus. Every other method requests the order status
            // with 3 and logs the payment action instead.
            switch (paymentMethod) {
                case CASH:
                    paymentPresenter.sendOrderFinish(paymentPresenter.getSelfEmployedLink(), waitTime, sum, 0, PaymentMethod2.CASH);
                    break;
                case BONUS:
                    paymentPresenter.sendOrderFinish(paymentPresenter.getSelfEmployedLink(), waitTime, sum, 1, PaymentMethod2.BONUS);
                    break;
                default:
                    paymentPresenter.requestOrderStatus(3);
                    ActionLogger.logServerOrder(driver.session.ActionLogger.getStringResId(paymentPresenter.actionLogManager.getPaymentActionType(paymentMethod, true)), paymentPresenter.getSelfEmployedLink());
                    break;
            }
        }
    }
}
