/*
 * Two callbacks share this class, both bound to a requested order id and an
 * OrderLocationSubscriber. The callback for any nonzero kind receives a disposable: when the
 * requested id differs from the subscriber's current one, it retargets the subscriber and resends
 * its subscription. The kind 0 callback receives each TrackerLocatorData and reports data whose
 * order id differs from the requested id. It does not drop that data.
 */
package app.runtime.dispatch;

import driver.logging.EventLogger;
import app.inject2.LogParams;
import ru.zennomex.driver.R;
import app.messages.TrackerLocatorData;

/**
 * Callbacks for the tracker locator stream of one order.
 */
public final class LocatorDataConsumer implements oj.f_2 {

    /**
     * 0 selects the data check, and every other value selects the order switch.
     */
    public final int kind;

    public final String orderId;

    public final OrderLocationSubscriber subscriber;

    public LocatorDataConsumer(String orderId, OrderLocationSubscriber tracker, int kind) {
        this.kind = kind;
        this.orderId = orderId;
        this.subscriber = tracker;
    }

    @Override
    public final void d(Object obj) {
        switch (kind) {
            case 0:
                String queriedOrderId = this.orderId;
                OrderLocationSubscriber orderLocationSubscriber = this.subscriber;
                TrackerLocatorData trackerLocatorData = (TrackerLocatorData) obj;
                wk.j_2.e(queriedOrderId, "$orderId");
                wk.j_2.e(orderLocationSubscriber, "this$0");
                // Mismatched data is sent to the event logger and to t11.a_2.a.e, but it is not
                // filtered here and still reaches the trace line below.
                if (!wk.j_2.a(trackerLocatorData.getOrderId(), queriedOrderId)) {
                    EventLogger eventLogger = orderLocationSubscriber.errorNotifier;
                    LogParams params = new LogParams();
                    // Brackets around each id make an empty id show up as [] in the logged values.
                    params.putString("orderId", "[" + queriedOrderId + "]");
                    params.putString("current orderId", "[" + orderLocationSubscriber.orderId + "]");
                    eventLogger.sendEventById(R.string.log_tracker_get_data_observal_with_wrong_order_id, params, eventLogger.currentSession());
                    String message = "LocatorData with order id: [" + queriedOrderId + "] queried, but current order id is: [" + orderLocationSubscriber.orderId + "]";
                    t11.a_2.a.e(new IllegalStateException(message));
                }
                t11.a_2.a.a(wk.j_2.j("Next tracker location ", trackerLocatorData.getOrderId()), new Object[0]);
                return;
            default:
                String requestedOrderId = this.orderId;
                OrderLocationSubscriber orderLocationSubscriber2 = this.subscriber;
                nj.b_2 disposable = (nj.b_2) obj;
                wk.j_2.e(requestedOrderId, "$orderId");
                wk.j_2.e(orderLocationSubscriber2, "this$0");
                // Switches the subscription when another order is requested
                if (!wk.j_2.a(requestedOrderId, orderLocationSubscriber2.orderId)) {
                    // The id is updated before sendSubscription so the subscription goes out for
                    // the new order. Requesting the current order again sends nothing.
                    orderLocationSubscriber2.orderId = requestedOrderId;
                    orderLocationSubscriber2.sendSubscription();
                }
                return;
        }
    }
}
