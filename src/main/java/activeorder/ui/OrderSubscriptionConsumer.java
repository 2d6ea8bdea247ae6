/*
 * Turns each emitted ActiveOrder into an OpenOrderInfo for orderLiveData, pairing its order with
 * the paid wait info and the two flags fixed at construction. The same captured values are reused
 * for every emission, so different flags or wait info need a new consumer.
 */
package activeorder.ui;

import app.order4.ActiveOrder;
import app.order4.PaidWaitTimeInfo;

public final class OrderSubscriptionConsumer implements oj.f_2 {
    public final ActiveOrderViewModel owner;
    public final boolean request;
    public final PaidWaitTimeInfo paidWaitTimeInfo;
    public final boolean isReplacing;

    @Override
    public final void d(Object obj) {
        ActiveOrderViewModel activeOrderViewModel = this.owner;
        PaidWaitTimeInfo paidWaitTimeInfo = this.paidWaitTimeInfo;
        boolean replacing = this.isReplacing;
        boolean request = this.request;
        ActiveOrder activeOrder = (ActiveOrder) obj;
        wk.j_2.e(activeOrderViewModel, "this$0");
        activeOrderViewModel.orderLiveData.k(new OpenOrderInfo(activeOrder.getOrder(), paidWaitTimeInfo, replacing, request));
    }

    public OrderSubscriptionConsumer(ActiveOrderViewModel activeOrderViewModel, PaidWaitTimeInfo paidWaitTimeInfo, boolean isReplacing, boolean request) {
        this.owner = activeOrderViewModel;
        this.paidWaitTimeInfo = paidWaitTimeInfo;
        this.isReplacing = isReplacing;
        this.request = request;
    }
}
