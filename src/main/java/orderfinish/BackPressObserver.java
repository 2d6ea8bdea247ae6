/*
 * Routes a LiveData emission to one of two handlers on the owning fragment, chosen by the kind
 * fixed at construction. The emitted value carries no data; it is only cast to Unit and then
 * ignored. Each instance stays bound to one fragment and one action for its whole life.
 */
package orderfinish;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressObserver implements Observer {
    // 0: back pressed, otherwise retry payment
    public final int kind;
    public final OrderFinishFragment owner;

    /**
     * Any kind other than 0 selects the retry-payment branch, so kind 0 is the only value that
     * triggers the back-press handler.
     */
    public BackPressObserver(OrderFinishFragment orderFinishFragment, int kind) {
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
                orderFinishFragment.onBackPressed();
                return;
            }
            default: {
                OrderFinishFragment orderFinishFragment = this.owner;
                Unit unit = (Unit) value;
                OrderFinishFragment.Companion companion = OrderFinishFragment.COMPANION;
                Intrinsics.checkNotNullParameter(orderFinishFragment, "this$0");
                orderFinishFragment.onRetryPayment();
                return;
            }
        }
    }
}
