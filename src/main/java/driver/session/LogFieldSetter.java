/*
 * Writes each received value into one of ActionLogger's mutable fields, which sendLog reads when
 * it builds a report. ActionLogger's constructor creates one instance for each stream.
 */
package driver.session;

import android.location.Location;

import app.common.Optional;
import robotmessage.MessageRobotType;

public final class LogFieldSetter implements oj.f_2 {
    public final int mode;
    public final ActionLogger logger;

    public LogFieldSetter(ActionLogger logger, int mode) {
        this.mode = mode;
        this.logger = logger;
    }

    // mode 0 sets the user id, 1 the location, any other value the active robot
    @Override
    public final void d(Object value) {
        switch (mode) {
            case 0:
                // Only mode 0 unwraps an Optional, so an empty token clears userId; a value of the
                // wrong type fails the cast.
                logger.userId = (String) ((Optional) value).value;
                break;
            case 1: {
                ActionLogger logger = this.logger;
                logger.location = (Location) value;
                break;
            }
            default: {
                ActionLogger logger = this.logger;
                logger.activeRobot = (MessageRobotType) value;
                break;
            }
        }
    }
}
