/*
 * Turns an order's active-order stream into a Boolean stream for the contact availability checker.
 */
package app.ui2

import app.map.visibility.ValueMapper
import app.navigation6.ContactAvailabilityChecker
import activeorder.domain.GetActiveOrderObservableUseCase
import app.order4.ActiveOrder
import io.reactivex.Observable
import io.reactivex.functions.Function

class OrderCheckUseCase(
    private val useCase: GetActiveOrderObservableUseCase
) : ContactAvailabilityChecker {

    @Suppress("UNCHECKED_CAST")
    override fun execute(orderId: String): Observable<Boolean> {
        // distinctUntilChanged drops repeats, so subscribers see only changes; for example, true,
        // true, false emits true, false.
        return useCase.execute(orderId)
            .map(ValueMapper.MAPPER_24 as Function<ActiveOrder, Boolean>)
            .distinctUntilChanged()
    }
}
