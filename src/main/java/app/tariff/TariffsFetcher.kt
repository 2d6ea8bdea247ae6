/*
 * Declares four fetch calls covering tariffs or services, each either for a given option or for
 * the whole city. All of them take a needCheck flag and return lj.a_2.
 */
package app.tariff

import app.model2.ServiceModel
import app.model2.ServiceOptionModel
import app.model2.TariffModel
import app.model2.TariffOption

interface TariffsFetcher {
    fun fetchTariffs(tariff: TariffModel?, tariffOption: TariffOption?, needCheck: Boolean): lj.a_2

    fun fetchTariffsForCity(tariff: TariffModel?, needCheck: Boolean): lj.a_2

    fun fetchServices(service: ServiceModel?, tariffOption: ServiceOptionModel?, needCheck: Boolean): lj.a_2

    fun fetchServicesForCity(service: ServiceModel?, needCheck: Boolean): lj.a_2
}
