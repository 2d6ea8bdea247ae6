package app.camera2;

import app.order4.ActiveOrder;
import app.waypoint.DeliveryInfoB2C;

/** The delivery route of an active order, as DispatchingObserver's delivery status reads it. */
public final class RouteProvider {

    private RouteProvider() {
    }

    /** The order's B2C delivery info: its delivery items; null for an order without one. */
    public static DeliveryInfoB2C getDeliveryInfo(ActiveOrder activeOrder) {
        return activeOrder.getOrder().getDetails().getDeliveryInfoB2C();
    }
}
