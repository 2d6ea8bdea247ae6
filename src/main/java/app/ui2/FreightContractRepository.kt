/*
 * Source of an order's freight contract, delivered as an Observable stream.
 */
package app.ui2

import io.reactivex.Observable

interface FreightContractRepository {

    fun getFreightContract(orderId: String): Observable<FreightContract>
}
