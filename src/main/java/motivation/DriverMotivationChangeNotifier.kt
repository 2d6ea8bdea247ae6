package motivation

import driver.session.DriverSessionManager

/**
 * The driver's motivation points changed (a finished or cancelled order): the driver's data, which carries them, is
 * loaded again, as a balance change does (app.welrazo.BalanceChangedHandler).
 */
class DriverMotivationChangeNotifier(private val driverSession: DriverSessionManager) : NotifyDriverMotivationChangedUseCase {
    override fun execute() {
        driverSession.refreshDriverInitialData(false)
    }
}
