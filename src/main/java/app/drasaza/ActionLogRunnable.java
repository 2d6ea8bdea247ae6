/*
 * Implements an RxJava Action whose run() writes one fixed log line chosen by an integer code. The
 * shared constants use codes 0 to 3, and code 0 logs nothing.
 */
package app.drasaza;

import io.reactivex.functions.Action;
import logging.Logger2;

public final class ActionLogRunnable implements Action {
    public static final ActionLogRunnable NOOP = new ActionLogRunnable(0);
    public static final ActionLogRunnable ROBOT_CHANGED_LOG = new ActionLogRunnable(1);
    public static final ActionLogRunnable ORDER_FILTER_LOG = new ActionLogRunnable(2);
    public static final ActionLogRunnable PRE_ORDERS_LOG = new ActionLogRunnable(3);

    public final int code;

    public ActionLogRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                break;
            case 1:
                Logger2.Companion.log("Successfully changed robot at first open", new Object[0]);
                break;
            case 2:
                Logger2.Companion.log("Order filter removed from selected list");
                break;
            // Code 3 lands here, and so does every code other than 0, 1 and 2, so an unknown code
            // still logs "Pre orders deleted".
            default:
                Logger2.Companion.log("Pre orders deleted");
                break;
        }
    }
}
