package activeorder.domain

import app.order.model.ActiveOrderLoadingState
import io.reactivex.Observable

interface ObserveActiveOrderLoadingStateUseCase {
    fun execute(): Observable<ActiveOrderLoadingState>
}
