/*
 * Static helper that passes a format string and the given DriverInfoData to t11.a_2.a.i.
 */
package driver.session;

import app.driver.profile2.DriverInfoData;

public final class DriverInfoLogger {

    public static void logDriverInfo(DriverSessionManager.DriverDataListener driverSessionManager, DriverInfoData infoData) {
        t11.a_2.a.i(":: infoData : %s", infoData);
    }
}
