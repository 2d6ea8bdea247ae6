/*
 * Dispatches callbacks for an OrderCancelViewModel by variant, using four of the reactions
 * WaitingEventHandler offers, under different variant numbers.
 */
package activeorder.presentation;

public final class WaitingEventRouter implements oj.f_2 {
    // Selects which of the merged callbacks this instance runs
    public final int variant;
    public final OrderCancelViewModel owner;

    public WaitingEventRouter(OrderCancelViewModel orderCancelViewModel, int i) {
        this.variant = i;
        this.owner = orderCancelViewModel;
    }

    @Override
    public final void d(Object obj) {
        // Variant 0 posts TRUE to cancelEnabledEvent for any received value, and variant 2 posts
        // FALSE for a Throwable. Variant 1 forwards the Throwable to onCancelOrderError, and every
        // other variant shows the motivation change dialog for a CancelResponseWrapper.
        switch (this.variant) {
            case 0:
                OrderCancelViewModel orderCancelViewModel = this.owner;
                nj.b_2 disposable = (nj.b_2) obj;
                wk.j_2.e(orderCancelViewModel, "this$0");
                orderCancelViewModel.cancelEnabledEvent.postValue(Boolean.TRUE);
                return;
            case 1:
                OrderCancelViewModel.onCancelOrderError(this.owner, (Throwable) obj);
                return;
            case 2:
                OrderCancelViewModel orderCancelViewModel2 = this.owner;
                Throwable th = (Throwable) obj;
                wk.j_2.e(orderCancelViewModel2, "this$0");
                orderCancelViewModel2.cancelEnabledEvent.postValue(Boolean.FALSE);
                return;
            default:
                this.owner.showMotivationChangeDialog((OrderCancelViewModel.CancelResponseWrapper) obj);
                return;
        }
    }
}
