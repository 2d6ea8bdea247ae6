/*
 * Holds ten shared Rx predicates, each fixed to one check by its kind number, which test()
 * switches on. Each kind casts the element to the type it expects, so a stream of another type
 * fails with ClassCastException. A null element makes the Kotlin null check throw. Kinds 0, 4 and
 * 7, and any kind not listed, such as IS_DEFAULT's 9, simply pass a Boolean through.
 */
package app.devicestatus;

import android.location.Location;

import app.diagnostics2.PingHostsCheck;
import app.messages.WsAppMessage;
import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import ride.order.state.SheetState;
import ru.zennomex.driver.common.network.api.entity.ws.WsNotificationType;

/**
 * Набор предикатов для фильтрации потоков; вид проверки задаётся индексом.
 */
public final class LocationPredicate implements Predicate {

    public static final LocationPredicate IS_ASSIGNED = new LocationPredicate(5);
    public static final LocationPredicate IS_CONFIRMED = new LocationPredicate(7);
    public static final LocationPredicate IS_DEFAULT = new LocationPredicate(9);
    public static final LocationPredicate IS_ENABLED = new LocationPredicate(4);
    public static final LocationPredicate IS_MOCK_LOCATION = new LocationPredicate(1);
    public static final LocationPredicate IS_REGISTRATION_CHAT_UPDATED = new LocationPredicate(8);
    public static final LocationPredicate IS_SPECIAL_TYPE = new LocationPredicate(6);
    public static final LocationPredicate IS_TRUE = new LocationPredicate(0);
    public static final LocationPredicate HAS_MATCH = new LocationPredicate(2);
    public static final LocationPredicate NON_EMPTY = new LocationPredicate(3);

    /**
     * Selects the branch in test(). It is set once in the constructor and never changes.
     */
    public final int kind;

    /**
     * Any int is accepted here; values outside 0 to 8 fall into the default Boolean branch.
     */
    public LocationPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: {
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.booleanValue();
            }
            case 1: {
                Location it = (Location) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // True only for fixes that the platform flags as coming from a mock location
                // provider.
                return it.isFromMockProvider();
            }
            case 2: {
                String it = (String) obj;
                Regex pattern = PingHostsCheck.PING_PATTERN;
                Intrinsics.checkNotNullParameter(it, "it");
                // find searches from index 0 and returns null when nothing matches. A match
                // anywhere in the string therefore passes; the whole string does not need to
                // match.
                if (pattern.find(it, 0) != null) {
                    return true;
                }
                return false;
            }
            case 3: {
                // The settings sync's (id, data) pair: its id is tested.
                String it = (String) ((kotlin.Pair) obj).getFirst();
                Intrinsics.checkNotNullParameter(it, "it");
                // An id of length 0 is dropped; an id of length 1 or more passes.
                if (it.length() > 0) {
                    return true;
                }
                return false;
            }
            case 4: {
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.booleanValue();
            }
            case 5: {
                ActiveOrder it = (ActiveOrder) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Only orders whose status is exactly ASSIGNED pass; every other status is
                // filtered out.
                if (it.getOrder().getStatus() == OrderStatus2.ASSIGNED) {
                    return true;
                }
                return false;
            }
            case 6: {
                SheetState it = (SheetState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Only the SheetOrderIdChanged subtype passes; other sheet states are dropped.
                return it instanceof SheetState.SheetOrderIdChanged;
            }
            case 7: {
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.booleanValue();
            }
            case 8: {
                WsAppMessage message = (WsAppMessage) obj;
                Intrinsics.checkNotNullParameter(message, "message");
                // Passes only messages whose action equals REGISTRATION_CHAT_UPDATED.
                if (message.getAction() == WsNotificationType.REGISTRATION_CHAT_UPDATED) {
                    return true;
                }
                return false;
            }
            // Reached by IS_DEFAULT (9) and by any other kind without its own case.
            default: {
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.booleanValue();
            }
        }
    }
}
