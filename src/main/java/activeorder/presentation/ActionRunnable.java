/*
 * Provides shared Runnable instances whose behaviour is picked by an integer kind. Running kind 0
 * writes a debug log line, kind 3 logs a server message from a string resource, and every other
 * kind returns without doing anything.
 */
package activeorder.presentation;

import app.inject2.ActionLogger;
import logging.Logger2;
import ru.zennomex.driver.R;
import ru.zennomex.driver.domain.ErrorReport;

public final class ActionRunnable implements Runnable {

    /**
     * Each constant is created once when the class initializes, so every use of it shares the same
     * instance.
     */
    public static final ActionRunnable historyTrigger = new ActionRunnable(0);
    public static final ActionRunnable noopOne = new ActionRunnable(1);
    public static final ActionRunnable noopTwo = new ActionRunnable(2);
    public static final ActionRunnable settingsSender = new ActionRunnable(3);
    public static final ActionRunnable noopFour = new ActionRunnable(4);

    public final int kind;

    @Override
    public final void run() {
        if (this.kind == 0) {
            // An empty argument array is passed, so the message is logged with no format arguments
            // filled in.
            Object[] args = new Object[0];
            Logger2.log.debug("\u0422\u0440\u0438\u0433\u0435\u0440 \u0438\u0441\u0442\u043e\u0440\u0438\u0438 \"\u0427\u0442\u043e \u0437\u0430 \u043a\u043e\u0434?\" \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0432\u044b\u0437\u0432\u0430\u043d",
                    args);
        } else if (kind == 3) {
            ActionLogger.logServer(R.string.log_send_settings_to_server);
        }
        // the remaining kinds do nothing
    }

    /**
     * Any int is accepted; values other than 0 and 3 produce a runnable that does nothing.
     */
    public ActionRunnable(int i) {
        kind = i;
    }
}
