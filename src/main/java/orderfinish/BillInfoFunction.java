/*
 * Maps each tick of an upstream stream (a Long) to a new bill-info request for the order, using
 * the bill and wait time captured at construction. Before building the request it logs the
 * outgoing parameters through ActionLogger, keyed by the presenter's self-employed link. It then
 * returns a stream that applies BillInfoMapper to the callable's result and runs on the
 * presenter's io scheduler. Each call builds a new stream that carries the same captured values.
 */
package orderfinish;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.driver.gateway.BillApiHolder;
import app.driver.gateway.BillInfoCallable;
import app.driver.gateway.BillInfoMapper;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import yj.b_2;
import io.reactivex.functions.Function;

public final class BillInfoFunction implements Function {
    public final int bill;
    public final PaymentPresenter owner;
    public final int waitTime;

    public BillInfoFunction(PaymentPresenter paymentPresenter, int bill, int waitTime) {
        this.owner = paymentPresenter;
        this.bill = bill;
        this.waitTime = waitTime;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        PaymentPresenter paymentPresenter = this.owner;
        int bill = this.bill;
        int waitTime = this.waitTime;
        // The tick is only null-checked, and its number never affects the request.
        Long tick = (Long) value;
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        Intrinsics.checkNotNullParameter(tick, "it");
        BillApiHolder billApiHolder = paymentPresenter.apiTaximeterManager;
        String selfEmployedLink = paymentPresenter.getSelfEmployedLink();
        Integer waitTimeValue = Integer.valueOf(waitTime);
        Objects.requireNonNull(billApiHolder);
        LogParams requestParams = new LogParams();
        requestParams.putString("order_id", selfEmployedLink);
        requestParams.putString("bill", String.valueOf(bill));
        // return_old is always logged as "0", which matches the 0 passed to BillInfoMapper below.
        requestParams.putString("return_old", String.valueOf(0));
        requestParams.putString("wait_time", String.valueOf(waitTimeValue));
        LogParams orderParams = new LogParams();
        orderParams.putString("order_id", selfEmployedLink);
        ActionLogger.logServerRequest("getBillInfo", requestParams, orderParams);
        BillInfoCallable billInfoCallable = BillInfoCallable.BILL_INFO_REQUEST;
        // subscribeOn moves the request work onto the io scheduler, away from the thread that
        // subscribes.
        return new b_2<>(billInfoCallable, 1).map(new BillInfoMapper(billApiHolder, selfEmployedLink, bill, 0, waitTimeValue)).subscribeOn(paymentPresenter.schedulerProvider.io());
    }
}
