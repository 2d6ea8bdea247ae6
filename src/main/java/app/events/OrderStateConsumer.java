/*
 * Updates DriverNotifier from RxJava emissions. With classId 0 the value is ignored and the
 * notifier's offerSuppressed flag is set. With any other classId the value is read as an Optional
 * of OrderStatusData, and notification ids 5, 3, 9 and 19 are cancelled depending on the order
 * status.
 */
package app.events;

import app.common.Optional;
import app.order3.OrderStatus2;

import orders.model.OrderStatusData;

import io.reactivex.functions.Consumer;

public final class OrderStateConsumer implements Consumer {
    // Selects which of the two callbacks this instance runs.
    public final int classId;
    public final DriverNotifier notifier;

    public OrderStateConsumer(DriverNotifier notifier, int classId) {
        this.classId = classId;
        this.notifier = notifier;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                this.notifier.offerSuppressed = true;
                return;
            default:
                {
                    DriverNotifier driverNotifier = this.notifier;
                    Optional optional = (Optional) obj;
                    OrderStatusData orderStatusData = (OrderStatusData) optional.value;
                    if (orderStatusData == null) {
                        // With no order status present, all four ids that the checks below cover
                        // are cancelled together.
                        driverNotifier.cancelNotifications(5, 3, 9, 19);
                    } else {
                        OrderStatus2 status = orderStatusData.orderStatus;
                        // Worked cases: ON_WAY cancels 5 and 9, then 19 and 3. ASSIGNED cancels
                        // only 9. READY_FOR_COLLECTION cancels only 5.
                        if (status != OrderStatus2.ASSIGNED) {
                            driverNotifier.cancelNotifications(5);
                        }
                        if (status != OrderStatus2.READY_FOR_COLLECTION) {
                            driverNotifier.cancelNotifications(9);
                        }
                        if (status == OrderStatus2.ON_WAY) {
                            driverNotifier.cancelNotifications(19, 3);
                        }
                    }
                    return;
                }
        }
    }
}
