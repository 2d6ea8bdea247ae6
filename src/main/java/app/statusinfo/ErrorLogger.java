/*
 * Supplies shared RxJava error consumers that log a received Throwable through Logger2.appLogger,
 * and each constant fixes one logging variant by its kind number. Kinds 0, 1 and 3 wrap the
 * throwable in a new Exception and log it. Kind 2 does the same and adds a fixed message about
 * deleting urgent orders. Kind 4 logs the throwable unwrapped with a fuel-settings sync message,
 * kind 5 wraps it in a plain Throwable, and kind 6 logs it unwrapped.
 */
package app.statusinfo;

import io.reactivex.functions.Consumer;
import app.logging.Logger2;
import app.network4.FuelSdk;
import robots.selector.RobotSelectorViewModel;

/** Error callbacks; kind selects how the throwable is logged. */
public final class ErrorLogger implements Consumer {
    public static final ErrorLogger logErrorA = new ErrorLogger(0);
    public static final ErrorLogger logErrorB = new ErrorLogger(1);
    public static final ErrorLogger logErrorC = new ErrorLogger(3);
    public static final ErrorLogger logError = new ErrorLogger(6);
    public static final ErrorLogger logSettingsSyncError = new ErrorLogger(4);
    public static final ErrorLogger logThrowable = new ErrorLogger(5);
    public static final ErrorLogger logUrgentDeleteError = new ErrorLogger(2);
    /**
     * Set once at construction; any value outside 0 to 5 takes the default branch, so 6 and every
     * unlisted number log the throwable unwrapped.
     */
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Every branch casts obj to Throwable, so a value of another type throws
        // ClassCastException before anything is logged.
        switch (this.kind) {
            case 0:
                Throwable th2 = (Throwable) obj;
                Exception exc = new Exception(th2);
                Logger2.appLogger.error(exc);
                return;
            case 1:
                Throwable th3 = (Throwable) obj;
                Exception exc2 = new Exception(th3);
                Logger2.appLogger.error(exc2);
                return;
            case 2:
                Throwable th4 = (Throwable) obj;
                Logger2.appLogger.error(new Exception(th4), "Urgent orders delete failed");
                return;
            case 3:
                Throwable th5 = (Throwable) obj;
                Exception exc3 = new Exception(th5);
                Logger2.appLogger.error(exc3);
                return;
            case 4:
                Throwable th6 = (Throwable) obj;
                FuelSdk fuelSdk = FuelSdk.INSTANCE;
                // The throwable is passed to the logger without being wrapped, together with the
                // sync message.
                Logger2.appLogger.error(th6, "updateSettings: Error sync fuel config");
                return;
            case 5:
                Throwable th7 = (Throwable) obj;
                RobotSelectorViewModel.Companion robotSelectorViewModel = RobotSelectorViewModel.Companion;
                Throwable th8 = new Throwable(th7);
                Logger2.appLogger.error(th8);
                return;
            default:
                Throwable th9 = (Throwable) obj;
                RobotSelectorViewModel.Companion robotSelectorViewModel2 = RobotSelectorViewModel.Companion;
                Logger2.appLogger.error(th9);
                return;
        }
    }

    /**
     * The instance holds no other state, so one constant can serve any number of subscriptions at
     * once.
     */
    public ErrorLogger(int kind2) {
        this.kind = kind2;
    }
}
