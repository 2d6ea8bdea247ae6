/*
 * Button handler for the orders screen's error view, chosen by kind. Kinds 0 and 1 ask the
 * fragment's view model to refresh. Any other kind instead reports OrderState.OrderDismissed to
 * the fragment's dependencies listener. OrdersStateObserver installs kind 1 for the generic error
 * and kind 2 for backend degradation.
 */
package app.orders3;

import android.view.View;

import app.flow.state.OrderState;
import app.listeners.ResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorClickListener implements View.OnClickListener {
    public final int kind;
    public final OrdersFragment owner;

    public ErrorClickListener(OrdersFragment ordersFragment, int i) {
        this.kind = i;
        this.owner = ordersFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrdersFragment ordersFragment = this.owner;
                int i = OrdersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                ordersFragment.getViewModel().onRefresh();
                return;
            case 1:
                OrdersFragment ordersFragment2 = this.owner;
                int i2 = OrdersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ordersFragment2, "this$0");
                ordersFragment2.getViewModel().onRefresh();
                return;
            default:
                OrdersFragment ordersFragment3 = this.owner;
                int i3 = OrdersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ordersFragment3, "this$0");
                ResultListener resultListener = ordersFragment3.dependencies;
                // dependencies is null until it has been assigned. A click then raises an
                // UninitializedPropertyAccessException that names "mediator", and no dismissal is
                // reported.
                if (resultListener != null) {
                    resultListener.onResult(OrderState.OrderDismissed.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mediator");
                    throw null;
                }
        }
    }
}
