/*
 * Applies main-activity resume flags to a shared DriverSessionController, storing each new flag in
 * lastKnownFlag. When the flag reads as resumed while the stored order state is DRIVER, it asks
 * driverInfoManager to refresh driver data; kind 0 drops its values.
 */
package app.driver.main;

import logging.Logger2;

import oj.f_2;

import app.driver.profile2.ActiveOrderData;

import wk.j_2;

public final class MainActivityResumeObserver implements f_2 {
    public final int kind;
    public final DriverSessionController owner;

    public MainActivityResumeObserver(DriverSessionController driverSessionController, int i) {
        this.kind = i;
        this.owner = driverSessionController;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                // Incoming text values are not used.
                return;
            default:
                DriverSessionController driverSessionController = this.owner;
                Boolean resumed = (Boolean) obj;
                // When j_2.a returns true for the stored and incoming flags, only a log line is
                // written and neither the field nor driver data changes.
                if (j_2.a(driverSessionController.lastKnownFlag, resumed)) {
                    Logger2.callback.handleSetTokenStatusError(j_2.j("Received the same value isMainBaseActivityResumed: ", resumed));
                    return;
                }
                // Stored before the DRIVER check so later calls compare against it; the default
                // kind of AppStateObserver writes the same field.
                driverSessionController.lastKnownFlag = resumed;
                Boolean trueValue = Boolean.TRUE;
                boolean isResumed = j_2.a(resumed, trueValue);
                String state = isResumed ? "resumed" : "paused";
                Logger2.Delegate logger2 = Logger2.callback;
                logger2.loadDriverData(j_2.j("MainBaseActivity is ", state));
                boolean stillResumed = j_2.a(driverSessionController.lastKnownFlag, trueValue);
                if (driverSessionController.currentState == ActiveOrderData.DRIVER && stillResumed) {
                    logger2.handleSetTokenStatusError("Load driver info");
                    driverSessionController.driverInfoManager.refreshDriverInitialData(false);
                    return;
                }
                return;
        }
    }
}
