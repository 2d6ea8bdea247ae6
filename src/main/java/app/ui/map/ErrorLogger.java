/*
 * Shared failure handlers, one per kind, whose d method casts the incoming value to a Throwable
 * and hands it to t11.a_2.a. The kind is fixed at construction and picks the switch branch on
 * every call. Most kinds wrap the error in a new Exception or Throwable so that the original
 * becomes the cause. A few kinds add a fixed message, a server-error report or a FuelSdk
 * notification.
 */
package app.ui.map;

import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.network4.FuelSdk;

import oj.f_2;

import ru.zennomex.driver.R;

/** Shared handlers that report failures to the log; the kind selects the handler. */
public final class ErrorLogger implements f_2 {
    /**
     * Declared first, but kind 26 has its own case that behaves exactly like the default branch.
     */
    public static final ErrorLogger EXCEPTION_LOGGER_26 = new ErrorLogger(26);
    public static final ErrorLogger EXCEPTION_LOGGER_0 = new ErrorLogger(0);
    public static final ErrorLogger TIMEOUT_LOGGER = new ErrorLogger(1);
    public static final ErrorLogger EXCEPTION_LOGGER_2 = new ErrorLogger(2);
    public static final ErrorLogger EXCEPTION_LOGGER_3 = new ErrorLogger(3);
    /**
     * Kinds 4, 6, 15, 17, 19 and 21 wrap the error in a plain Throwable instead of an Exception;
     * the field names follow that split.
     */
    public static final ErrorLogger THROWABLE_LOGGER_4 = new ErrorLogger(4);
    public static final ErrorLogger EXCEPTION_LOGGER_5 = new ErrorLogger(5);
    public static final ErrorLogger THROWABLE_LOGGER_6 = new ErrorLogger(6);
    public static final ErrorLogger EXCEPTION_LOGGER_7 = new ErrorLogger(7);
    public static final ErrorLogger EXCEPTION_LOGGER_8 = new ErrorLogger(8);
    public static final ErrorLogger EXCEPTION_LOGGER_9 = new ErrorLogger(9);
    public static final ErrorLogger EXCEPTION_LOGGER_10 = new ErrorLogger(10);
    public static final ErrorLogger SETTINGS_SEND_ERROR_LOGGER = new ErrorLogger(11);
    public static final ErrorLogger PROFILE_CHANGE_ERROR_LOGGER = new ErrorLogger(12);
    public static final ErrorLogger EXCEPTION_LOGGER_13 = new ErrorLogger(13);
    public static final ErrorLogger LOGOUT_ERROR_LOGGER = new ErrorLogger(14);
    public static final ErrorLogger THROWABLE_LOGGER_15 = new ErrorLogger(15);
    public static final ErrorLogger EXCEPTION_LOGGER_16 = new ErrorLogger(16);
    public static final ErrorLogger THROWABLE_LOGGER_17 = new ErrorLogger(17);
    public static final ErrorLogger EXCEPTION_LOGGER_18 = new ErrorLogger(18);
    public static final ErrorLogger THROWABLE_LOGGER_19 = new ErrorLogger(19);
    public static final ErrorLogger EXCEPTION_LOGGER_20 = new ErrorLogger(20);
    public static final ErrorLogger THROWABLE_LOGGER_21 = new ErrorLogger(21);
    public static final ErrorLogger EXCEPTION_LOGGER_22 = new ErrorLogger(22);
    public static final ErrorLogger EXCEPTION_LOGGER_23 = new ErrorLogger(23);
    public static final ErrorLogger EXCEPTION_LOGGER_24 = new ErrorLogger(24);
    public static final ErrorLogger EXCEPTION_LOGGER_25 = new ErrorLogger(25);
    public static final ErrorLogger FUEL_CONFIG_SYNC_ERROR_LOGGER = new ErrorLogger(27);
    /**
     * Kind 28 has no case of its own in d, so it goes through the default branch.
     */
    public static final ErrorLogger EXCEPTION_LOGGER_28 = new ErrorLogger(28);
    /** The driver screen's loads (RobotStatusPresenter): kinds 29 to 31 log with their own message. */
    public static final ErrorLogger CARS_ERROR = new ErrorLogger(29);
    public static final ErrorLogger ACTIVE_ORDER_ERROR = new ErrorLogger(30);
    public static final ErrorLogger ORDER_FILTERS_ERROR = new ErrorLogger(31);
    /**
     * Selects the branch in d; it is final, so a given instance takes the same branch on every
     * call.
     */
    public final int kind;

    /**
     * Public, so callers can build kinds beyond the shared constants; any kind without a case, for
     * example 40, reaches the default branch.
     */
    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void d(Object value) {
        int kind = this.kind;
        switch (kind) {
            // Every kind except 1 casts value to Throwable, so a non-Throwable value raises
            // ClassCastException. Wrapping in new Exception records a fresh stack trace at this
            // handler and keeps the original error as the cause.
            case 0: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            // The timeout handler never reads value, so null or a value of any type is accepted.
            // It passes only the fixed text and an empty argument array.
            case 1:
                t11.a_2.a.a("timeout reached", new Object[0]);
                return;
            case 2: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 3: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            // Same wrapping as kind 0, but in a Throwable; the original error is still kept as the
            // cause.
            case 4: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Throwable(error));
                return;
            }
            case 5: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 6: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Throwable(error));
                return;
            }
            case 7: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 8: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 9: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 10: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            // Besides the common wrap, a settings-send failure is also reported through
            // ActionLogger.logServerError. The LogParams it sends carry the original, unwrapped
            // error.
            case 11: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                LogParams logParams = new LogParams();
                logParams.putThrowable(error);
                ActionLogger.logServerError(R.string.log_send_settings_to_server_error, logParams);
                return;
            }
            case 12:
                // Passes the original throwable as is, without wrapping, together with a fixed
                // message.
                t11.a_2.a.f((Throwable) value, "Can't change driver profile", new Object[0]);
                return;
            case 13: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 14: {
                Throwable error = (Throwable) value;
                // Wraps the error in an Exception as the other kinds do, and also attaches a fixed
                // message about logout.
                t11.a_2.a.f(new Exception(error), "failed to finish logout", new Object[0]);
                return;
            }
            case 15: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Throwable(error));
                return;
            }
            case 16: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 17: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Throwable(error));
                return;
            }
            case 18: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 19: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Throwable(error));
                return;
            }
            case 20: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 21: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Throwable(error));
                return;
            }
            case 22: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 23: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 24: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 25: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            case 26: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
            // Passes the unwrapped error with a message first and calls
            // FuelSdk.INSTANCE.onSyncFailed only afterwards. As a result, the failure is logged
            // even if that callback throws.
            case 27: {
                Throwable error = (Throwable) value;
                t11.a_2.a.f(error, "Error sync fuel config");
                FuelSdk.INSTANCE.onSyncFailed();
                return;
            }
            // Kinds 29 to 31 wrap the error in a new Exception before passing it with their
            // message, unlike kinds 12 and 27, which pass the original.
            case 29:
                t11.a_2.a.f(new Exception((Throwable) value), "Error get cars", new Object[0]);
                return;
            case 30:
                t11.a_2.a.f(new Exception((Throwable) value), "Error get active order", new Object[0]);
                return;
            case 31:
                t11.a_2.a.f(new Exception((Throwable) value), "Error get order filters", new Object[0]);
                return;
            // Handles kind 26, kind 28 and any kind outside 0 to 31, treating the value exactly as
            // kind 0 does.
            default: {
                Throwable error = (Throwable) value;
                t11.a_2.a.e(new Exception(error));
                return;
            }
        }
    }
}
