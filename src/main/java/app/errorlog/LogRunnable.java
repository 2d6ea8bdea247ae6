/*
 * Provides shared RxJava Action instances that, when run, write a fixed message for a finished
 * operation. The code given to the constructor selects the message, and the public constants cover
 * codes 0 to 11.
 */
package app.errorlog;

import activity.BaseActivity;
import io.reactivex.functions.Action;

public final class LogRunnable implements Action {
    public static final LogRunnable LOG_SLOGS_SENT = new LogRunnable(0);
    public static final LogRunnable BASE_ACTIVITY_INIT = new LogRunnable(1);
    public static final LogRunnable LOG_ORDER_FILTERS_CLEARED = new LogRunnable(2);
    public static final LogRunnable NO_ACTION = new LogRunnable(3);
    public static final LogRunnable LOG_STORIES_SHOWN_SENT = new LogRunnable(4);
    public static final LogRunnable IGNORE = new LogRunnable(5);
    public static final LogRunnable LOG_PORT_QUEUE_UPDATES_STARTED = new LogRunnable(6);
    public static final LogRunnable EMPTY = new LogRunnable(7);
    public static final LogRunnable LOG_CAR_RECLASSIFICATION_UPDATED = new LogRunnable(8);
    public static final LogRunnable LOG_ORDER_FILTER_ADDED = new LogRunnable(9);
    public static final LogRunnable LOG_URGENT_ORDERS_DELETED = new LogRunnable(10);
    /** After the action banner's request completes (RobotStatusPresenter). */
    public static final LogRunnable torraTecUpdated = new LogRunnable(11);
    /**
     * Selects the branch in run(); codes 3, 5 and 7 do nothing, and code 10 or any code with no
     * case of its own falls to the default message.
     */
    public final int code;

    public LogRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                t11.a_2.a.i("slogs successfully sent", new Object[0]);
                return;
            case 1:
                // Only reads BaseActivity.DEFAULT_FLAGS into a local; no message is written for
                // code 1.
                int requestCode = BaseActivity.DEFAULT_FLAGS;
                return;
            case 2:
                t11.a_2.a.a("Orders filters cleared");
                return;
            case 3:
                return;
            case 4:
                t11.a_2.a.a("Stories shown was sent", new Object[0]);
                return;
            case 5:
                return;
            case 6:
                t11.a_2.a.a("Port queue updates started");
                return;
            case 7:
                return;
            case 8:
                t11.a_2.a.a("Car reclassification updated", new Object[0]);
                return;
            case 9:
                t11.a_2.a.a("Order filter added in selected list");
                return;
            case 11:
                t11.a_2.a.a("TorraTec updated");
                return;
            // Reached by LOG_URGENT_ORDERS_DELETED (code 10) and by any code outside 0 to 9 and
            // 11, so new LogRunnable(12) also logs this text.
            default:
                t11.a_2.a.a("Urgent orders deleted");
                return;
        }
    }
}
