/*
 * Handles order-flow callbacks for an OrderOfferManager, picking the branch by a kind passed to
 * the constructor. Kind 0 stores the last source on the manager and mirrors whether it exists into
 * the static Tracker.activeOrder. Kinds 1 and 2 log an error tagged with that stored source. Any
 * other kind shows the next offer.
 */
package driver.session;

import app.common.Optional;

import kotlin.Unit;

import analytics4.Tracker;

public final class OrderFlowHandler implements oj.f_2 {
    public final int kind;
    public final OrderOfferManager manager;

    @Override
    public final void d(Object value) {
        switch (kind) {
            case 0:
                {
                    OrderOfferManager manager = this.manager;
                    Optional source = (Optional) value;
                    // An empty Optional clears lastSource and sets activeOrder to false.
                    String lastSource = manager.lastSource = (String) source.value;
                    Tracker.activeOrder = lastSource != null;
                    return;
                }
            case 1:
                {
                    OrderOfferManager manager = this.manager;
                    // Kinds 1 and 2 do the same thing; lastSource is null until kind 0 has stored
                    // one.
                    manager.logOrderError((Throwable) value, manager.lastSource);
                    return;
                }
            case 2:
                {
                    OrderOfferManager manager = this.manager;
                    manager.logOrderError((Throwable) value, manager.lastSource);
                    return;
                }
            default:
                {
                    OrderOfferManager manager = this.manager;
                    Unit unit = (Unit) value;
                    Object[] args = new Object[0];
                    t11.a_2.a.a("orderFinishedEventReceived", args);
                    manager.showNextOffer();
                    return;
                }
        }
    }

    /**
     * kind is not checked here; any value other than 0, 1 or 2 takes the default branch.
     */
    public OrderFlowHandler(OrderOfferManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }
}
