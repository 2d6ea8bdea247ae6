/*
 * Reports one click on a service option as an analytics event. It builds the data from the option,
 * splits the current list into tariffs and services, and tracks RobotSettingsClickEvent.create.
 */
package app.tariff2

import app.model2.ServiceOptionModel
import app.model2.TariffItem
import ru.zennomex.driver.feature.tariffs.analytics.TariffAndServiceEventData
import tariffs.analytics.RobotSettingsClickEvent

class ServiceOptionClickHandler(
  val viewModel: TariffsViewModel,
  val serviceOptionModel: ServiceOptionModel
) : (List<TariffItem>) -> Unit {

    override fun invoke(tariffsAndServices: List<TariffItem>) {
        val analyticsUseCase = viewModel.tariffsAndServicesAnalyticsUseCase
        // An option carries no enabled flag here, so enabled is always true; only activated
        // follows the option's isChecked.
        val data = TariffAndServiceEventData(
                id = serviceOptionModel.id,
                title = serviceOptionModel.title,
                enabled = true,
                activated = serviceOptionModel.isChecked
            )
        val (tariffs, services) = analyticsUseCase.splitEvents(tariffsAndServices)
        analyticsUseCase.analytics.track(RobotSettingsClickEvent.create(tariffs, services, data, analyticsUseCase.gson))
    }
}
