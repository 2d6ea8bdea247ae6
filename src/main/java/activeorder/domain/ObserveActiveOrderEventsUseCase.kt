package activeorder.domain

import io.reactivex.Observable

interface ObserveActiveOrderEventsUseCase {
    fun observe(): Observable<Unit>
}
