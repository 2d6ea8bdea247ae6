/*
 * Per-mode actions on DriverSessionManager used as stream callbacks. Modes 0 and 1 set
 * shouldRefresh, and mode 2 resets retryCount. The remaining modes log a Throwable: mode 3 also
 * reschedules the initial-data timer with 10, and the default mode may restart polling with 60.
 */
package driver.session;

public final class DriverErrorCallback implements oj.f_2 {
    public final int mode;

    public DriverErrorCallback(DriverSessionManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final DriverSessionManager owner;

    @Override
    public final void d(Object value) {
        // Modes 0 to 2 ignore the received value.
        switch (mode) {
            case 0:
                ((DriverSessionManager) owner).shouldRefresh = true;
                break;
            case 1:
                ((DriverSessionManager) owner).shouldRefresh = false;
                break;
            case 2:
                owner.retryCount = 0;
                break;
            case 3: {
                DriverSessionManager manager = owner;
                Throwable throwable = (Throwable) value;
                manager.shouldRefresh = true;
                Exception exception = new Exception(throwable);
                t11.a_2.a.e(exception);
                manager.scheduleDriverInitialDataTimerSafe(10);
                break;
            }
            case 4: {
                Throwable throwable = (Throwable) value;
                Exception exception = new Exception(throwable);
                t11.a_2.a.f(exception, "Can't get driver profiles from server");
                break;
            }
            default:
                DriverSessionManager manager = owner;
                Throwable throwable = (Throwable) value;
                Exception exception = new Exception(throwable);
                t11.a_2.a.e(exception);
                // Polling restarts only when robotDisposable.e() returns false, and the old handle
                // is replaced by the one pollDriverInitialData returns.
                if (!manager.robotDisposable.e()) {
                    manager.robotDisposable = manager.pollDriverInitialData(60);
                }
                break;
        }
    }
}
