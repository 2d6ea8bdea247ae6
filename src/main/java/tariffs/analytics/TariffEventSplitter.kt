/*
 * Turns a list of TariffItem values into two flat lists of TariffAndServiceEventData, one for
 * tariffs and one for services. Each TariffModel adds a tariff entry and, when present, its option
 * as a service entry. Each ServiceModel adds itself and then each of its options as service
 * entries. Input order is kept in both lists.
 */
package tariffs.analytics

import analytics4.Tracker
import app.model2.ServiceModel
import app.model2.TariffItem
import app.model2.TariffModel
import com.google.gson.Gson
import ru.zennomex.driver.feature.tariffs.analytics.TariffAndServiceEventData

class TariffEventSplitter(
    @JvmField val analytics: Tracker,
    @JvmField val gson: Gson
) {

    @JvmField var enabled: Boolean = true

    /**
     * Items that are neither TariffModel nor ServiceModel match no branch and are skipped. An
     * empty input yields two empty lists. For example, one TariffModel with an option plus one
     * ServiceModel with two options gives 1 tariff entry and 4 service entries.
     */
    fun splitEvents(items: List<TariffItem>): Pair<List<TariffAndServiceEventData>, List<TariffAndServiceEventData>> {
        val tariffEventData = mutableListOf<TariffAndServiceEventData>()
        val serviceEventData = mutableListOf<TariffAndServiceEventData>()

        for (tariffItem in items) {
            when (tariffItem) {
                is TariffModel -> {
                    tariffEventData.add(
                        TariffAndServiceEventData(
                            tariffItem.id,
                            tariffItem.name,
                            tariffItem.isEnabled,
                            tariffItem.isChecked
                        )
                    )
                    // A null option adds nothing. A null option name becomes an empty string, and
                    // the enabled slot is always true for an option entry.
                    tariffItem.option?.let {
                        serviceEventData.add(
                            TariffAndServiceEventData(
                                it.id,
                                it.name ?: "",
                                true,
                                it.isChecked
                            )
                        )
                    }
                }
                is ServiceModel -> {
                    serviceEventData.add(
                        TariffAndServiceEventData(
                            tariffItem.serviceId,
                            tariffItem.title,
                            tariffItem.isEnabled,
                            tariffItem.isChecked
                        )
                    )

                    // Options are appended directly after their parent service, each with enabled
                    // fixed to true and its own isChecked.
                    for (option in tariffItem.options) {
                        serviceEventData.add(
                            TariffAndServiceEventData(
                                option.id,
                                option.title,
                                true,
                                option.isChecked
                            )
                        )
                    }
                }
            }
        }

        // The first element holds tariffs and the second holds services, matching the order the
        // lists were declared.
        return Pair(tariffEventData, serviceEventData)
    }

}
