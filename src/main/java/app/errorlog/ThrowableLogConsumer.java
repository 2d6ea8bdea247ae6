/*
 * Maps each kind number to one fixed reaction when d receives a value. Most kinds cast the value
 * to a Throwable and pass it to a_2.a.e, either raw, wrapped in an Exception or Throwable, or
 * wrapped with a fixed message. Some send a fixed text through a_2.a.f instead. Kind 1 takes an
 * Optional order ID, reports it and stores it as a Crashlytics custom key. Kind 7 reports the
 * error and also sends its message through ActionLogger. The static fields hold one shared
 * instance per kind, and two named aliases point at existing instances.
 */
package app.errorlog;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.MainApplication;

import java.util.Objects;

import map.widget.FloatingButtonPresenter;

import oj.f_2;

import t11.a_2;

import app.inject2.ActionLogger;

import activity.BaseActivity;

import app.chatbutton.FloatingButtonState;

import app.common.Optional;

import ru.zennomex.driver.R;
import ru.zennomex.driver.domain.ErrorReport;

/**
 * Holds no state but the final kind, so each shared instance reacts identically on every call.
 */
public final class ThrowableLogConsumer implements f_2 {
    /**
     * The thirty fields cover kinds 0 through 29 once each. Kind 29 runs the default branch, which
     * here wraps in Throwable, unlike FeatureLogConsumer's default, which passes the error
     * unwrapped.
     */
    public static final ThrowableLogConsumer fallbackHandler12 = new ThrowableLogConsumer(12);
    public static final ThrowableLogConsumer fallbackHandler13 = new ThrowableLogConsumer(13);
    public static final ThrowableLogConsumer fallbackHandler14 = new ThrowableLogConsumer(14);
    public static final ThrowableLogConsumer fallbackHandler16 = new ThrowableLogConsumer(16);
    public static final ThrowableLogConsumer fallbackHandler17 = new ThrowableLogConsumer(17);
    public static final ThrowableLogConsumer fallbackHandler25 = new ThrowableLogConsumer(25);
    public static final ThrowableLogConsumer fallbackHandler9 = new ThrowableLogConsumer(9);
    public static final ThrowableLogConsumer fallbackThrowableHandler29 = new ThrowableLogConsumer(29);
    public static final ThrowableLogConsumer rawErrorHandler26 = new ThrowableLogConsumer(26);
    public static final ThrowableLogConsumer appScopeErrorHandler22 = new ThrowableLogConsumer(22);
    public static final ThrowableLogConsumer batteryOptimizationHandler = new ThrowableLogConsumer(6);
    public static final ThrowableLogConsumer blockingStateHandler = new ThrowableLogConsumer(7);
    public static final ThrowableLogConsumer exceptionHandler = new ThrowableLogConsumer(3);
    public static final ThrowableLogConsumer filtersClearHandler = new ThrowableLogConsumer(10);
    public static final ThrowableLogConsumer genericErrorHandler = new ThrowableLogConsumer(4);
    public static final ThrowableLogConsumer loggingErrorHandler = new ThrowableLogConsumer(5);
    public static final ThrowableLogConsumer mapTapHandler = new ThrowableLogConsumer(15);
    public static final ThrowableLogConsumer orderIdHandler = new ThrowableLogConsumer(1);
    public static final ThrowableLogConsumer rawErrorHandler18 = new ThrowableLogConsumer(18);
    public static final ThrowableLogConsumer rawErrorHandler23 = new ThrowableLogConsumer(23);
    public static final ThrowableLogConsumer rawErrorHandler24 = new ThrowableLogConsumer(24);
    public static final ThrowableLogConsumer rawErrorHandler28 = new ThrowableLogConsumer(28);
    public static final ThrowableLogConsumer slogsFailureHandler = new ThrowableLogConsumer(0);
    public static final ThrowableLogConsumer switchWorkErrorHandler27 = new ThrowableLogConsumer(27);
    public static final ThrowableLogConsumer throwableHandler = new ThrowableLogConsumer(2);
    public static final ThrowableLogConsumer throwableWrapHandler19 = new ThrowableLogConsumer(19);
    public static final ThrowableLogConsumer urgentOrdersHandler = new ThrowableLogConsumer(8);
    public static final ThrowableLogConsumer wrappedErrorHandler11 = new ThrowableLogConsumer(11);
    public static final ThrowableLogConsumer wrappedErrorHandler20 = new ThrowableLogConsumer(20);
    public static final ThrowableLogConsumer wrappedErrorHandler21 = new ThrowableLogConsumer(21);
    /** The active order's location icon type failures (a plain wrapped error). */
    public static final ThrowableLogConsumer LOCATION_ICON_TYPE_ERROR = wrappedErrorHandler11;
    /** The active order's I'm-going flow failures (ActiveOrderInteractor; a plain wrapped error). */
    public static final ThrowableLogConsumer impl = fallbackHandler12;
    // Selects which branch of d() this instance runs.
    public final int kind;

    /**
     * Each branch casts obj to the type its kind expects; a mismatched value throws
     * ClassCastException before anything is reported.
     */
    @Override
    public final void d(Object obj) {
        Optional optional;
        String str;
        // Any kind without a case, including 29, reaches default.
        switch (this.kind) {
            case 0:
                // Passes the Throwable itself, not a wrapper, with a fixed text and an empty
                // argument array.
                Throwable th = (Throwable) obj;
                a_2.a.f(th, "slogs failed", new Object[0]);
                return;
            case 1:
                optional = (Optional) obj;
                // Turns the Optional into text. For example, a present value "42" yields "42", and
                // an absent value yields the literal "empty", so the key below is always set to
                // something.
                str = optional.present ? (String) optional.value : "empty";
                Context context = MainApplication.appContext;
                a_2.a.o("Order ID is [%s]", str);
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                // str can be null only when the Optional is present but holds null. In that case
                // this throws NullPointerException after a_2.a.o has already run, and no key is
                // set.
                Objects.requireNonNull(str);
                // Setting the same key again replaces its value, so crash reports carry the most
                // recent order ID seen here.
                instance.setCustomKey("orderId", str);
                return;
            case 2:
                // Kinds 2 and 19 wrap in Throwable rather than Exception; the cause is kept either
                // way.
                a_2.a.e(new Throwable((Throwable) obj));
                return;
            case 3:
                // new Exception(cause) takes cause.toString() as its message; an IOException with
                // message "timeout" becomes "java.io.IOException: timeout". Kinds 4, 5, 9, 11 to
                // 14, 16, 17, 20 to 22 and 25 wrap the same way.
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 4:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 5:
                Throwable th2 = (Throwable) obj;
                int i2 = BaseActivity.DEFAULT_FLAGS;
                a_2.a.e(new Exception(th2));
                return;
            case 6:
                // The two-argument constructor keeps the fixed text as the message, with the
                // original error as the cause.
                a_2.a.e(new Exception("Error while check is app ignoring battery optimizations", (Throwable) obj));
                return;
            case 7:
                Throwable th3 = (Throwable) obj;
                // The error goes to two places: wrapped to a_2.a.e first, then its message to
                // ActionLogger under a fixed string resource with source APP.
                a_2.a.e(new Exception("Failed to update blocking State", th3));
                String message = th3.getMessage();
                // getMessage() returns null for errors created without a message, such as a bare
                // NullPointerException; the empty string keeps a null from reaching
                // ActionLogger.logErrorMessage.
                if (message == null) {
                    message = "";
                }
                ActionLogger.logErrorMessage(R.string.log_is_on_order_monitoring_error, message, ErrorReport.ErrorSource.APP);
                return;
            case 8:
                Throwable th4 = (Throwable) obj;
                // Wraps the error but sends it to a_2.a.f with a fixed text, not to a_2.a.e.
                a_2.a.f(new Exception(th4), "Viewed urgent orders load failed", new Object[0]);
                return;
            case 9:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 10:
                // Raw Throwable plus fixed text, with no argument array, unlike kinds 0 and 27.
                a_2.a.f((Throwable) obj, "Orders filters clear failed");
                return;
            case 11:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 12:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 13:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 14:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 15:
                // Two-argument wrap again, so the fixed text stays the message and the original is
                // the cause.
                a_2.a.e(new Exception("Observe tap on map action failed", (Throwable) obj));
                return;
            case 16:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 17:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 18:
                // Kinds 18, 23, 24, 26 and 28 pass the error unwrapped, so the reported type and
                // stack trace are the original's.
                a_2.a.e((Throwable) obj);
                return;
            case 19:
                a_2.a.e(new Throwable((Throwable) obj));
                return;
            case 20:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 21:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 22:
                FloatingButtonState state = FloatingButtonPresenter.defaultState;
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 23:
                a_2.a.e((Throwable) obj);
                return;
            case 24:
                a_2.a.e((Throwable) obj);
                return;
            case 25:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 26:
                a_2.a.e((Throwable) obj);
                return;
            case 27:
                // Raw Throwable to a_2.a.f with a fixed Russian-language text and an empty
                // argument array.
                a_2.a.f((Throwable) obj, "Не удалось переключить на робот \"Не работаю\"", new Object[0]);
                return;
            case 28:
                a_2.a.e((Throwable) obj);
                return;
            default:
                // Wraps in Throwable rather than Exception, matching kinds 2 and 19.
                a_2.a.e(new Throwable((Throwable) obj));
                return;
        }
    }

    /**
     * Accepts any int; every value outside 0 to 28 takes the default branch.
     */
    public ThrowableLogConsumer(int i) {
        this.kind = i;
    }
}
