/*
 * Returns the bound service's onlinePresenter delay as a string. When onlinePresenter is null, it
 * logs a NullPointerException and then the !! throws one.
 */
package app.diagnostics2

import app.logging.Logger2
import ru.zennomex.driver.gps.pack.GpsPackService

class PresenterStateSupplier(val serviceBinder: GpsPackService.LocalBinder): () -> String {

    override fun invoke(): String {
        return serviceBinder.service.onlinePresenter?.let { mPresenter ->
            mPresenter.delay.toString()
        }.apply {
            if (this == null) {
                Logger2.appLogger.error(NullPointerException("mPresenter is null"))
            }
        }!!
    }
}
