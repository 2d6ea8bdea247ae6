/*
 * Reports a click on a tariff option as an analytics event. It follows the same flow as the
 * service handlers: it builds the event data, splits the passed list, and tracks
 * RobotSettingsClickEvent.create.
 */
package app.tariff2

import app.model2.TariffItem
import app.model2.TariffOption
import ru.zennomex.driver.feature.tariffs.analytics.TariffAndServiceEventData
import tariffs.analytics.RobotSettingsClickEvent

class TariffOptionClickHandler2(
  val viewModel: TariffsViewModel,
  val tariffOptionClicked: TariffOption
) : (List<TariffItem>) -> Unit {

    override fun invoke(tariffsAndServices: List<TariffItem>) {
        val analyticsUseCase = viewModel.tariffsAndServicesAnalyticsUseCase
        // A null option name becomes an empty title, and enabled is always true.
        val data = TariffAndServiceEventData(
                id = tariffOptionClicked.id,
                title = tariffOptionClicked.name ?: "",
                enabled = true,
                activated = tariffOptionClicked.isChecked
            )
        val (tariffs, services) = analyticsUseCase.splitEvents(tariffsAndServices)
        analyticsUseCase.analytics.track(RobotSettingsClickEvent.create(tariffs, services, data, analyticsUseCase.gson))
    }
}
