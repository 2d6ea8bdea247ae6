package app.ui2

import app.map.visibility.ValueMapper
import app.navigation6.ContactAvailabilityChecker
import app.orders.GetActiveOrderObservableUseCase
import io.reactivex.Observable

class OrderCheckUseCase(
    private val useCase: GetActiveOrderObservableUseCase
) : ContactAvailabilityChecker {

    override fun execute(orderId: String): Observable<Boolean> {
        return useCase.execute(orderId)
            .map(ValueMapper.MAPPER_24)
            .distinctUntilChanged()
    }
}
