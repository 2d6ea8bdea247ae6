/*
 * Handles each value passed to d(Object) according to the index fixed at construction. Indexes 0
 * and 18 do nothing further with the value. Index 19 passes a fixed clearing-data message to
 * t11.a_2.a.d. Index 15 wraps the throwable in an Exception and passes it with a fixed message to
 * t11.a_2.a.f. Every other index passes the throwable to t11.a_2.a.e, either unwrapped or inside a
 * new Exception or Throwable. The public constants are the only instances created here, and each
 * one carries a distinct index from 0 to 21.
 */
package app.tracker.handlers;

import java.util.EnumMap;
import java.util.List;

import app.map3.GoogleMapFragment;

import driver.session.ActionLogger;

import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;
import ru.zennomex.driver.type.ActionLogType;

public final class ErrorConsumer implements oj.f_2 {
    /**
     * These constants are declared in the order 18 to 21 and then 0 to 17. Only the number chooses
     * the branch in d, not the declaration position.
     */
    public static final ErrorConsumer ignoreList = new ErrorConsumer(18);
    public static final ErrorConsumer logClearDataError = new ErrorConsumer(19);
    public static final ErrorConsumer logWrappedDelay = new ErrorConsumer(20);
    public static final ErrorConsumer logDefaultError = new ErrorConsumer(21);
    public static final ErrorConsumer ignoreInteger = new ErrorConsumer(0);
    public static final ErrorConsumer logWrappedException = new ErrorConsumer(1);
    public static final ErrorConsumer logThrowable = new ErrorConsumer(2);
    public static final ErrorConsumer logEnumMapError = new ErrorConsumer(3);
    public static final ErrorConsumer logThrowableWrapper = new ErrorConsumer(4);
    public static final ErrorConsumer logExceptionWrapper = new ErrorConsumer(5);
    public static final ErrorConsumer logAltExceptionWrapper = new ErrorConsumer(6);
    public static final ErrorConsumer logCodedError = new ErrorConsumer(7);
    public static final ErrorConsumer logPlainException = new ErrorConsumer(8);
    public static final ErrorConsumer logLocalWrappedError = new ErrorConsumer(9);
    public static final ErrorConsumer logSecondWrappedError = new ErrorConsumer(10);
    public static final ErrorConsumer logNestedError = new ErrorConsumer(11);
    public static final ErrorConsumer logSilentError = new ErrorConsumer(12);
    public static final ErrorConsumer logWrappedFailure = new ErrorConsumer(13);
    public static final ErrorConsumer logPlainFailure = new ErrorConsumer(14);
    public static final ErrorConsumer logCarReclassificationFailure = new ErrorConsumer(15);
    public static final ErrorConsumer logWrappedStep = new ErrorConsumer(16);
    public static final ErrorConsumer logMessagingError = new ErrorConsumer(17);
    /**
     * Values above 20 and below 0 fall through both switches to the final default, which passes
     * the throwable unwrapped.
     */
    public final int index;

    public ErrorConsumer(int i) {
        this.index = i;
    }

    @Override
    public void d(Object obj) {
        // Every index except 0 and 18 casts the value to Throwable, so any other type there throws
        // ClassCastException.
        int i = this.index;
        // Index 0 accepts an Integer and ignores it
        if (i != 0) {
            // The switch is split. Indexes 1 to 12 are handled here, while 13 and above, and any
            // unlisted value, go through the nested switch under default.
            switch (i) {
                case 1:
                    // new Exception(cause) makes the received throwable the cause of a fresh
                    // exception. That exception's stack trace starts here, and its message is the
                    // cause's toString().
                    t11.a_2.a.e(new Exception((Throwable) obj));
                    return;
                case 2:
                    // Index 2 passes the received throwable itself, with no wrapper.
                    t11.a_2.a.e((Throwable) obj);
                    return;
                case 3:
                    Throwable error = (Throwable) obj;
                    EnumMap<ActionLogType, Integer> logStringIds = ActionLogger.logStringIds;
                    // Indexes 3, 4, 12, 16 and 17 wrap the throwable in a plain Throwable instead
                    // of an Exception.
                    t11.a_2.a.e(new Throwable(error));
                    return;
                case 4:
                    t11.a_2.a.e(new Throwable((Throwable) obj));
                    return;
                case 5:
                    t11.a_2.a.e(new Exception((Throwable) obj));
                    return;
                case 6:
                    t11.a_2.a.e(new Exception((Throwable) obj));
                    return;
                case 7:
                    Throwable error2 = (Throwable) obj;
                    int defaultIndex = GoogleMapFragment.DEFAULT_INDEX;
                    t11.a_2.a.e(new Exception(error2));
                    return;
                case 8:
                    t11.a_2.a.e(new Exception((Throwable) obj));
                    return;
                case 9:
                    t11.a_2.a.e(new Exception((Throwable) obj));
                    return;
                case 10:
                    t11.a_2.a.e(new Exception((Throwable) obj));
                    return;
                case 11:
                    t11.a_2.a.e(new Exception((Throwable) obj));
                    return;
                case 12:
                    t11.a_2.a.e(new Throwable((Throwable) obj));
                    return;
                default:
                    switch (i) {
                        case 13:
                            t11.a_2.a.e(new Exception((Throwable) obj));
                            return;
                        case 14:
                            t11.a_2.a.e(new Exception((Throwable) obj));
                            return;
                        case 15:
                            // Index 15 is the only one that uses f, passing the wrapped throwable
                            // together with a fixed message.
                            t11.a_2.a.f(new Exception((Throwable) obj), "CarReclassification update failed");
                            return;
                        case 16:
                            t11.a_2.a.e(new Throwable((Throwable) obj));
                            return;
                        case 17:
                            Throwable error3 = (Throwable) obj;
                            int notificationId = CMFirebaseMessagingService.notificationId;
                            t11.a_2.a.e(new Throwable(error3));
                            return;
                        case 18:
                            // A value that is not a List fails this cast with ClassCastException.
                            // Any List, including an empty one, and null pass the cast.
                            List list = (List) obj;
                            return;
                        case 19:
                            Throwable error4 = (Throwable) obj;
                            Object[] args = new Object[0];
                            t11.a_2.a.d("Error while clearing application data", args);
                            return;
                        case 20:
                            t11.a_2.a.e(new Exception((Throwable) obj));
                            return;
                        default:
                            // Reached for index 21 and for any value not listed, including
                            // negatives.
                            t11.a_2.a.e((Throwable) obj);
                            return;
                    }
            }
        }
    }
}
