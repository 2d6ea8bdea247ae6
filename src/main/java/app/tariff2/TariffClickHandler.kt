/*
 * Reports a click on a tariff as a RobotSettingsClickEvent. The parameters are assembled by hand:
 * JSON of the indexed tariff and service maps, the target state, and the tariff's id and title.
 */
package app.tariff2

import app.model2.TariffItem
import app.model2.TariffModel
import app.map2.MapHelpers
import ru.zennomex.driver.feature.tariffs.analytics.TariffAndServiceEventData
import tariffs.analytics.RobotSettingsClickEvent

class TariffClickHandler(
  val viewModel: TariffsViewModel,
  val tariffClicked: TariffModel
) : (List<TariffItem>) -> Unit {

    override fun invoke(tariffsAndServices: List<TariffItem>) {
        val analyticsUseCase = viewModel.tariffsAndServicesAnalyticsUseCase
        val data = TariffAndServiceEventData(
                id = tariffClicked.id,
                title = tariffClicked.name,
                enabled = tariffClicked.isEnabled,
                activated = tariffClicked.isChecked)
        val (tariffs, services) = analyticsUseCase.splitEvents(tariffsAndServices)
        val analytics = analyticsUseCase.analytics
        val gson = analyticsUseCase.gson
        // switch_to names the state the tariff is being switched to, which is the opposite of its
        // current isChecked. For example, isChecked = false gives "active", and isChecked = true
        // gives "non_active".
        val switchTo = if (!data.isActivated) "active" else "non_active"
        // The tariffs and services values are Gson JSON strings of MapHelpers.toIndexedMap, so all
        // map values are strings.
        val params = mutableMapOf(
            "tariffs" to gson.toJson(MapHelpers.toIndexedMap(tariffs)),
            "services" to gson.toJson(MapHelpers.toIndexedMap(services)),
            "switch_to" to switchTo
        )
        params["tariff_switch_id"] = data.id
        params["tariff_switch_title"] = data.title
        analytics.track(RobotSettingsClickEvent(params))
    }
}
