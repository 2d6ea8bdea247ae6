/*
 * Forwards a Unit emission from a LiveData to the owning fragment. Kind 0 calls the
 * finish-order-confirmed handler, and any other kind calls the dismiss handler. The emitted value
 * only acts as a signal: it is cast and then ignored.
 */
package orderfinish;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BillScreenObserver implements Observer {
    // 0: finish order confirmed, otherwise dismiss
    public final int kind;
    public final OrderFinishFragment owner;

    /**
     * kind is final, so a single instance triggers the same fragment action on every emission it
     * observes.
     */
    public BillScreenObserver(OrderFinishFragment orderFinishFragment, int kind) {
        this.kind = kind;
        this.owner = orderFinishFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                OrderFinishFragment orderFinishFragment = this.owner;
                Unit unit = (Unit) value;
                OrderFinishFragment.Companion companion = OrderFinishFragment.COMPANION;
                Intrinsics.checkNotNullParameter(orderFinishFragment, "this$0");
                orderFinishFragment.onFinishOrderConfirmed();
                return;
            }
            default: {
                OrderFinishFragment orderFinishFragment = this.owner;
                Unit unit = (Unit) value;
                OrderFinishFragment.Companion companion = OrderFinishFragment.COMPANION;
                Intrinsics.checkNotNullParameter(orderFinishFragment, "this$0");
                orderFinishFragment.onDismiss();
                return;
            }
        }
    }
}
