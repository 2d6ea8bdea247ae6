/*
 * Handles clicks for OrderRateClientRedesignFragment, with caseIndex choosing the action. Index 0
 * calls the fragment's showRateClient. Any other index sends a rating of 2 through the fragment's
 * ClientRatePresenter for that presenter's order id.
 */
package app.rating;

import android.view.View;

import wk.j_2;

public final class OrderClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int caseIndex;
    public final OrderRateClientRedesignFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                OrderRateClientRedesignFragment ownerFragment = this.owner;
                j_2.e(ownerFragment, "this$0");
                ownerFragment.showRateClient();
                break;
            }
            default: {
                OrderRateClientRedesignFragment ownerFragment = this.owner;
                j_2.e(ownerFragment, "this$0");
                ClientRatePresenter clientRatePresenter = ownerFragment.getViewModel();
                String orderId = clientRatePresenter.orderId;
                // The rating is sent only when the presenter's orderId has been set. Otherwise
                // control passes to j_2.l with the field name, and the method ends by throwing
                // instead of returning.
                if (orderId != null) {
                    clientRatePresenter.sendRate(orderId, 2);
                    break;
                }
                j_2.l("orderId");
                throw null;
            }
        }
    }

    public OrderClickListener(OrderRateClientRedesignFragment orderRateClientRedesignFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = orderRateClientRedesignFragment;
    }
}
