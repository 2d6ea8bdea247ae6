package driver.session;

import app.driver.profile2.ActiveOrderData;
import app.driver.profile2.DriverInitialData;

/**
 * Reads the driver's initial data for the driver screen's warning.
 */
public final class ResponseManager {
    private ResponseManager() {
    }

    /**
     * True when the server reports a status other than an active driver: the questionnaire is
     * unfinished or under review, or the driver is blocked.
     */
    public static boolean isActionRequired(DriverInitialData driverInitialData) {
        final ActiveOrderData status = driverInitialData.getStatus();
        return status != null && status != ActiveOrderData.DRIVER;
    }
}
