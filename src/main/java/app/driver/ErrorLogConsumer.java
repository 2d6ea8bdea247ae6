/*
 * Supplies shared RxJava consumers, each fixed to a kind that decides how the received value is
 * reported. Most kinds wrap a Throwable in a new Exception or Throwable and send it to the error
 * log. Some add a fixed message or log the error unwrapped, and kind 4 writes an info line. Kinds
 * 15 and 22 store URLs instead of logging. accept keeps no per-call state, so one constant can
 * serve any number of subscriptions.
 */
package app.driver;

import static logging.Logger2.logger;

import java.util.EnumMap;

import app.webview3.WebViewUrls;
import app.urls.AppUrls;
import robots.selector.RobotSelectorViewModel;
import ru.zennomex.driver.map.MapFragment;
import ru.zennomex.driver.type.ActionLogType;
import ru.zennomex.driver.type.RobotType;
import logging.Logger2;
import io.reactivex.functions.Consumer;

/**
 * Stateless consumers selected by kind and shared as constants. Most expect a Throwable, but kind
 * 4 expects a String and kinds 15 and 22 expect a AppUrls. A wrong pairing fails with
 * ClassCastException.
 */
public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer ROBOT_TYPE_ERROR_LOGGER = new ErrorLogConsumer(0);
    public static final ErrorLogConsumer GENERIC_ERROR_LOGGER = new ErrorLogConsumer(1);
    public static final ErrorLogConsumer PORT_QUEUE_ERROR_LOGGER = new ErrorLogConsumer(2);
    public static final ErrorLogConsumer DECODE_ERROR_LOGGER = new ErrorLogConsumer(3);
    public static final ErrorLogConsumer ADVERTISING_ID_LOGGER = new ErrorLogConsumer(4);
    public static final ErrorLogConsumer ACTION_LOG_ERROR_LOGGER = new ErrorLogConsumer(5);
    public static final ErrorLogConsumer ORDER_TYPE_ERROR_LOGGER = new ErrorLogConsumer(6);
    public static final ErrorLogConsumer WASH_STATION_ERROR_LOGGER = new ErrorLogConsumer(7);
    public static final ErrorLogConsumer TWO_GIS_ERROR_LOGGER = new ErrorLogConsumer(8);
    public static final ErrorLogConsumer DEFAULT_ERROR_LOGGER = new ErrorLogConsumer(9);
    public static final ErrorLogConsumer CONNECTION_ERROR_LOGGER = new ErrorLogConsumer(10);
    public static final ErrorLogConsumer ACCOUNT_ERROR_LOGGER = new ErrorLogConsumer(11);
    public static final ErrorLogConsumer PROPERTY_ERROR_LOGGER = new ErrorLogConsumer(12);
    public static final ErrorLogConsumer LOCATION_ERROR_LOGGER = new ErrorLogConsumer(13);
    public static final ErrorLogConsumer FILTER_ERROR_LOGGER = new ErrorLogConsumer(14);
    /**
     * Opens the AppUrls through WebViewUrls rather than logging.
     */
    public static final ErrorLogConsumer ORDER_CHANGE_ERROR_LOGGER = new ErrorLogConsumer(15);
    public static final ErrorLogConsumer SUBSCRIPTION_ERROR_LOGGER = new ErrorLogConsumer(16);
    public static final ErrorLogConsumer MARKER_ERROR_LOGGER = new ErrorLogConsumer(17);
    public static final ErrorLogConsumer ORDER_SUBSCRIPTION_ERROR_LOGGER = new ErrorLogConsumer(18);
    public static final ErrorLogConsumer ORDER_FILTER_UPDATE_LOGGER = new ErrorLogConsumer(19);
    public static final ErrorLogConsumer ORDER_COUNT_LOGGER = new ErrorLogConsumer(20);
    public static final ErrorLogConsumer ORDER_FILTER_WRAP_LOGGER = new ErrorLogConsumer(21);
    /**
     * Same as kind 15: hands the AppUrls to WebViewUrls.
     */
    public static final ErrorLogConsumer MAP_EVENT_LOGGER = new ErrorLogConsumer(22);
    public static final ErrorLogConsumer HOT_ORDERS_ERROR_LOGGER = new ErrorLogConsumer(23);
    public static final ErrorLogConsumer STATS_ERROR_LOGGER = new ErrorLogConsumer(24);
    public static final ErrorLogConsumer SESSION_ERROR_LOGGER = new ErrorLogConsumer(25);
    public static final ErrorLogConsumer ROBOT_STATE_ERROR_LOGGER = new ErrorLogConsumer(26);
    public static final ErrorLogConsumer HOT_ORDERS_DELETE_LOGGER = new ErrorLogConsumer(27);
    public static final ErrorLogConsumer COORDINATE_DECODE_LOGGER = new ErrorLogConsumer(28);
    public static final ErrorLogConsumer FALLBACK_ERROR_LOGGER = new ErrorLogConsumer(29);
    /**
     * Fixed at construction; accept switches on it, and any value outside 0 to 28 takes the
     * default branch.
     */
    public final int kind;

    public ErrorLogConsumer(int kind) {
        this.kind = kind;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kinds 0, 1, 3, 8, 9, 11 to 14, 17, 18, 25 and 26 log the error wrapped in a new
            // Exception with no extra message, so the logged trace starts at this consumer and the
            // received error appears as its cause.
            case 0: {
                Throwable error = (Throwable) obj;
                EnumMap<RobotType, Boolean> robotTypeActive = GpsPackPresenter.robotTypeActive;
                logger.e(new Exception(error));
                return;
            }
            case 1:
                logger.e(new Exception((Throwable) obj));
                return;
            // Only a fixed message is logged and the payload is never read, so this kind accepts a
            // value of any type.
            case 2:
                // the cause is not attached here
                logger.e(new Exception("Failed to stop port queue updates"));
                return;
            case 3: {
                Throwable error = (Throwable) obj;
                Logger2.Delegate errorCallback = logger;
                errorCallback.e(new Exception(error));
                return;
            }
            case 4: {
                Logger2.Delegate errorCallback = logger;
                // Logged at info level, not error; the String payload fills the %s in the format.
                errorCallback.i("Advertising ID is [%s]", (String) obj);
                return;
            }
            // Kinds 5, 6 and 21 wrap the error in a plain Throwable rather than an Exception.
            case 5: {
                Throwable error = (Throwable) obj;
                EnumMap<ActionLogType, Integer> logStringIds = driver.session.ActionLogger.logStringIds;
                logger.e(new Throwable(error));
                return;
            }
            case 6:
                logger.e(new Throwable((Throwable) obj));
                return;
            case 7: {
                Throwable error = (Throwable) obj;
                int mapFragmentValue = MapFragment.RefreshingStats;
                // Adds a fixed message and keeps the received error as the cause.
                logger.e(new Exception("Error update wash stations", error));
                return;
            }
            case 8: {
                Throwable error = (Throwable) obj;
                logger.e(new Exception(error));
                return;
            }
            case 9:
                logger.e(new Exception((Throwable) obj));
                return;
            case 10: {
                Throwable error = (Throwable) obj;
                // Writes a debug line with the error's string form, then the same wrapped error
                // log as the plain kinds.
                logger.d("::2GIS error " + error, new Object[0]);
                logger.e(new Exception(error));
                return;
            }
            case 11: {
                Logger2.Delegate errorCallback = logger;
                errorCallback.e(new Exception((Throwable) obj));
                return;
            }
            case 12: {
                Logger2.Delegate errorCallback = logger;
                errorCallback.e(new Exception((Throwable) obj));
                return;
            }
            case 13:
                logger.e(new Exception((Throwable) obj));
                return;
            case 14: {
                Logger2.Delegate errorCallback = logger;
                errorCallback.e(new Exception((Throwable) obj));
                return;
            }
            case 15:
                WebViewUrls.saveUrls((AppUrls) obj);
                return;
            // Kinds 16, 23, 24 and the default log the received Throwable itself, unwrapped, so
            // its own stack trace is the top trace.
            case 16: {
                Throwable error = (Throwable) obj;
                logger.e(error);
                return;
            }
            case 17: {
                Throwable error = (Throwable) obj;
                logger.e(new Exception(error));
                return;
            }
            case 18: {
                Throwable error = (Throwable) obj;
                logger.e(new Exception(error));
                return;
            }
            // Kinds 19 and 20 add a fixed message and keep the error as the cause, like kind 7.
            case 19:
                logger.e(new Exception("Failed to update order filter", (Throwable) obj));
                return;
            case 20:
                logger.e(new Exception("GetOrdersCountByFilter response failed", (Throwable) obj));
                return;
            case 21: {
                Throwable error = (Throwable) obj;
                logger.e(new Throwable(error));
                return;
            }
            case 22:
                WebViewUrls.saveUrls((AppUrls) obj);
                return;
            case 23:
                logger.e((Throwable) obj);
                return;
            case 24:
                logger.e((Throwable) obj);
                return;
            case 25: {
                Logger2.Delegate errorCallback = logger;
                errorCallback.e(new Exception((Throwable) obj));
                return;
            }
            case 26: {
                Logger2.Delegate errorCallback = logger;
                errorCallback.e(new Exception((Throwable) obj));
                return;
            }
            // The message is passed to the logger next to the wrapped error, not inside the
            // exception.
            case 27:
                logger.e(new Exception((Throwable) obj), "Hot orders delete failed");
                return;
            // Same as kind 27 but through the Delegate overload that also takes format arguments,
            // here an empty array.
            case 28: {
                Logger2.Delegate errorCallback = logger;
                errorCallback.e(new Exception((Throwable) obj), "failed to decode coordinates", new Object[0]);
                return;
            }
            // Covers kind 29 and any kind without its own case.
            default: {
                Class<RobotSelectorViewModel> companion = RobotSelectorViewModel.class;
                logger.e((Throwable) obj);
                return;
            }
        }
    }
}
