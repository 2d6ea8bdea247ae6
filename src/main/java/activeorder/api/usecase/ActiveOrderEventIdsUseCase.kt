package activeorder.api.usecase

import io.reactivex.Observable

/** Ids of the active order's events: pushed as they come, observed by the screen. */
interface ActiveOrderEventIdsUseCase {
    fun push(eventId: String)

    fun observe(): Observable<String>
}
