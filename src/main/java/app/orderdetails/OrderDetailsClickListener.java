/*
 * Click listener that maps kind to a callback of an OrderDetailsBottomSheetView. 0 runs
 * onPaidWaitingClickListener and 1 runs onHeaderClickListener. Any other value runs
 * onAddressSearchClickListener.
 */
package app.orderdetails;

import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView;

import wk.j_2;

public final class OrderDetailsClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1, negative ones included, fall through to the address search
     * callback.
     */
    public final int kind;
    public final OrderDetailsBottomSheetView view;

    public OrderDetailsClickListener(OrderDetailsBottomSheetView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderDetailsBottomSheetView orderDetailsView = this.view;
                float defaultValue = OrderDetailsBottomSheetView.CONTENT_SLIDE_DISTANCE;
                j_2.e(orderDetailsView, "this$0");
                // Each branch invokes the getter's result directly, with no null check of its own.
                orderDetailsView.getOnPaidWaitingClickListener().invoke();
                return;
            case 1:
                OrderDetailsBottomSheetView orderDetailsView2 = this.view;
                float defaultValue2 = OrderDetailsBottomSheetView.CONTENT_SLIDE_DISTANCE;
                j_2.e(orderDetailsView2, "this$0");
                orderDetailsView2.getOnHeaderClickListener().invoke();
                return;
            default:
                OrderDetailsBottomSheetView orderDetailsView3 = this.view;
                float defaultValue3 = OrderDetailsBottomSheetView.CONTENT_SLIDE_DISTANCE;
                j_2.e(orderDetailsView3, "this$0");
                orderDetailsView3.getOnAddressSearchClickListener().invoke();
                return;
        }
    }
}
