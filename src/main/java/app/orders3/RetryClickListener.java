/*
 * Click handler that asks the fragment's view model to refresh, and both kinds do exactly the same
 * thing. OrdersStateObserver installs kind 1 as the button of the permission-error view, so a
 * retry there reloads the list like the generic error button.
 */
package app.orders3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final OrdersFragment owner;

    public RetryClickListener(OrdersFragment ordersFragment, int i) {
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
            default:
                OrdersFragment ordersFragment2 = this.owner;
                int i2 = OrdersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ordersFragment2, "this$0");
                ordersFragment2.getViewModel().onRefresh();
                return;
        }
    }
}
