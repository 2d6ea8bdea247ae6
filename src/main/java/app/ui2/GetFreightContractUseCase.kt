/*
 * Contract for fetching an order's freight contract as an Observable stream.
 */
package app.ui2

import io.reactivex.Observable

interface GetFreightContractUseCase {
    fun execute(orderId: String): Observable<FreightContract>
}
