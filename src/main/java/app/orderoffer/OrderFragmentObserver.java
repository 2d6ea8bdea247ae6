/*
 * LiveData observer for OrderOfferFragment: kind 0 watches an expiry flag and kind 1 a timer
 * maximum.
 */
package app.orderoffer;

import androidx.lifecycle.Observer;

import app.orderoffer2.OrderOfferView;

public final class OrderFragmentObserver implements Observer {
    public final int kind;
    public final OrderOfferFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BaseOrderOfferFragment fragment = this.fragment;
                Boolean expired = (Boolean) value;
                // Only TRUE triggers onTimerExpired; false and null are ignored.
                if (Boolean.TRUE.equals(expired)) {
                    fragment.presenter.onTimerExpired();
                }
                return;
            }
            default: {
                OrderOfferFragment fragment = this.fragment;
                Integer max = (Integer) value;
                OrderOfferView timerView = fragment.getOrderOfferView();
                // When getOrderOfferView returns null, the value is dropped, not kept for later.
                if (timerView != null) {
                    timerView.setTimerMax(max);
                }
                return;
            }
        }
    }

    public OrderFragmentObserver(OrderOfferFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
