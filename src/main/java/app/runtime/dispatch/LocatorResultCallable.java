/*
 * Serves as the body of a MaybeFromCallable for one tracker message, as MessageMapper builds it.
 * Kind 0 handles a rider-location-unknown message, and any other kind handles a rider-location
 * message. Both read the subscriber's current orderId first and throw IllegalArgumentException if
 * it is null. They then parse the message body, log it as JSON, send a SUCCESS response with the
 * message's type and number, and return a TrackerLocatorData. A parse failure throws before the
 * SUCCESS response, which leaves the error predicate chosen in MessageMapper to handle it.
 */
package app.runtime.dispatch;

import com.google.android.gms.maps.model.LatLng;
import app.messages.TrackerLocatorData;

import java.util.concurrent.Callable;

import ru.zennomex.driver.common.network.api.entity.ws.MessageType;
import ru.zennomex.driver.common.network.api.entity.ws.ResultStatus;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$Message;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageOrderRiderLocation;
import ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageOrderRiderLocationUnknown;

/**
 * Parses a rider location tracker message into {@link TrackerLocatorData} and acknowledges it.
 */
public final class LocatorResultCallable implements Callable {

    /**
     * 0 for the unknown-location message, and any other value for a message that carries a
     * location.
     */
    public final int kind;

    public final OrderLocationSubscriber subscriber;

    public final Tracker$Message message;

    public LocatorResultCallable(OrderLocationSubscriber tracker, Tracker$Message message, int kind) {
        this.kind = kind;
        this.subscriber = tracker;
        this.message = message;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                OrderLocationSubscriber orderLocationSubscriber = this.subscriber;
                Tracker$Message tracker$Message = this.message;
                wk.j_2.e(orderLocationSubscriber, "this$0");
                wk.j_2.e(tracker$Message, "$message");
                String orderId = orderLocationSubscriber.orderId;
                if (orderId != null) {
                    // Position and time are null here. The parsed body is only logged and is never
                    // copied into the result.
                    TrackerLocatorData trackerLocatorData = new TrackerLocatorData(orderId, null, null);
                    Tracker$MessageOrderRiderLocationUnknown parseFrom = Tracker$MessageOrderRiderLocationUnknown.parseFrom(tracker$Message.getBody());
                    t11.a_2.a.a("No rider location message: [%s]", orderLocationSubscriber.getGson().toJson(parseFrom));
                    ResultStatus resultStatus = ResultStatus.SUCCESS;
                    MessageType type = tracker$Message.getType();
                    wk.j_2.d(type, "message.type");
                    // Sent only after parsing and logging succeed, so a body that fails to parse
                    // never gets a SUCCESS response.
                    orderLocationSubscriber.sendResponse(resultStatus, type, tracker$Message.getNumber());
                    return trackerLocatorData;
                }
                // Reached when no order is current. The exception ends the callable and goes to
                // the Maybe's error predicate.
                throw new IllegalArgumentException("OrderId is null");
            }
            default: {
                OrderLocationSubscriber orderLocationSubscriber = this.subscriber;
                Tracker$Message tracker$Message = this.message;
                wk.j_2.e(orderLocationSubscriber, "this$0");
                wk.j_2.e(tracker$Message, "$message");
                String orderId = orderLocationSubscriber.orderId;
                if (orderId != null) {
                    Tracker$MessageOrderRiderLocation.Location location = Tracker$MessageOrderRiderLocation.parseFrom(tracker$Message.getBody()).getLocation();
                    t11.a_2.a.a(wk.j_2.j("Rider location: ", orderLocationSubscriber.getGson().toJson(location)), new Object[0]);
                    // Latitude and longitude become a LatLng, and the location time is boxed as a
                    // Long. The order id is the subscriber's current one, not a value read from
                    // the message.
                    TrackerLocatorData trackerLocatorData = new TrackerLocatorData(orderId, new LatLng(location.getLatitude(), location.getLongitude()), Long.valueOf(location.getTime()));
                    ResultStatus resultStatus = ResultStatus.SUCCESS;
                    MessageType type = tracker$Message.getType();
                    wk.j_2.d(type, "message.type");
                    orderLocationSubscriber.sendResponse(resultStatus, type, tracker$Message.getNumber());
                    return trackerLocatorData;
                }
                throw new IllegalArgumentException("OrderId is null");
            }
        }
    }
}
