/*
 * Turns one callback type into many: each shared instance carries a fixed kind, and d picks its
 * branch by that kind alone. Most branches cast the argument to Throwable and hand it to
 * t11.a_2.a.e, in one of three ways: unchanged, as the cause of a new Exception or Throwable, or
 * with a message added. A few branches pass it to f, or pass a value to a, instead. Kind 6 drops
 * three permission exception types. The names of the instances do not choose their behaviour; only
 * the number given to the constructor does.
 */
package app.fuel;

import java.util.EnumMap;
import java.util.List;

import app.driver.GpsPackPresenter;
import map.widget.FloatingButtonPresenter;

import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedException;
import ru.zennomex.driver.common.permissions.domain.error.PermissionForbiddenException;
import ru.zennomex.driver.common.permissions.domain.error.PermissionRevokedByPolicyException;
import ru.zennomex.driver.map.MapFragment;
import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;
import ru.zennomex.driver.type.RobotType;

/**
 * One callback type whose behaviour is chosen by kind. Kinds 0 to 34 are used by the shared
 * instances, and any other value falls through to the final branch.
 */
public final class ErrorReporter implements oj.f_2 {
    /**
     * Many differently named instances behave identically; for example, kinds 5, 10, 12 and 15 to
     * 21 all wrap the argument as the cause of a new Exception and pass it to e.
     */
    public static final ErrorReporter advertisingIdErrorReporter = new ErrorReporter(11);
    public static final ErrorReporter consentErrorReporter = new ErrorReporter(2);
    public static final ErrorReporter exceptionReporterG = new ErrorReporter(5);
    public static final ErrorReporter exceptionReporterH = new ErrorReporter(6);
    public static final ErrorReporter exceptionReporterI = new ErrorReporter(7);
    public static final ErrorReporter exceptionReporterJ = new ErrorReporter(18);
    public static final ErrorReporter exceptionReporterK = new ErrorReporter(9);
    public static final ErrorReporter exceptionReporterKk = new ErrorReporter(19);
    public static final ErrorReporter exceptionReporterL = new ErrorReporter(10);
    public static final ErrorReporter exceptionReporterLl = new ErrorReporter(20);
    public static final ErrorReporter exceptionReporterN = new ErrorReporter(12);
    public static final ErrorReporter priorityMotivationErrorReporter = new ErrorReporter(22);
    public static final ErrorReporter exceptionReporterOo = new ErrorReporter(23);
    public static final ErrorReporter exceptionReporterQ = new ErrorReporter(15);
    public static final ErrorReporter exceptionReporterR = new ErrorReporter(16);
    public static final ErrorReporter exceptionReporterR2 = new ErrorReporter(26);
    public static final ErrorReporter exceptionReporterS = new ErrorReporter(17);
    public static final ErrorReporter exceptionReporterT = new ErrorReporter(28);
    /**
     * Kind 3, like kind 28, passes the throwable to e unwrapped.
     */
    public static final ErrorReporter firstErrorReporter = new ErrorReporter(3);
    public static final ErrorReporter gasStationsErrorReporter = new ErrorReporter(8);
    public static final ErrorReporter gasStationsUpdateReporter = new ErrorReporter(14);
    public static final ErrorReporter geoErrorReporter = new ErrorReporter(4);
    /**
     * Kind 0 passes the throwable itself to f, together with a message and an empty argument
     * array.
     */
    public static final ErrorReporter locationErrorReporter = new ErrorReporter(0);
    public static final ErrorReporter locationFailureReporter = new ErrorReporter(1);
    public static final ErrorReporter messagingReporter = new ErrorReporter(27);
    public static final ErrorReporter exceptionReporterMm = new ErrorReporter(21);
    /**
     * Kinds 13, 24 and 25 wrap the argument as the cause of a plain Throwable rather than an
     * Exception, the same as the final branch.
     */
    public static final ErrorReporter throwableReporterO = new ErrorReporter(13);
    public static final ErrorReporter throwableReporterP = new ErrorReporter(24);
    public static final ErrorReporter throwableReporterQ = new ErrorReporter(25);
    /**
     * No branch tests for 29, so this instance takes the final branch: its argument is wrapped in
     * a new Throwable and passed to e.
     */
    public static final ErrorReporter throwableReporterU = new ErrorReporter(29);
    /** The driver screen's handlers (RobotStatusPresenter): kinds 30 to 33 have branches of their own. */
    public static final ErrorReporter BANNER_ERROR_HANDLER = new ErrorReporter(30);
    public static final ErrorReporter ALERTS_ERROR_HANDLER = new ErrorReporter(31);
    public static final ErrorReporter DRIVER_STATUS_ERROR_HANDLER = new ErrorReporter(32);
    /** Takes the loaded active order, not an error: it is logged. */
    public static final ErrorReporter ACTIVE_ORDER_HANDLER = new ErrorReporter(33);
    /** The app start-up tasks' errors (TaskRunnable's start-up case). */
    public static final ErrorReporter logError = new ErrorReporter(34);
    /**
     * Set once at construction; d compares it with each branch in turn, so an instance never
     * changes its behaviour.
     */
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    /**
     * Throws ClassCastException when the argument does not match the type its branch casts to, for
     * example a String given to a kind that expects a Throwable. Kind 33 accepts any object
     * because it passes the value uncast.
     */
    @Override
    public final void d(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            t11.a_2.a.f((Throwable) obj, "Error get location", new Object[0]);
        } else if (kind == 1) {
            app.chatbutton.FloatingButtonState state = FloatingButtonPresenter.defaultState;
            t11.a_2.a.e(new Exception((Throwable) obj));
        } else if (kind == 2) {
            t11.a_2.a.e(new Exception((Throwable) obj));
        } else {
            // Only the kind 6 branch can set this flag, and only that branch reads it.
            boolean ignored = false;
            if (kind == 3) {
                t11.a_2.a.e((Throwable) obj);
            } else if (kind == 4) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 5) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 6) {
                Throwable throwable = (Throwable) obj;
                // Permission errors are expected and are not reported
                if (!(throwable instanceof PermissionDeniedException ? true : throwable instanceof PermissionForbiddenException) ? throwable instanceof PermissionRevokedByPolicyException : true) {
                    ignored = true;
                }
                if (!ignored) {
                    t11.a_2.a.e(new Exception((Throwable) obj));
                }
            } else if (kind == 7) {
                // Kinds 7 and 9 log a value instead of reporting an error. Their argument must be
                // a Boolean or an app.common.Optional.
                t11.a_2.a.a("messageReceived: %b", ((Boolean) obj));
            } else if (kind == 8) {
                EnumMap<RobotType, Boolean> robotFlags = GpsPackPresenter.robotTypeActive;
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 9) {
                t11.a_2.a.a("activeOrderId: %s", ((app.common.Optional) obj));
            } else if (kind == 10) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 11) {
                // Unlike kind 0, kind 11 wraps the throwable in a new Exception before passing it
                // to f, and passes no argument array.
                t11.a_2.a.f(new Exception((Throwable) obj), "Error getting Advertising ID");
            } else if (kind == 12) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 13) {
                t11.a_2.a.e(new Throwable((Throwable) obj));
            } else if (kind == 14) {
                int mapZero = MapFragment.RefreshingStats;
                // Kinds 14, 22, 30, 31, 32 and 34 put a fixed message on the new Exception, with
                // the received throwable as its cause.
                t11.a_2.a.e(new Exception("Error update gas stations", (Throwable) obj));
            } else if (kind == 15) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 16) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 17) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 18) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 19) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 20) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 21) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 22) {
                t11.a_2.a.e(new Exception("Failed to get priority motivation dialog data", (Throwable) obj));
            } else if (kind == 23) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 24) {
                t11.a_2.a.e(new Throwable((Throwable) obj));
            } else if (kind == 25) {
                t11.a_2.a.e(new Throwable((Throwable) obj));
            } else if (kind == 26) {
                t11.a_2.a.e(new Exception((Throwable) obj));
            } else if (kind == 27) {
                List list = (List) obj;
                int defaultFlag = CMFirebaseMessagingService.DEFAULT_FLAG;
            } else if (kind == 28) {
                t11.a_2.a.e((Throwable) obj);
            } else if (kind == 30) {
                t11.a_2.a.e(new Exception("Error send action banner request", (Throwable) obj));
            } else if (kind == 31) {
                t11.a_2.a.e(new Exception("Error get alerts", (Throwable) obj));
            } else if (kind == 32) {
                t11.a_2.a.e(new Exception("Error get driver status", (Throwable) obj));
            } else if (kind == 33) {
                // The argument is passed to a without a cast, so any object is accepted here, null
                // included.
                t11.a_2.a.a("activeOrder: %s", obj);
            } else if (kind == 34) {
                t11.a_2.a.e(new Exception("Error run startup tasks", (Throwable) obj));
            } else {
                // Reached for kind 29 and for any kind outside 0 to 34, such as new
                // ErrorReporter(99).
                t11.a_2.a.e(new Throwable((Throwable) obj));
            }
        }
    }
}
