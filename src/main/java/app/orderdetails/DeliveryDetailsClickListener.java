/*
 * Click listener for a DeliveryDetailsCardView. Kind 0 runs the card's close-button callback, and
 * any other kind runs its input-code-button callback.
 */
package app.orderdetails;

import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.DeliveryDetailsCardView;

import wk.j_2;

public final class DeliveryDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final DeliveryDetailsCardView view;

    public DeliveryDetailsClickListener(DeliveryDetailsCardView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeliveryDetailsCardView deliveryView = this.view;
                int extraPaddingTop = DeliveryDetailsCardView.extraPaddingTop;
                j_2.e(deliveryView, "this$0");
                // The getter's result is invoked here with no null check.
                deliveryView.getOnCloseButtonClickListener().invoke();
                return;
            default:
                DeliveryDetailsCardView deliveryView2 = this.view;
                int extraPaddingTop2 = DeliveryDetailsCardView.extraPaddingTop;
                j_2.e(deliveryView2, "this$0");
                // Same direct invocation, this time for the input-code callback.
                deliveryView2.getOnInputCodeButtonClickListener().invoke();
                return;
        }
    }
}
