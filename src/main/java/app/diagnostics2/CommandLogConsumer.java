/*
 * Turns each value passed to d into one log entry, picking the message by the caseIndex fixed at
 * construction. Each instance keeps one string captured at creation (a command, socket name or
 * order id), and d casts the incoming value to the type its case expects: a String, a b_2 or a
 * Throwable. Cases 0 to 4 write info lines through Logger2.appLogger or ActionLogger, and every
 * other index logs an error. No state changes between calls, so one instance can take any number
 * of values.
 */
package app.diagnostics2;

import app.inject2.ActionLogger;
import logging.Logger2;
import nj.b_2;
import oj.f_2;
import ru.zennomex.driver.R;
import wk.j_2;

public final class CommandLogConsumer implements f_2 {
    // Selects which of the merged callbacks runs.
    public final int caseIndex;
    /**
     * The captured string; what it names depends on caseIndex, and it is the only data besides the
     * incoming value that the message uses.
     */
    public final String argument;

    @Override
    public final void d(Object value) {
        // An index with no case of its own, such as 7 or -1, falls to default and is logged as an
        // urgent order failure, so the value must then be a Throwable or the cast throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0: {
                String command = this.argument;
                String line = (String) value;
                j_2.e(command, "$command");
                Logger2.appLogger.info("Command [" + command + "] outputs line [" + line + "]");
                break;
            }
            case 1: {
                String socketName = this.argument;
                String ignored = (String) value;
                j_2.e(socketName, "$socketName");
                Logger2.appLogger.info(j_2.j("Wait WebSocket ping interval to check stability connection to ", socketName));
                break;
            }
            case 2: {
                String socketName = this.argument;
                b_2 disposable = (b_2) value;
                j_2.e(socketName, "$socketName");
                Logger2.appLogger.info(j_2.j("Test connection to ", socketName));
                break;
            }
            case 3: {
                String socketName = this.argument;
                b_2 disposable = (b_2) value;
                j_2.e(socketName, "$socketName");
                Logger2.appLogger.info(j_2.j("Get ID of connection to ", socketName));
                break;
            }
            case 4: {
                String orderId = this.argument;
                b_2 disposable = (b_2) value;
                j_2.e(orderId, "$orderId");
                ActionLogger.logServerOrder(R.string.log_trying_get_client_phone_number, orderId);
                break;
            }
            case 5: {
                String orderId = this.argument;
                Throwable throwable = (Throwable) value;
                j_2.e(orderId, "$orderId");
                // Wrapping the throwable in a new Exception makes it that exception's cause, so
                // the logged error keeps the original failure alongside the order id text.
                Logger2.appLogger.error(new Exception(throwable), "Pre order with id: " + orderId + " saved failed");
                break;
            }
            case 6: {
                String orderId = this.argument;
                Throwable throwable = (Throwable) value;
                Logger2.appLogger.error(new Exception(throwable), "Hot order with id: " + orderId + " saved failed");
                break;
            }
            default: {
                String orderId = this.argument;
                Throwable throwable = (Throwable) value;
                j_2.e(orderId, "$orderId");
                Logger2.appLogger.error(new Exception(throwable), "Urgent order with id: " + orderId + " saved failed");
            }
        }
    }

    /**
     * The string comes first and caseIndex second, the reverse of the field order.
     */
    public CommandLogConsumer(String argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }
}
