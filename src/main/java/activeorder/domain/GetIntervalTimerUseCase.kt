package activeorder.domain

import io.reactivex.Observable

interface GetIntervalTimerUseCase {
    fun execute(startFrom: Long, endAt: Long?, revers: Boolean): Observable<Long>
}
