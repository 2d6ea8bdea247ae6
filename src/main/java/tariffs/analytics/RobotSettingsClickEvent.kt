/*
 * Builds the analytics event named "Robot Settings - Click". create gathers the tariff and service
 * lists, each run through CollectionUtils.toIndexedMap and serialized by gson into a JSON string.
 * It adds a switch_to direction taken from the switched service's isActivated flag, then adds that
 * service's id and title. The finished map becomes the event parameters passed to VersionedEvent.
 */
package tariffs.analytics

import analytics4.VersionedEvent
import com.google.gson.Gson
import collections.CollectionUtils
import ru.zennomex.driver.feature.tariffs.analytics.TariffAndServiceEventData

class RobotSettingsClickEvent(params: Map<String, Any>) : VersionedEvent(
    eventName = "Robot Settings - Click",
    eventParameters = params
) {
    companion object {
        /**
         * The caller supplies the switched service separately from the lists. Only its
         * isActivated, id and title are read.
         */
        fun create(
            tariffs: List<TariffAndServiceEventData>,
            services: List<TariffAndServiceEventData>,
            switchedService: TariffAndServiceEventData,
            gson: Gson
        ): RobotSettingsClickEvent {
            return RobotSettingsClickEvent(
                buildParams(tariffs, services, switchedService.isActivated, gson)
                    .also {
                        it["service_switch_id"] = switchedService.id
                        it["service_switch_title"] = switchedService.title
                    }
            )
        }

        private fun buildParams(
            tariffsEventData: List<TariffAndServiceEventData>,
            servicesEventData: List<TariffAndServiceEventData>,
            isActivated: Boolean,
            gson: Gson
        ): MutableMap<String, Any> {
            // mutableMapOf keeps insertion order. switch_to inverts the current flag: for example,
            // isActivated true gives "non_active".
            return mutableMapOf(
                "tariffs" to gson.toJson(CollectionUtils.toIndexedMap(tariffsEventData)),
                "services" to gson.toJson(CollectionUtils.toIndexedMap(servicesEventData)),
                // the state the service is being switched to
                "switch_to" to if (isActivated) "non_active" else "active"
            )
        }
    }
}
