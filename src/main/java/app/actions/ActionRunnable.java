/*
 * Maps a fixed integer id to one side effect, so shared constant instances can be passed wherever
 * an RxJava Action is expected, and each instance does the same thing every time it runs.
 */
package app.actions;

import io.reactivex.functions.Action;
import ru.zennomex.driver.api.data.wsapp.car.reclassification.DriverCarReclassificationActionHandlerImpl;

/**
 * Runs an action chosen by actionId. Only ids 0, 1, 2 and 7 do anything. The constants for 3 to 6,
 * and any other id, run nothing.
 */
public final class ActionRunnable implements Action {
    public static final ActionRunnable NOOP_ACTION_3 = new ActionRunnable(3);
    public static final ActionRunnable NOOP_ACTION_4 = new ActionRunnable(4);
    public static final ActionRunnable NOOP_ACTION_5 = new ActionRunnable(5);
    public static final ActionRunnable NOOP_ACTION_6 = new ActionRunnable(6);
    public static final ActionRunnable RECLASSIFY_ACTION = new ActionRunnable(0);
    public static final ActionRunnable SETTINGS_SENT_ACTION = new ActionRunnable(1);
    public static final ActionRunnable TOKEN_EXPIRED_ACTION = new ActionRunnable(2);
    /** RobotStatusPresenter's device info request completed. */
    public static final ActionRunnable DEVICE_INFO_SENT = new ActionRunnable(7);
    /**
     * Read on every run(). It is final, so an instance's behaviour never changes after
     * construction.
     */
    public final int actionId;

    public ActionRunnable(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        // Ids 1, 2 and 7 each pass a fixed message to t11.a_2.a.a, while id 0 instead calls the
        // reclassification handler's static logUpdateSuccess().
        int i = this.actionId;
        if (i == 0) {
            DriverCarReclassificationActionHandlerImpl.logUpdateSuccess();
        } else if (i == 1) {
            t11.a_2.a.a("Settings sent successfully");
        } else if (i == 2) {
            t11.a_2.a.a("Token expired notified");
        } else if (i == 7) {
            t11.a_2.a.a("Device info sent");
        }
    }
}
