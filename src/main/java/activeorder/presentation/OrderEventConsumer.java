/*
 * Routes one callback value to one of five actions on the shared OrderViewModel, chosen by the
 * kind fixed at construction. Kind 0 starts paid waiting. Kind 1 forwards the current order to a
 * single-event live data when the value is true. Kind 2 sends an analytics event when the value is
 * true. Kind 3 pushes a navigation trigger, and any other kind pushes a navigator state into
 * navigationSubject.
 */
package activeorder.presentation;

import com.google.android.play.core.assetpacks.q1_2;

import analytics4.Tracker;
import analytics4.VersionedEvent;
import app.livedata.SingleEventLiveData;
import app.order3.ActiveOrderNavigatorState;
import app.order4.ActiveOrder;
import app.order4.Address;
import app.order4.Order;
import driver.navigation.NavigationTrigger;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import orderpoints.OrderPoints;

import java.util.Map;

/**
 * Callbacks of the order screen; kind selects the action.
 */
public final class OrderEventConsumer implements oj.f_2 {
    /**
     * Values 0 to 3 each pick their own branch; every other value, negative ones included, falls
     * to the default branch, so that branch's value must be an ActiveOrderNavigatorState.
     */
    public final int kind;
    public final OrderViewModel owner;

    @Override
    public final void d(Object value) {
        switch (kind) {
            case 0:
                OrderViewModel owner = (OrderViewModel) this.owner;
                // The incoming value is ignored; the use case always gets true.
                owner.paidWaitingUseCase.execute(true);
                return;
            case 1:
                owner = (OrderViewModel) this.owner;
                Boolean shouldStart = (Boolean) value;
                // The value is unboxed here, so a null Boolean throws NullPointerException instead
                // of being treated as false.
                if (shouldStart) {
                    ActiveOrder activeOrder = owner.getActiveOrderData().getValue();
                    // Before any active order is loaded, a true value sends nothing.
                    if (activeOrder != null) {
                        q1_2 orderIdHolder = owner.orderIdHolder;
                        Order order = activeOrder.getOrder();
                        ((SingleEventLiveData)orderIdHolder.a).k(order);
                    }
                }
                return;
            case 2:
                owner = (OrderViewModel) this.owner;
                Boolean isOnDestination = (Boolean) value;
                // areEqual accepts null, so both null and false skip the event without unboxing.
                if (Intrinsics.areEqual(isOnDestination, Boolean.TRUE)) {
                    Tracker tracker = owner.analyticsTracker;
                    Pair[] pairs = new Pair[2];
                    String orderId = owner.getOrderId();
                    pairs[0] = new Pair<>("order_id", orderId);
                    Address destination = OrderPoints.currentPoint(owner.getActiveOrder());
                    // When no current point exists, the destination_point_Id parameter is sent as
                    // null rather than left out.
                    String destinationPointId = destination == null ? null : destination.hashId;
                    pairs[1] = new Pair<>("destination_point_Id", destinationPointId);
                    Map params = mk.g0_2.e0(pairs);
                    tracker.track(new VersionedEvent("Order - Stage - Detected On Destination Point", params, 1, false, false, false));
                }
                return;
            case 3:
                owner = (OrderViewModel) this.owner;
                NavigationTrigger trigger = (NavigationTrigger) value;
                owner.getNavigationEvent().l(trigger);
                return;
            default:
                owner = (OrderViewModel) this.owner;
                ActiveOrderNavigatorState state = (ActiveOrderNavigatorState) value;
                owner.navigationSubject.onNext(state);
                return;
        }
    }

    public OrderEventConsumer(OrderViewModel owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
