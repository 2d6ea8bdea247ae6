/*
 * Handles values emitted for the active order view model, by kind. Kind 0 forwards the isLoading
 * flag of an ActiveOrderLoadingState to loadingState. Kind 1 and every other kind treat the value
 * as a Throwable, log it wrapped in an Exception, and signal the view model.
 */
package activeorder.ui;

import app.livedata.SingleEventLiveData;
import app.order.model.ActiveOrderLoadingState;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.network.exceptions.NetworkException;

public final class ErrorConsumer implements oj.f_2 {
    public final int kind;
    public final ActiveOrderViewModel owner;

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0: {
                ActiveOrderViewModel activeOrderViewModel = this.owner;
                ActiveOrderLoadingState activeOrderLoadingState = (ActiveOrderLoadingState) obj;
                wk.j_2.e(activeOrderViewModel, "this$0");
                activeOrderViewModel.loadingState.k(activeOrderLoadingState.isLoading);
                return;
            }
            case 1: {
                ActiveOrderViewModel activeOrderViewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                wk.j_2.e(activeOrderViewModel, "this$0");
                t11.a_2.a.e(new Exception(throwable));
                // Kind 1 shows the generic order-opening error message resource.
                activeOrderViewModel.messageRes.k(R.string.activeоrder_error_opening_order);
                return;
            }
            default: {
                ActiveOrderViewModel activeOrderViewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                wk.j_2.e(activeOrderViewModel, "this$0");
                t11.a_2.a.e(new Exception(throwable));
                // Other kinds signal errorMessages with null for every error, and also hand
                // NetworkException instances to the network error stream. Other throwables stop
                // here.
                activeOrderViewModel.errorMessages.k(null);
                if (throwable instanceof NetworkException) {
                    ((SingleEventLiveData) activeOrderViewModel.getNetworkErrors()).k(throwable);
                    return;
                }
                return;
            }
        }
    }

    public ErrorConsumer(ActiveOrderViewModel activeOrderViewModel, int kind) {
        this.kind = kind;
        this.owner = activeOrderViewModel;
    }
}
