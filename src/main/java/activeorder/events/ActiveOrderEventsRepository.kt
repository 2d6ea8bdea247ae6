package activeorder.events

import io.reactivex.Observable

/** The active order's events as they arrive (ActiveOrderEventsObserver passes on the unknown ones). */
interface ActiveOrderEventsRepository {
    fun observe(): Observable<ActiveOrderBase>
}
