/*
 * Reports one click on a service as an analytics event. The event data comes from the clicked
 * ServiceModel, and the tariff and service lists come from the list the caller passes to invoke.
 */
package app.tariff2

import app.model2.ServiceModel
import app.model2.TariffItem
import ru.zennomex.driver.feature.tariffs.analytics.TariffAndServiceEventData
import tariffs.analytics.RobotSettingsClickEvent

class ServiceClickHandler(
  val viewModel: TariffsViewModel,
  val serviceClicked: ServiceModel
) : (List<TariffItem>) -> Unit {

    override fun invoke(tariffsAndServices: List<TariffItem>) {
        val analyticsUseCase = viewModel.tariffsAndServicesAnalyticsUseCase
        // Both enabled and activated are read from the service. ServiceOptionClickHandler, by
        // contrast, fixes enabled to true.
        val data = TariffAndServiceEventData(
                id = serviceClicked.serviceId,
                title = serviceClicked.title,
                enabled = serviceClicked.isEnabled,
                activated = serviceClicked.isChecked
            )
        // The split uses the list passed at click time, not one stored in the handler, so the
        // event reflects whatever list the caller supplies.
        val (tariffs, services) = analyticsUseCase.splitEvents(tariffsAndServices)
        analyticsUseCase.analytics.track(RobotSettingsClickEvent.create(tariffs, services, data, analyticsUseCase.gson))
    }
}
