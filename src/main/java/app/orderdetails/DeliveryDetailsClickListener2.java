/*
 * Forwards a click to one of two callbacks on a DeliveryDetailsCardView, chosen by kind at
 * construction: 0 runs the call-button listener, and any other value runs the what-code listener.
 * Each listener is fetched from the card at click time, not captured when the listener object is
 * built.
 */
package app.orderdetails;

import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.DeliveryDetailsCardView;

public final class DeliveryDetailsClickListener2 implements View.OnClickListener {
    // 0: call button, otherwise the "what code" button
    public final int kind;
    public final DeliveryDetailsCardView card;

    public DeliveryDetailsClickListener2(DeliveryDetailsCardView deliveryDetailsCardView, int i) {
        this.kind = i;
        this.card = deliveryDetailsCardView;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                card.getOnCallButtonClickListener().invoke();
                return;
            default:
                card.getOnWhatCodeButtonClickListener().invoke();
                return;
        }
    }
}
