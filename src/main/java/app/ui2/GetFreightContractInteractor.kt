/*
 * Obtains a freight contract by passing the order id straight to the repository, adding no logic
 * of its own.
 */
package app.ui2

import io.reactivex.Observable

class GetFreightContractInteractor(
    private val freightContractRepository: FreightContractRepository
) : GetFreightContractUseCase {

    override fun execute(orderId: String): Observable<FreightContract> {
        return freightContractRepository.getFreightContract(orderId)
    }
}
