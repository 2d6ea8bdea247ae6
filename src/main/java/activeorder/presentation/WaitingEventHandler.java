/*
 * Reacts to callbacks for an OrderCancelViewModel, with one reaction per variant. Depending on the
 * variant it posts to cancelEnabledEvent, shows the motivation change dialog, forwards an error,
 * refreshes the cancel order, or derives communicationTitle from a tick.
 */
package activeorder.presentation;

import app.order3.OrderCancelEntity;

public final class WaitingEventHandler implements oj.f_2 {
    // Selects which of the merged callbacks this instance runs
    public final int variant;
    public final OrderCancelViewModel owner;

    public WaitingEventHandler(OrderCancelViewModel orderCancelViewModel, int i) {
        this.variant = i;
        this.owner = orderCancelViewModel;
    }

    @Override
    public final void d(Object obj) {
        // Set only in variant 4, where it records that the points value is negative.
        boolean z = false;
        switch (this.variant) {
            // Variant 0 receives a Throwable and posts FALSE, and variant 2 receives an nj.b_2
            // value and posts TRUE. Neither variant reads the received object.
            case 0:
                OrderCancelViewModel orderCancelViewModel = this.owner;
                Throwable th = (Throwable) obj;
                wk.j_2.e(orderCancelViewModel, "this$0");
                orderCancelViewModel.cancelEnabledEvent.postValue(Boolean.FALSE);
                return;
            case 1:
                OrderCancelViewModel orderCancelViewModel5 = this.owner;
                OrderCancelViewModel.CancelResponseWrapper cancelResponseWrapper2 = (OrderCancelViewModel.CancelResponseWrapper) obj;
                wk.j_2.e(orderCancelViewModel5, "this$0");
                wk.j_2.d(cancelResponseWrapper2, "it");
                orderCancelViewModel5.showMotivationChangeDialog(cancelResponseWrapper2);
                return;
            case 2:
                OrderCancelViewModel orderCancelViewModel2 = this.owner;
                nj.b_2 disposable = (nj.b_2) obj;
                wk.j_2.e(orderCancelViewModel2, "this$0");
                orderCancelViewModel2.cancelEnabledEvent.postValue(Boolean.TRUE);
                return;
            case 3:
                OrderCancelViewModel.onCancelOrderError(this.owner, (Throwable) obj);
                return;
            case 4:
                OrderCancelViewModel orderCancelViewModel3 = this.owner;
                Long l = (Long) obj;
                wk.j_2.e(orderCancelViewModel3, "this$0");
                // Ticks that arrive while isCancelInProgress is false are ignored.
                if (orderCancelViewModel3.isCancelInProgress) {
                    Boolean bool = orderCancelViewModel3.dialogSource.isWaitTimeUp.getValue();
                    OrderCancelEntity orderCancelInfo = orderCancelViewModel3.dialogSource.orderCancelInfo.getValue();
                    Integer valueOf = orderCancelInfo == null ? null : orderCancelInfo.getLosePoints();
                    Object[] objArr = new Object[0];
                    t11.a_2.a.a("isWaitingTimeUp: " + bool + ", points: " + valueOf, objArr);
                    // Returns early unless the comparison with FALSE holds and points exist. A
                    // null wait-time flag or a missing OrderCancelEntity posts nothing.
                    if (!wk.j_2.a(bool, Boolean.FALSE) || valueOf == null) {
                        return;
                    }
                    // Only a negative points value is posted as text. For example, -3 posts "-3",
                    // while 0 or 5 posts an empty string.
                    if (valueOf.intValue() < 0) {
                        z = true;
                    }
                    String num = z ? valueOf.toString() : "";
                    orderCancelViewModel3.communicationTitle.postValue(num);
                    return;
                }
                return;
            case 5:
                // Variant 5 sends the Throwable to handleError, while variant 3 goes through the
                // static onCancelOrderError instead.
                this.owner.handleError((Throwable) obj);
                return;
            default:
                OrderCancelViewModel orderCancelViewModel6 = this.owner;
                // Reached for variant 6 and above. The String is cast but not read, and each value
                // triggers refreshCancelOrder.
                String str = (String) obj;
                wk.j_2.e(orderCancelViewModel6, "this$0");
                orderCancelViewModel6.refreshCancelOrder();
                return;
        }
    }
}
