package activeorder.events

import io.reactivex.Observable

/**
 * The active order screen's events as they arrive (ActiveOrderEventsObserver passes on the drops to the initial
 * state): the screen's event sink, app.cache2.ActiveOrderUiEventsRepositoryImpl.
 */
interface ActiveOrderEventsRepository {
    fun observe(): Observable<out ActiveOrderBase>
}
