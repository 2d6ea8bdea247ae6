/*
 * Returns the bound service's presenter retryDelay as a string. When presenter is null, it logs a
 * NullPointerException and then the !! throws one.
 */
package app.diagnostics2

import app.logging.Logger2
import ru.zennomex.driver.gps.pack.GpsPackService

class PresenterIdSupplier(val serviceBinder: GpsPackService.LocalBinder) : () -> String {

    override fun invoke(): String {
        return serviceBinder.service.presenter?.let { oproc ->
            oproc.retryDelay.toString()
        }.apply {
            if (this == null) {
                Logger2.appLogger.error(NullPointerException("WsAppPresenter is null"))
            }
        }!!
    }
}
