/*
 * Function adapter for DriverSessionManager. Mode 0 ignores its argument and returns the device
 * id. Any other mode passes the argument's current profile data to handleDriverInitialDataResponse
 * with flag false and returns Unit.
 */
package driver.session;

import app.profile.model.ProfileState;
import kotlin.Unit;

public final class DriverInvoker implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public DriverInvoker(DriverSessionManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final DriverSessionManager owner;

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                return owner.getDeviceId();
            default:
                owner.handleDriverInitialDataResponse(((ProfileState) value).getCurrentProfileData(), false);
                return Unit.INSTANCE;
        }
    }
}
