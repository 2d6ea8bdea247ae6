/*
 * Keeps a mutable list of tariff items in step with ChangeTariffUseCase. load appends what
 * TariffsProvider delivers, then for each tariff or service option change the use case reports,
 * replaces the matching item by internalId and emits a fresh copy of the list.
 */
package app.evlavo

import app.model2.ServiceModel
import app.model2.TariffItem
import app.model2.TariffModel
import app.tariff.TariffsProvider
import lj.o_2

class TariffListLoader(
        private val tariffsRepository: TariffsProvider,
        private val changeTariffAndServiceStateUseCase: ChangeTariffUseCase
) : TariffList {
    @JvmField val tariffs = mutableListOf<TariffItem>()

    override fun hasMultipleTariffs(): Boolean {
        // Counts checked TariffModel items that are not loading: two checked tariffs, one of them
        // loading, give 1, so false.
        return tariffs.filterIsInstance<TariffModel>().filter { it.isChecked && !it.isLoading }.size > 1
    }

    fun updateTariff(tariff: TariffItem) {
        // Replaces every item with the same internalId; with no match nothing changes or is
        // appended. Clearing and refilling keeps the same list object behind the public field.
        val updated = tariffs.map { if (it.internalId == tariff.internalId) tariff else it }
        tariffs.clear()
        tariffs.addAll(updated)
    }

    override fun load(): o_2<List<TariffItem>> {
        return o_2.U(
                tariffsRepository.load().k { tariffs.addAll(it) }.F(),
                changeTariffAndServiceStateUseCase.observeTariffs().R {
                    updateTariff(it)
                    tariffs.toList()
                },
                changeTariffAndServiceStateUseCase.observeServiceStates().R { (serviceModel, optionModel) ->
                    val item = tariffs.find { it.internalId == serviceModel.internalId } as? ServiceModel
                    // A pair without an option and ids that match no ServiceModel leave the list as
                    // it is, but the current list is still emitted.
                    if (item != null && optionModel != null) {
                        updateTariff(item.copy(options = item.options.map { if (it.id == optionModel.id) optionModel else it }))
                    }
                    tariffs.toList()
                }
        )
    }
}
