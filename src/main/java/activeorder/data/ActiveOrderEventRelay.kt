/*
 * Relays each pushed event id to the observers subscribed at that moment.
 */
package activeorder.data

import activeorder.api.usecase.ActiveOrderEventIdsUseCase
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ActiveOrderEventRelay : ActiveOrderEventIdsUseCase {

    /**
     * A PublishSubject keeps no history, so ids pushed before subscribing are lost.
     */
    private val relay = PublishSubject.create<String>()

    override fun push(eventId: String) = relay.onNext(eventId)
    override fun observe(): Observable<String> = relay
}
