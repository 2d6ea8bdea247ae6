/*
 * Contract for switching a tariff, a service, a service option or a tariff option, each call
 * returning an a_2, plus streams of changed tariff items and of service and option pairs.
 */
package app.evlavo

import app.model2.ServiceModel
import app.model2.ServiceOptionModel
import app.model2.TariffItem
import app.model2.TariffModel
import app.model2.TariffOption
import lj.a_2
import lj.o_2

interface ChangeTariffUseCase {

    fun switchToTariff(tariffModel: TariffModel): a_2

    fun switchService(serviceModel: ServiceModel, service: ServiceOptionModel): a_2

    fun toggleService(service: ServiceModel): a_2

    fun switchTariffOption(tariffModel: TariffModel, tariffOption: TariffOption?): a_2


    fun observeServiceStates(): o_2<Pair<ServiceModel, ServiceOptionModel?>>

    fun observeTariffs(): o_2<TariffItem>
}
