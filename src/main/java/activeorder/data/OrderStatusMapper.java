/*
 * Maps active-order events for the screen state provider, with kind choosing the step. Kind 0
 * turns an active order into a new navigator state only when its status differs from the stored
 * one. The other kinds react to a trigger by fetching the order once more. The string argument is
 * a session id for kind 0 and an order id for every other kind.
 */
package activeorder.data;

import driver.navigation.EstimatedRouteData;
import app.common.Optional;
import app.order3.ActiveOrderNavigatorState;
import app.order3.NavigationState;
import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import kotlin.Unit;

public final class OrderStatusMapper implements oj.i_2 {
    public final int kind;
    public final ActiveOrderScreenStateProvider owner;
    public final String sessionId;

    public OrderStatusMapper(ActiveOrderScreenStateProvider activeOrderScreenStateProvider, String str, int i) {
        this.kind = i;
        this.owner = activeOrderScreenStateProvider;
        this.sessionId = str;
    }

    @Override
    public final Object apply(Object obj) {
        Object state;
        Object firstOrder;
        int i = this.kind;
        ActiveOrderScreenStateProvider activeOrderScreenStateProvider = this.owner;
        String id = this.sessionId;
        switch (i) {
            case 0:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                wk.j_2.e(id, "$activeOrderScreenSessionId");
                ActiveOrder activeOrder = (ActiveOrder) obj;
                wk.j_2.e(activeOrder, "activeOrder");
                ActiveOrderNavigatorState navigatorState = activeOrderScreenStateProvider.repository.getSettings(activeOrder.getOrder().getId());
                // With no stored settings the previous status is null, so the first status seen
                // counts as a change.
                OrderStatus2 previousStatus = navigatorState == null ? null : navigatorState.getOrderStatus();
                OrderStatus2 currentStatus = activeOrder.getOrder().getStatus();
                if (previousStatus != currentStatus) {
                    // A status change resets navigation to not requested and tags the new state
                    // with this screen session id.
                    ActiveOrderNavigatorState movement = new ActiveOrderNavigatorState(activeOrder.getOrder().getId(), currentStatus, NavigationState.NAVIGATION_NOT_REQUESTED, id);
                    state = new Optional(movement);
                } else {
                    Optional.Companion companion2 = Optional.Companion;
                    // When the status is unchanged, no new navigator state is produced.
                    state = Optional.EMPTY;
                }
                return state;
            case 1:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                wk.j_2.e(id, "$orderId");
                wk.j_2.e((Unit) obj, "it");
                // take(1) makes each trigger yield only the current order and then complete.
                firstOrder = activeOrderScreenStateProvider.getActiveOrderObservable.execute(id).take(1L);
                return firstOrder;
            case 2:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                wk.j_2.e(id, "$orderId");
                wk.j_2.e((Unit) obj, "it");
                // This is the same refetch as kind 1; the kinds differ only in trigger type, which
                // is Unit here and route data in the default branch.
                firstOrder = activeOrderScreenStateProvider.getActiveOrderObservable.execute(id).take(1L);
                return firstOrder;
            default:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                wk.j_2.e(id, "$orderId");
                wk.j_2.e((EstimatedRouteData) obj, "it");
                firstOrder = activeOrderScreenStateProvider.getActiveOrderObservable.execute(id).take(1L);
                return firstOrder;
        }
    }
}
