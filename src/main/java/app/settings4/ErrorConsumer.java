/*
 * Routes RxJava callback values to one of several side effects, chosen by the int kind fixed at
 * construction. The 29 public constants cover kinds 0 through 28, but any int may be passed to the
 * constructor. Most kinds wrap the incoming Throwable in a new Exception or Throwable and hand it
 * to Logger2.INSTANCE.error. Kinds 1 and 2 store a bitmap in BitmapCache, kind 3 saves URLs, and
 * kinds 7 and 25 ignore the value. A few kinds log with a fixed message. Kind 28 and any value
 * outside the switch take the default branch.
 */
package app.settings4;

import android.graphics.Bitmap;

import app.factory.BitmapCache;
import app.webview3.WebViewUrls;
import io.reactivex.functions.Consumer;
import logging.Logger2;
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl;
import kotlin.Pair;
import app.urls.AppUrls;

public final class ErrorConsumer implements Consumer {
    /**
     * Go by the branch each constant selects, not by its name. For example,
     * LOG_PREFERENCES_FILE_ERROR and LOG_SETTINGS_ERROR select kinds 1 and 2, which cache a
     * bitmap, and LOG_CAR_ERROR selects kind 3, which saves URLs.
     */
    public static final ErrorConsumer LOG_EXCEPTION = new ErrorConsumer(0);
    public static final ErrorConsumer LOG_PREFERENCES_FILE_ERROR = new ErrorConsumer(1);
    public static final ErrorConsumer LOG_SETTINGS_ERROR = new ErrorConsumer(2);
    public static final ErrorConsumer LOG_CAR_ERROR = new ErrorConsumer(3);
    public static final ErrorConsumer LOG_REGISTRATION_ERROR = new ErrorConsumer(4);
    public static final ErrorConsumer LOG_NOTIFICATION_ERROR = new ErrorConsumer(5);
    public static final ErrorConsumer LOG_ORDER_ERROR = new ErrorConsumer(6);
    public static final ErrorConsumer LOG_PROFILE_ERROR = new ErrorConsumer(7);
    public static final ErrorConsumer LOG_DRIVER_ERROR = new ErrorConsumer(8);
    public static final ErrorConsumer LOG_MAP_ERROR = new ErrorConsumer(9);
    public static final ErrorConsumer LOG_TRIP_ERROR = new ErrorConsumer(10);
    public static final ErrorConsumer LOG_PUSH_ERROR = new ErrorConsumer(11);
    public static final ErrorConsumer LOG_LOCATION_ERROR = new ErrorConsumer(12);
    public static final ErrorConsumer LOG_CAR_RECLASSIFICATION_ERROR = new ErrorConsumer(13);
    public static final ErrorConsumer LOG_BALANCE_ERROR = new ErrorConsumer(14);
    public static final ErrorConsumer LOG_ROBOT_ERROR = new ErrorConsumer(15);
    public static final ErrorConsumer LOG_ACTION_LOG_ERROR = new ErrorConsumer(16);
    public static final ErrorConsumer LOG_FILTER_ERROR = new ErrorConsumer(17);
    public static final ErrorConsumer LOG_ROUTE_ERROR = new ErrorConsumer(18);
    public static final ErrorConsumer LOG_TARIFF_ERROR = new ErrorConsumer(19);
    public static final ErrorConsumer LOG_SHIFT_ERROR = new ErrorConsumer(20);
    public static final ErrorConsumer LOG_ORDER_FILTER_ERROR = new ErrorConsumer(21);
    public static final ErrorConsumer LOG_ZONE_ERROR = new ErrorConsumer(22);
    public static final ErrorConsumer LOG_PHOTO_ERROR = new ErrorConsumer(23);
    public static final ErrorConsumer LOG_SUPPORT_ERROR = new ErrorConsumer(24);
    public static final ErrorConsumer LOG_FCM_ERROR = new ErrorConsumer(25);
    public static final ErrorConsumer LOG_PRE_ORDERS_ERROR = new ErrorConsumer(26);
    public static final ErrorConsumer LOG_ADDITIONAL_INFO_ERROR = new ErrorConsumer(27);
    public static final ErrorConsumer LOG_DEFAULT_ERROR = new ErrorConsumer(28);
    /**
     * This value is set once in the constructor and picks the switch branch on every accept call.
     */
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // The type of obj depends on kind: a Pair of String and Bitmap for kinds 1 and 2, a
        // AppUrls for 3, and a Throwable otherwise; any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Wrapping a null obj is allowed by the Exception constructor, so a null here
                // still logs a wrapper with a null cause rather than throwing before the log call.
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 1: {
                // A null obj or a non-Pair throws here before anything is cached.
                Pair pair = (Pair) obj;
                String key = (String) pair.getFirst();
                Bitmap bitmap = (Bitmap) pair.getSecond();
                BitmapCache.INSTANCE.put(key, bitmap);
                break;
            }
            case 2: {
                // Same as kind 1: the first element of the Pair is the cache key and the second is
                // the bitmap.
                Pair pair = (Pair) obj;
                String key = (String) pair.getFirst();
                Bitmap bitmap = (Bitmap) pair.getSecond();
                BitmapCache.INSTANCE.put(key, bitmap);
                break;
            }
            case 3:
                // The value is passed on as is; a Throwable arriving for this kind fails the cast.
                WebViewUrls.saveUrls((AppUrls) obj);
                break;
            case 4:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 5:
                // Kinds 5, 9, 21, 22 and 23 wrap the error in a plain Throwable, so the logged
                // object is not an Exception instance, unlike most other kinds.
                Logger2.INSTANCE.error(new Throwable((Throwable) obj));
                break;
            case 6:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 7:
                // Nothing to do
                break;
            case 8:
                // Kind 8 hands the error to the initializer, which logs it wrapped in its own exception.
                ApplicationInfrastructureInitializerImpl.Companion.logInitializationError((Throwable) obj);
                break;
            case 9:
                Logger2.INSTANCE.error(new Throwable((Throwable) obj));
                break;
            case 10:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 11:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 12:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 13:
                // This branch logs the original throwable with a message and adds no wrapper,
                // unlike most branches.
                Logger2.INSTANCE.errorWithMessage((Throwable) obj, "Failed to observe car reclassification");
                break;
            case 14:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 15:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 16:
                // The wrapper carries a fixed message and keeps obj as its cause.
                Logger2.INSTANCE.error(
                        new IllegalStateException("Robot changing at first open failed", (Throwable) obj)
                );
                break;
            case 17:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 18:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 19:
                // This branch is selected by LOG_TARIFF_ERROR, and its message is fixed no matter
                // which error arrives.
                Logger2.INSTANCE.error(new Exception("Failed to remove order filter from selected list", (Throwable) obj));
                break;
            case 20:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 21:
                Logger2.INSTANCE.error(new Throwable((Throwable) obj));
                break;
            case 22:
                Logger2.INSTANCE.error(new Throwable((Throwable) obj));
                break;
            case 23:
                Logger2.INSTANCE.error(new Throwable((Throwable) obj));
                break;
            case 24:
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
            case 25:
                // Nothing to do
                break;
            case 26:
                Logger2.INSTANCE.errorWithMessage(new Exception((Throwable) obj), "Pre orders delete failed");
                break;
            case 27:
                // The message is a fixed string held as Unicode escapes, passed alongside the
                // wrapped error.
                Logger2.INSTANCE.errorWithMessage(new Exception((Throwable) obj),
                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u0443\u044e \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044e \u043f\u043e \u0440\u0435\u0436\u0438\u043c\u0430\u043c \u0440\u0430\u0431\u043e\u0442\u044b");
                break;
            default:
                // Kind 28 lands here, and so does any unlisted kind, such as new ErrorConsumer(99)
                // or a negative value, so an unknown kind logs instead of throwing.
                Logger2.INSTANCE.error(new Exception((Throwable) obj));
                break;
        }
    }

    /**
     * There is no range check on the argument, so any int is accepted; values outside 0 to 27
     * behave like LOG_DEFAULT_ERROR.
     */
    public  ErrorConsumer(int i) {
        this.kind =  i;
    }
}
