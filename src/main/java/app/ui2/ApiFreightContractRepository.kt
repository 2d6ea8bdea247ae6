/*
 * Fetches an order's freight contract from the network API and converts each emitted response
 * through the mapper's map function.
 */
package app.ui2

import app.network.api.FreightContractApi
import io.reactivex.Observable

class ApiFreightContractRepository(
    private val api: FreightContractApi,
    private val mapper: TouchHostRegistrar
) : FreightContractRepository {

    override fun getFreightContract(orderId: String): Observable<FreightContract> {
        return api.getFreightContract(orderId)
            .map(mapper::map)
    }
}
