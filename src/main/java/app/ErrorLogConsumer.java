/*
 * Logs Rx values through t11.a_2.a, with one behaviour per shared instance: each constant is built
 * with a kind, and d() switches on it to cast the received value and log it. Most kinds take a
 * Throwable and log it wrapped in a new Exception or Throwable, some with a context message. Kinds
 * 1 and 14 log fixed success text, kind 6 logs a Location, and kind 8 logs a bill info request
 * with its parameters. The instances hold nothing but kind, so one constant can serve any number
 * of streams.
 */
package app;

import android.location.Location;

import app.di11.AnalyticsRouter;
import app.order.active.ActiveOrderFragment;

import ru.zennomex.driver.api.request.GetBillInfoRequest;
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;

import app.inject2.ActionLogger;
import app.inject2.LogParams;

/**
 * Набор обработчиков Rx, логирующих события и ошибки.
 */
public final class ErrorLogConsumer implements oj.f_2 {
    public static final ErrorLogConsumer SESSION_HEARTBEAT_ERROR = new ErrorLogConsumer(0);
    public static final ErrorLogConsumer INSTANCE_ID_SENT = new ErrorLogConsumer(1);
    public static final ErrorLogConsumer LOG_ERROR = new ErrorLogConsumer(2);
    public static final ErrorLogConsumer RECONNECT_ERROR = new ErrorLogConsumer(3);
    public static final ErrorLogConsumer WRAP_ERROR = new ErrorLogConsumer(4);
    public static final ErrorLogConsumer EMULATOR_CHECK_ERROR = new ErrorLogConsumer(5);
    public static final ErrorLogConsumer LOCATION_LOG = new ErrorLogConsumer(6);
    public static final ErrorLogConsumer YANDEX_NAV_CHECK_ERROR = new ErrorLogConsumer(7);
    public static final ErrorLogConsumer BILL_INFO_REQUEST = new ErrorLogConsumer(8);
    public static final ErrorLogConsumer WRAP_ERROR_SECONDARY = new ErrorLogConsumer(9);
    public static final ErrorLogConsumer WRAP_ERROR_TERTIARY = new ErrorLogConsumer(10);
    public static final ErrorLogConsumer HOT_ORDERS_LOAD_ERROR = new ErrorLogConsumer(11);
    public static final ErrorLogConsumer ANALYTICS_SEND_ERROR = new ErrorLogConsumer(12);
    public static final ErrorLogConsumer WRAP_ERROR_QUATERNARY = new ErrorLogConsumer(13);
    public static final ErrorLogConsumer PAID_WAITING_STATE_LOG = new ErrorLogConsumer(14);
    public static final ErrorLogConsumer WRAP_ERROR_QUINARY = new ErrorLogConsumer(15);
    public static final ErrorLogConsumer WRAP_ERROR_SENARY = new ErrorLogConsumer(16);
    public static final ErrorLogConsumer WRAP_ERROR_SEPTENARY = new ErrorLogConsumer(17);
    public static final ErrorLogConsumer WRAP_ERROR_OCTONARY = new ErrorLogConsumer(18);
    public static final ErrorLogConsumer WRAP_ERROR_NONARY = new ErrorLogConsumer(19);
    public static final ErrorLogConsumer RETHROW_WRAPPED_ERROR = new ErrorLogConsumer(20);
    public static final ErrorLogConsumer RETHROW_ERROR = new ErrorLogConsumer(21);
    public static final ErrorLogConsumer WRAP_ERROR_DENARY = new ErrorLogConsumer(22);
    /** The navigator distance and duration stream's failures (a plain wrapped error). */
    public static final ErrorLogConsumer NAVIGATOR_DISTANCE_ERROR = WRAP_ERROR;
    public static final ErrorLogConsumer UPLOAD_IMAGE_ERROR = new ErrorLogConsumer(23);
    public static final ErrorLogConsumer WRAP_ERROR_UNDENARY = new ErrorLogConsumer(24);
    public static final ErrorLogConsumer WRAP_ERROR_DUODENARY = new ErrorLogConsumer(25);
    public static final ErrorLogConsumer ERROR_LOG_WITH_MESSAGE = new ErrorLogConsumer(26);
    public static final ErrorLogConsumer WRAP_ERROR_FINAL = new ErrorLogConsumer(27);
    public static final ErrorLogConsumer ERROR_LOG_LAST = new ErrorLogConsumer(28);

    /**
     * Picks the branch in d(). Values 0 to 28 come from the constants, and
     * NAVIGATOR_DISTANCE_ERROR shares 4 with WRAP_ERROR as the same object.
     */
    public final int kind;

    /**
     * Public, so callers can build kinds beyond the constants. Any value without its own case,
     * such as 28 or a negative number, goes to the default branch.
     */
    public ErrorLogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void d(Object obj) {
        // Each case casts obj to the type it expects, so a consumer must be attached only to a
        // stream of that type; a wrong type fails with ClassCastException inside d().
        switch (kind) {
            case 0:
                // Kinds 0 and 12 hand their wrapped error to u(), while most error kinds use e().
                // The received error is kept as the cause.
                t11.a_2.a
                    .u(new Exception("Session heart beat interrupted", (Throwable)obj));
                return;
            case 1:
                t11.a_2.a.a("LibNotify InstanceId successfully sent");
                return;
            case 2:
                Throwable error = (Throwable)obj;
                wk.j_2.e(error, "error");
                t11.a_2.a.e(new Exception(error));
                return;
            case 3:
                Throwable reconnectError = (Throwable)obj;
                Exception reconnectException = new Exception("Error in reconnecting attempt", reconnectError);
                t11.a_2.a.e(reconnectException);
                return;
            // Eleven kinds share this plain wrapping with no message. The wrapper's cause is the
            // received error, so its stack trace is kept.
            case 4:
            case 9:
            case 10:
            case 13:
            case 15:
            case 16:
            case 18:
            case 19:

            case 22:
            case 24:
            case 25:
                Throwable wrappedError = (Throwable)obj;
                Exception wrappedException = new Exception((Throwable)wrappedError);
                t11.a_2.a.e(wrappedException);
                return;
            case 5:
                Throwable emulatorError = (Throwable) obj;
                Exception emulatorException = new Exception(emulatorError);
                // Kinds 5 and 11 use f() and pass the message beside the wrapped error rather than
                // inside it.
                t11.a_2.a.f(
                        emulatorException, "Error while check is app run on the emulator");
                return;
            case 6:
                // The Location is appended to a fixed prefix and logged; nothing is wrapped.
                t11.a_2.a.o(
                        wk.j_2.j("Location: ", (Location)obj));
                return;
            case 7:
                Throwable navAppError = (Throwable)obj;
                t11.a_2.a
                        .e(new Exception("Error while checking that paid yandex nav apps used by default.", navAppError));
                return;
            case 8:
                GetBillInfoRequest request = (GetBillInfoRequest)obj;

                // Two parameter sets are built: a full one with order id, bill, return flag and
                // wait time, and a server set with only the order id. Both go to logServerRequest
                // under getBillInfo.
                LogParams params = new LogParams();
                params.putString("order_id", request.getIdHash());
                params.putString("bill", String.valueOf(request.getBill()));
                params.putString("return_old", String.valueOf(request.getReturnOld()));
                Integer waitTime = request.getWaitTime();
                // Keeps a missing wait time as null rather than text: 15 becomes "15" and null
                // stays null, whereas String.valueOf on a null Integer would give "null".
                Object value = null;
                if (waitTime != null) {
                    value = String.valueOf(waitTime);
                }
                params.putString("wait_time", (String)value);
                LogParams server = new LogParams();
                server.putString("order_id", request.getIdHash());
                ActionLogger.logServerRequest("getBillInfo", params, server);
                return;

            case 11:
                Throwable quavaTecError = (Throwable)obj;
                Exception quavaTecException = new Exception(quavaTecError);
                Object[] quavaTecArgs = new Object[0];
                t11.a_2.a.f(quavaTecException, "Viewed hot orders load failed", quavaTecArgs);
                return;
            case 12:
                Throwable analyticsError = (Throwable)obj;
                Exception analyticsException = new Exception("Failed sending to analytics", analyticsError);
                int initialState = AnalyticsRouter.INITIAL_STATE;
                t11.a_2.a.u(analyticsException);
                return;
            case 14:
                // The new state is received but not used; only the fixed success text is logged.
                Object state = obj;
                Object[] stateArgs = new Object[0];
                t11.a_2.a
                    .a("On way paid waiting state changed success", stateArgs);
                return;
            case 17:
                Throwable fragmentError = (Throwable)obj;
                int screenCode = ActiveOrderFragment.DEFAULT_FLAGS;
                Exception fragmentException = new Exception(fragmentError);
                t11.a_2.a.e(fragmentException);
                return;
            case 20:
                Throwable nestedError = (Throwable)obj;
                // Kinds 20 and 23 wrap the error in a plain Throwable instead of an Exception,
                // still keeping it as the cause.
                Throwable throwable = new Throwable(nestedError);
                t11.a_2.a.e(throwable);
                return;
            case 21:
                Throwable plainError = (Throwable)obj;
                // Kinds 21 and 26 log the error itself, with no wrapper.
                t11.a_2.a.e(plainError);
                return;
            case 23:
                Throwable uploadError = (Throwable)obj;
                UploadImageService.Companion companion = UploadImageService.Companion;
                Throwable uploadThrowable = new Throwable(uploadError);
                t11.a_2.a.e(uploadThrowable);
                return;
            case 26:
                Throwable loggedError = (Throwable)obj;
                t11.a_2.a.e(loggedError);
                return;
            case 27:
                Throwable finalError = (Throwable)obj;
                wk.j_2.e(finalError, "error");
                t11.a_2.a.e(new Exception(finalError));
                return;
            default:
                // Reached by kind 28 (ERROR_LOG_LAST) and by any kind built outside the constants.
                Throwable defaultError = (Throwable)obj;
                Exception defaultException = new Exception(defaultError);
                t11.a_2.a.e(defaultException);
                return;
        }
    }
}
