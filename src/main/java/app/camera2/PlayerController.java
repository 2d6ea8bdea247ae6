package app.camera2;

import app.order4.ActiveOrder;

/** Whether an active order goes through the delivery stages (DispatchingObserver's delivery status). */
public final class PlayerController {

    private PlayerController() {
    }

    /** True for an order on a delivery tariff. */
    public static boolean isDeliveryEnabled(ActiveOrder activeOrder) {
        return activeOrder.getOrder().getDetails().isDeliveryTariff();
    }
}
