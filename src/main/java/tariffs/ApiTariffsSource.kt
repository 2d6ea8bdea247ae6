/*
 * Loads tariffs by passing the result of TariffApi.getTariffs to w_2.o each time load runs.
 */
package tariffs

import app.network.api.TariffApi
import lj.w_2

class ApiTariffsSource(
    private val api: TariffApi
) : TariffsSource {

    override fun load() = w_2.o(api.getTariffs())
}
