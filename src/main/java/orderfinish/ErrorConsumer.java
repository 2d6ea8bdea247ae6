/*
 * Serves as the error callback for PaymentPresenter streams, with kind choosing which handler
 * receives the Throwable. Kind 0 reports an order-status failure. Kind 1 treats the error as a
 * network error. Kind 2 handles a failed receipt-link request on the spot. Any other kind reports
 * a failure to change the bill info.
 */
package orderfinish;

import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.R;
import ru.zennomex.driver.model.data.log.OrderLog;
import ru.zennomex.driver.model.data.log.UserLog;

import app.inject2.ActionLogger;
import logging.Logger;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    // selects which error handler of the presenter runs
    public final int kind;
    public final PaymentPresenter owner;

    public ErrorConsumer(PaymentPresenter paymentPresenter, int kind) {
        this.kind = kind;
        this.owner = paymentPresenter;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                PaymentPresenter paymentPresenter = this.owner;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                paymentPresenter.onOrderStatusError(throwable, false);
                return;
            }
            case 1:
                this.owner.handleNetworkError((Throwable) value);
                return;
            case 2: {
                PaymentPresenter paymentPresenter = this.owner;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
                // The error is logged twice: once wrapped in an Exception for the general logger,
                // and once attached to an OrderLog keyed by the self-employed link for the server
                // action log.
                Logger.logger.error(new Exception(error));
                Intrinsics.checkNotNullExpressionValue(error, "error");
                UserLog log = new OrderLog(paymentPresenter.getSelfEmployedLink());
                log.setAndroidError(error);
                ActionLogger.logServerErrorUserLog(R.string.log_server_self_employed_receipt_link_error, log);
                // An empty string goes to showRewardsText here, where a successful receipt-link
                // response would pass the link itself.
                paymentPresenter.showRewardsText("");
                return;
            }
            default:
                this.owner.onChangedBillInfoError((Throwable) value);
                return;
        }
    }
}
