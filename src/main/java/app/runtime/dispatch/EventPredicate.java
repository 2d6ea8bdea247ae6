/*
 * Supplies ten shared, stateless RxJava predicates, each an instance fixed to one integer kind,
 * and test casts its argument to the type that kind expects before checking it. The instances are
 * built once when the class loads, two in field initializers and the rest in the static block, so
 * a caller only picks a constant and passes it to a stream filter. A non-null value of the wrong
 * type for the chosen kind fails with a ClassCastException at the cast instead of returning false.
 */
package app.runtime.dispatch;

import app.common.Optional;
import data.delivery.DeliveryPolygonsRepository;
import app.diagnostics2.PingHostsCheck;
import app.events.di.SocketEvent;
import io.reactivex.functions.Predicate;
import ride.order.state.SheetState;
import ru.zennomex.api.v2.model.DriverAppSettings;
import ru.zennomex.api.v3.model.DeliveryPolygons;
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent;

/**
 * Stateless stream filters; {@code kind} selects which check is applied.
 */
public final class EventPredicate implements Predicate {

    /**
     * Kind 0 passes only Opened, Closed and Failure socket events, and drops any other SocketEvent
     * subtype.
     */
    public static final EventPredicate SOCKET_STATE_CHANGED = new EventPredicate(0);

    public static final EventPredicate IS_TRUE = new EventPredicate(1);

    /**
     * Runs the same test as IS_TRUE (kind 1) under its own kind number, so the two behave alike.
     */
    public static final EventPredicate IS_TRUE_SECOND;

    public static final EventPredicate IS_ILLEGAL_THREAD_STATE;

    public static final EventPredicate SETTINGS_NOT_EMPTY;

    public static final EventPredicate DELIVERY_POLYGONS_LOADED;

    public static final EventPredicate IS_INITIAL_SLIDER_STATE;

    public static final EventPredicate ZONE_POLYGONS_LOADED;

    public static final EventPredicate SOCKET_CONNECTED;

    public static final EventPredicate HAS_ORDER_ID;

    /**
     * Set once in the constructor. Values 0 to 8 pick an explicit case in test, and every other
     * value, 9 included, falls to the Optional check.
     */
    public final int kind;

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        // result starts true so the settings case only has to clear it, and connected starts false
        // so the network-event case only has to set it.
        boolean result = true;
        boolean connected = false;
        switch (kind) {
            case 0:
                SocketEvent socketEvent = (SocketEvent) obj;
                wk.j_2.e(socketEvent, "event");
                result = false;
                if ((socketEvent instanceof SocketEvent.Opened) || (socketEvent instanceof SocketEvent.Closed) || (socketEvent instanceof SocketEvent.Failure)) {
                    return true;
                }
                return result;
            case 1:
                Boolean bool = (Boolean) obj;
                wk.j_2.e(bool, "it");
                return bool.booleanValue();
            case 2:
                Boolean bool2 = (Boolean) obj;
                wk.j_2.e(bool2, "it");
                return bool2.booleanValue();
            case 3:
                Throwable throwable = (Throwable) obj;
                kotlin.text.Regex pingPattern = PingHostsCheck.PING_PATTERN;
                wk.j_2.e(throwable, "throwable");
                // Passes IllegalThreadStateException and its subclasses, and filters out every
                // other throwable.
                return throwable instanceof IllegalThreadStateException;
            case 4:
                DriverAppSettings driverAppSettings = (DriverAppSettings) obj;
                wk.j_2.e(driverAppSettings, "it");
                // Passes only settings that carry at least one value
                if (driverAppSettings.isLightIndication() == null && driverAppSettings.getNavigator() == null && driverAppSettings.getRequestTime() == null && driverAppSettings.isSoundNotification() == null && driverAppSettings.getTheme() == null && driverAppSettings.isVibration() == null) {
                    result = false;
                }
                return result;
            case 5:
                DeliveryPolygons deliveryPolygons = (DeliveryPolygons) obj;
                DeliveryPolygons deliveryPolygons2 = DeliveryPolygonsRepository.EMPTY_POLYGONS;
                wk.j_2.e(deliveryPolygons, "it");
                // Compares by reference against the repository's shared EMPTY_POLYGONS sentinel,
                // so an empty object built separately still passes.
                if (deliveryPolygons != DeliveryPolygonsRepository.EMPTY_POLYGONS) {
                    return true;
                }
                return false;
            case 6:
                SheetState sheetState = (SheetState) obj;
                wk.j_2.e(sheetState, "it");
                // Passes only InitialSliderState sheets and drops every other sheet state.
                return sheetState instanceof SheetState.InitialSliderState;
            case 7:
                DeliveryPolygons deliveryPolygons3 = (DeliveryPolygons) obj;
                DeliveryPolygons deliveryPolygons4 = DeliveryPolygonsRepository.EMPTY_POLYGONS;
                wk.j_2.e(deliveryPolygons3, "it");
                // The zones' polygons come from the same repository as kind 5's, so the sentinel
                // is the same.
                return deliveryPolygons3 != DeliveryPolygonsRepository.EMPTY_POLYGONS;
            case 8:
                GetMessagesNetworkEvent getMessagesNetworkEvent = (GetMessagesNetworkEvent) obj;
                wk.j_2.e(getMessagesNetworkEvent, "event");
                // Compares by identity against the SOCKET_CONNECTED constant. Any other network
                // event leaves connected false.
                if (getMessagesNetworkEvent == GetMessagesNetworkEvent.SOCKET_CONNECTED) {
                    connected = true;
                }
                return connected;
            default:
                Optional optional = (Optional) obj;
                wk.j_2.e(optional, "orderId");
                // Also reached by kind 9 and by any kind outside 0 to 8. An Optional passes only
                // when its value field is non-null.
                return optional.value != null;
        }
    }

    static {
        // The remaining eight kinds are assigned here, so all ten constants exist before any test
        // call.
        IS_TRUE_SECOND = new EventPredicate(2);
        IS_ILLEGAL_THREAD_STATE = new EventPredicate(3);
        SETTINGS_NOT_EMPTY = new EventPredicate(4);
        DELIVERY_POLYGONS_LOADED = new EventPredicate(5);
        IS_INITIAL_SLIDER_STATE = new EventPredicate(6);
        ZONE_POLYGONS_LOADED = new EventPredicate(7);
        SOCKET_CONNECTED = new EventPredicate(8);
        HAS_ORDER_ID = new EventPredicate(9);
    }

    /**
     * The constructor is public, so callers can build further instances with any kind. An
     * unmatched kind gets the default Optional check.
     */
    public EventPredicate(int kind) {
        this.kind = kind;
    }
}
