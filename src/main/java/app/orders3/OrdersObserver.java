/*
 * LiveData observer for OrdersFragment, chosen by kind. Kind 0 hands each new order list to the
 * adapter. Any other kind treats a Unit signal as a request to scroll the list back to its first
 * item.
 */
package app.orders3;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersObserver implements Observer {
    public final int kind;
    public final OrdersFragment owner;

    public OrdersObserver(OrdersFragment ordersFragment, int i) {
        this.kind = i;
        this.owner = ordersFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                OrdersFragment ordersFragment = this.owner;
                List list = (List) obj;
                int i = OrdersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                OrdersAdapter ordersAdapter = ordersFragment.getOrdersAdapter();
                // A null list becomes EmptyList, so the adapter is cleared instead of receiving
                // null.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                ordersAdapter.submitList(list);
                return;
            default:
                OrdersFragment ordersFragment2 = this.owner;
                Unit unit = (Unit) obj;
                int i2 = OrdersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ordersFragment2, "this$0");
                RecyclerView recyclerView = ordersFragment2.ordersRecyclerView;
                // With no RecyclerView attached the scroll request is dropped, not kept for later.
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    return;
                }
                return;
        }
    }
}
