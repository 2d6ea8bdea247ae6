/*
 * Logs one info line for each value passed to d. With caseIndex 0 the value is an Integer exit
 * value for the captured command, and with any other index it is a String connection id for the
 * captured socket name. Both fields are set once in the constructor, and d keeps no state between
 * calls.
 */
package app.diagnostics2;

import logging.Logger2;
import oj.f_2;
import wk.j_2;

public final class ConnectionLogConsumer implements f_2 {
    // Selects which of the merged callbacks runs.
    public final int caseIndex;
    public final String argument;

    @Override
    public final void d(Object value) {
        switch (this.caseIndex) {
            case 0: {
                String command = this.argument;
                Integer exitValue = (Integer) value;
                j_2.e(command, "$command");
                Logger2.appLogger.info("Command [" + command + "] exited with value " + exitValue);
                break;
            }
            default: {
                String socketName = this.argument;
                String connectionId = (String) value;
                j_2.e(socketName, "$socketName");
                Logger2.appLogger.info("Connection to " + socketName + " has ID " + connectionId);
            }
        }
    }

    public ConnectionLogConsumer(String argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }
}
