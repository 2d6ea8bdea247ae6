/*
 * Binds one service to the listener, so an option chosen in that service's view reaches
 * onServiceOptionSelected along with the service.
 */
package app.tariff2

import app.model2.ServiceModel
import app.model2.ServiceOptionModel

class TariffOptionClickHandler(
    private val listener: TariffClickListener,
    private val tariff: ServiceModel,
) : (ServiceOptionModel) -> Unit {
    override fun invoke(option: ServiceOptionModel) {
        listener.onServiceOptionSelected(tariff, option)
    }
}
