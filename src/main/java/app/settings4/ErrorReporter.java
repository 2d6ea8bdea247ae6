/*
 * Routes values from RxJava streams to one of thirty shared handler instances, chosen by the
 * handlerId each instance carries. Most handlers take a Throwable and log it through
 * Logger2.appLogger, either as it is, wrapped in a new Exception or Throwable, or wrapped with a
 * fixed message that names the failed operation. Id 14 passes its message to errorWithMessage
 * instead of wrapping. Id 18 clears the image cache when an ActiveOrderData reports zero orders,
 * and id 28 logs a TrueTime sync line. Callers pass one of the static instances as an onError or
 * onNext consumer; accept holds no state beyond the id, so one instance can serve many streams.
 */
package app.settings4;

import java.util.EnumMap;

import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;
import ru.zennomex.driver.type.RobotType;

import app.model2.BitmapCacheKtKt;

import app.driver.GpsPackPresenter;
import app.map3.GoogleMapFragment;
import app.order.model.ActiveOrderData;

import logging.Logger2;

import io.reactivex.functions.Consumer;

public final class ErrorReporter implements Consumer {
   /**
    * Each constant is built once with its own id from 0 to 29, so every subscriber that passes the
    * same constant shares one instance; only the id decides the behaviour in accept.
    */
   public static final ErrorReporter WRAPPED_ERROR_0 = new ErrorReporter(0);
   public static final ErrorReporter PLAIN_ERROR_1 = new ErrorReporter(1);
   public static final ErrorReporter DSAT_OPEN_ERROR = new ErrorReporter(2);
   public static final ErrorReporter WRAPPED_ERROR_3 = new ErrorReporter(3);
   public static final ErrorReporter ROBOT_TYPE_ERROR = new ErrorReporter(4);
   public static final ErrorReporter PORT_QUEUE_START_ERROR = new ErrorReporter(5);
   public static final ErrorReporter WRAPPED_ERROR_6 = new ErrorReporter(6);
   public static final ErrorReporter WRAPPED_ERROR_7 = new ErrorReporter(7);
   public static final ErrorReporter WRAPPED_ERROR_8 = new ErrorReporter(8);
   public static final ErrorReporter THROWABLE_WRAPPED_ERROR_9 = new ErrorReporter(9);
   public static final ErrorReporter WRAPPED_ERROR_10 = new ErrorReporter(10);
   public static final ErrorReporter WRAPPED_ERROR_11 = new ErrorReporter(11);
   public static final ErrorReporter MAP_ERROR = new ErrorReporter(12);
   public static final ErrorReporter WRAPPED_ERROR_13 = new ErrorReporter(13);
   public static final ErrorReporter DRIVER_PROFILE_CHANGE_ERROR = new ErrorReporter(14);
   public static final ErrorReporter WRAPPED_ERROR_15 = new ErrorReporter(15);
   public static final ErrorReporter CAR_RECLASSIFICATION_ERROR = new ErrorReporter(16);
   public static final ErrorReporter WRAPPED_ERROR_17 = new ErrorReporter(17);
   public static final ErrorReporter ACTIVE_ORDERS_CACHE_EVICTOR = new ErrorReporter(18);
   public static final ErrorReporter WRAPPED_ERROR_19 = new ErrorReporter(19);
   public static final ErrorReporter WRAPPED_ERROR_20 = new ErrorReporter(20);
   public static final ErrorReporter WRAPPED_ERROR_21 = new ErrorReporter(21);
   public static final ErrorReporter ORDER_FILTER_ADD_ERROR = new ErrorReporter(22);
   public static final ErrorReporter WRAPPED_ERROR_23 = new ErrorReporter(23);
   public static final ErrorReporter THROWABLE_WRAPPED_ERROR_24 = new ErrorReporter(24);
   public static final ErrorReporter PUSH_MESSAGE_ERROR_25 = new ErrorReporter(25);
   public static final ErrorReporter PUSH_MESSAGE_ERROR_26 = new ErrorReporter(26);
   public static final ErrorReporter PLAIN_ERROR_27 = new ErrorReporter(27);
   public static final ErrorReporter TRUE_TIME_SYNC_LOGGER = new ErrorReporter(28);
   public static final ErrorReporter WRAPPED_ERROR_29 = new ErrorReporter(29);
   /** A stream's error logged as it is received: the handler of id 1. */
   public static final ErrorReporter LOG_ERROR = PLAIN_ERROR_1;
   // selects which of the handlers above this instance runs
   public final int handlerId;

   @Override
   public final void accept(Object value) {
      // The cast in each case fixes what value must be: a Throwable for every id except 18
      // (ActiveOrderData) and 28 (Long). A value of any other type makes the cast throw
      // ClassCastException out of accept.
      switch(this.handlerId) {
      case 0: {
         Throwable cause = (Throwable)value;
         // A new Exception records its stack trace where it is built, so the log shows the call
         // into this handler, with the stream's original error kept as the cause.
         Exception wrapped = new Exception(cause);
         Logger2.appLogger.error(wrapped);
         return;
      }
      case 1: {
         // Ids 1 and 27 log the received throwable without wrapping it, so the log shows its own
         // stack trace and message unchanged.
         Throwable cause = (Throwable)value;
         Logger2.appLogger.error(cause);
         return;
      }
      case 2: {
         Throwable e = (Throwable)value;
         StringBuilder message = new StringBuilder();
         message.append("Error trying opening DSAT");
         Throwable cause = e;
         String text = message.toString();
         // The fixed text becomes the message of the logged Exception and the stream's error
         // becomes its cause, so both appear in the log. Ids 5, 16 and 22 follow the same pattern
         // with their own text.
         Logger2.appLogger.error(new Exception(text, cause));
         return;
      }
      case 3: {
         Throwable exception = (Throwable)value;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 4: {
         Throwable exception = (Throwable)value;
         EnumMap<RobotType, Boolean> robotTypes = GpsPackPresenter.robotTypeActive;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 5: {
         Throwable e = (Throwable)value;
         StringBuilder exception = new StringBuilder();
         exception.append("Failed to start port queue updates");
         Logger2.appLogger.error(new Exception(exception.toString(), e));
         return;
      }
      case 6: {
         Throwable exception = (Throwable)value;
         Logger2.appLogger.error(new Exception(exception));
         return;
      }
      case 7: {
         Throwable exception = (Throwable)value;
         Logger2.appLogger.error(new Exception(exception));
         return;
      }
      case 8: {
         Throwable exception = (Throwable)value;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 9: {
         Throwable exception = (Throwable)value;
         // Ids 9 and 24 wrap in a plain Throwable rather than an Exception; the logged object is
         // therefore not an Exception, which matters to any log filter that checks the type.
         Throwable e = new Throwable(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 10: {
         Throwable exception = (Throwable)value;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 11: {
         Throwable exception = (Throwable)value;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 12: {
         Throwable throwable = (Throwable)value;
         int defaultIndex = GoogleMapFragment.DEFAULT_INDEX;
         Exception e = new Exception(throwable);
         Logger2.appLogger.error(e);
         return;
      }
      case 13: {
         Throwable throwable = (Throwable)value;
         Logger2.appLogger.error(new Exception(throwable));
         return;
      }
      case 14: {
         Throwable e = (Throwable)value;
         // The message goes to errorWithMessage as a separate argument, and the throwable is
         // passed without a wrapper.
         Logger2.appLogger.errorWithMessage(e, "Can't change driver profile");
         return;
      }
      case 15: {
         Throwable exception = (Throwable)value;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 16: {
         Throwable e = (Throwable)value;
         StringBuilder message = new StringBuilder();
         message.append("Car reclassification updage failed");
         String text = message.toString();
         Logger2.appLogger.error(new Exception(text, e));
         return;
      }
      case 17: {
         Throwable exception = (Throwable)value;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 18:
         // The image cache is cleared only when the active-order count is exactly zero. For
         // example, an update with count 0 calls evictAll, while an update with count 3 leaves the
         // cache as it is. The handler logs nothing and returns in both cases.
         if(((ActiveOrderData)value).getCount() == 0) {
            BitmapCacheKtKt.getImageCache().evictAll();
         }
         return;
      case 19: {
         Throwable exception = (Throwable)value;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 20: {
         Throwable exception = (Throwable)value;
         Logger2.appLogger.error(new Exception(exception));
         return;
      }
      case 21: {
         Throwable exception = (Throwable)value;
         Logger2.appLogger.error(new Exception(exception));
         return;
      }
      case 22: {
         Throwable error = (Throwable)value;
         StringBuilder message = new StringBuilder();
         message.append("Failed to add order filter in selected list");
         Throwable e = error;
         String text = message.toString();
         Logger2.appLogger.error(new Exception(text, e));
         return;
      }
      case 23: {
         Throwable exception = (Throwable)value;
         Logger2.appLogger.error(new Exception(exception));
         return;
      }
      case 24: {
         Throwable exception = (Throwable)value;
         Logger2.appLogger.error(new Throwable(exception));
         return;
      }
      case 25: {
         Throwable exception = (Throwable)value;
         int defaultFlag = CMFirebaseMessagingService.DEFAULT_FLAG;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 26: {
         Throwable exception = (Throwable)value;
         int defaultFlag = CMFirebaseMessagingService.DEFAULT_FLAG;
         Exception e = new Exception(exception);
         Logger2.appLogger.error(e);
         return;
      }
      case 27: {
         Throwable throwable = (Throwable)value;
         Logger2.appLogger.error(throwable);
         return;
      }
      case 28: {
         // The value has to be a Long for the cast to succeed, but only the fixed message is
         // logged; the synced time itself is not included in the log line.
         Long syncTime = (Long)value;
         Logger2.appLogger.log("TrueTime sync called");
         return;
      }
      default: {
         // The default branch handles id 29 and any id outside 0 to 28, wrapping the error in an
         // Exception just as id 0 does.
         Throwable cause = (Throwable)value;
         Exception wrapped = new Exception(cause);
         Logger2.appLogger.error(wrapped);
         return;
      }
      }

   }

   /**
    * Any int is accepted; an id without its own case falls back to the default wrapping logger in
    * accept.
    */
   public ErrorReporter(int handlerId) {
      this.handlerId = handlerId;
   }
}
