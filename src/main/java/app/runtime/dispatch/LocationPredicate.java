/*
 * Provides nine shared, stateless RxJava predicates built once at class load. test casts each item
 * to the type its kind needs. Kinds 2 and 3 both pass only true Booleans, and kinds 4 to 6 all
 * pass only present Optionals, so these are separate instances with identical behavior.
 */
package app.runtime.dispatch;

import android.location.Location;
import app.common.Optional;
import app.order.model.ActiveOrderData;
import io.reactivex.functions.Predicate;
import robot.state.RobotChangeSource;
import robot.state.SourcedRobot;

/**
 * Stateless stream filters; {@code kind} selects which check is applied.
 */
public final class LocationPredicate implements Predicate {

    /**
     * Kind 0 hands the error, wrapped in a new Exception, to t11.a_2.a.e and then returns true, so
     * no error is ever filtered out.
     */
    public static final LocationPredicate LOG_ERROR = new LocationPredicate(0);

    /**
     * Passes only locations whose isFromMockProvider flag is set.
     */
    public static final LocationPredicate IS_MOCK_LOCATION = new LocationPredicate(1);

    public static final LocationPredicate IS_TRUE;

    public static final LocationPredicate IS_TRUE_SECOND;

    public static final LocationPredicate IS_PRESENT;

    public static final LocationPredicate IS_PRESENT_SECOND;

    public static final LocationPredicate IS_PRESENT_THIRD;

    public static final LocationPredicate NOT_ON_ORDER;

    public static final LocationPredicate NOT_DEFAULT_SOURCE;

    /**
     * Values 0 to 7 pick explicit cases. Any other value, 8 included, reaches the robot-source
     * check.
     */
    public final int kind;

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        boolean result = true;
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                wk.j_2.e(throwable, "error");
                t11.a_2.a.e(new Exception(throwable));
                return true;
            case 1:
                Location location = (Location) obj;
                wk.j_2.e(location, "it");
                return location.isFromMockProvider();
            case 2:
                Boolean bool = (Boolean) obj;
                wk.j_2.e(bool, "it");
                return bool.booleanValue();
            case 3:
                Boolean bool2 = (Boolean) obj;
                wk.j_2.e(bool2, "it");
                return bool2.booleanValue();
            case 4:
                Optional optional = (Optional) obj;
                wk.j_2.e(optional, "it");
                return optional.present;
            case 5:
                Optional optional2 = (Optional) obj;
                wk.j_2.e(optional2, "it");
                return optional2.present;
            case 6:
                Optional optional3 = (Optional) obj;
                wk.j_2.e(optional3, "it");
                return optional3.present;
            case 7:
                ActiveOrderData activeOrderData = (ActiveOrderData) obj;
                wk.j_2.e(activeOrderData, "activeOrderData");
                // XOR with true negates isOnOrder, so the data passes only when isOnOrder is
                // false.
                return true ^ activeOrderData.isOnOrder();
            default:
                SourcedRobot sourcedRobot = (SourcedRobot) obj;
                wk.j_2.e(sourcedRobot, "it");
                // Drops robot updates whose change source is DEFAULT. Any other source passes,
                // including a null one.
                if (sourcedRobot.robotChangeSource == RobotChangeSource.DEFAULT) {
                    result = false;
                }
                return result;
        }
    }

    static {
        IS_TRUE = new LocationPredicate(2);
        IS_TRUE_SECOND = new LocationPredicate(3);
        IS_PRESENT = new LocationPredicate(4);
        IS_PRESENT_SECOND = new LocationPredicate(5);
        IS_PRESENT_THIRD = new LocationPredicate(6);
        NOT_ON_ORDER = new LocationPredicate(7);
        NOT_DEFAULT_SOURCE = new LocationPredicate(8);
    }

    /**
     * The constructor is public, so extra instances can be built. Any kind outside 0 to 7 gets the
     * robot-source check.
     */
    public LocationPredicate(int kind) {
        this.kind = kind;
    }
}
