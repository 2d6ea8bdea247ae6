/*
 * Callbacks raised by tariff and service item views. The adapter hands one implementation to its
 * per-item click handlers, and the fragment's implementation turns each callback into a view-model
 * request.
 */
package app.tariff2

import app.model2.ServiceModel
import app.model2.ServiceOptionModel
import app.model2.TariffModel
import app.model2.TariffOption

interface TariffClickListener {
    fun onTariffToggled(tariff: TariffModel)
    fun onServiceOptionSelected(service: ServiceModel, option: ServiceOptionModel)
    fun onServiceClicked(service: ServiceModel)
    fun onTariffOptionSelected(tariff: TariffModel, option: TariffOption)
}
