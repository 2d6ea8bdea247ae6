/*
 * Holds the latest value of two order states in BehaviorSubjects, so a new subscriber at once gets
 * the last value pushed. recordDown feeds the CameOutMessageData stream. recordUp and execute both
 * feed the ClientTrackingMessageData stream. Values are wrapped in Optional, so a null message is
 * still emitted.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.common.Optional
import app.message.CameOutMessageData
import app.message.ClientTrackingMessageData
import app.store.VoteStore
import lj.o_2 as Observable
import io.reactivex.subjects.BehaviorSubject
import tracking.SetClientTrackingMessageUseCase

/**
 * Хранилище состояния заказа [CameOutMessageData] и [ClientTrackingMessageData]
 */
class ActiveOrderStateRelay : VoteStore, SetClientTrackingMessageUseCase {

    /**
     * Created without an initial value, so neither stream emits anything until its first record
     * call.
     */
    private val firstStateSubject = BehaviorSubject.create<Optional<CameOutMessageData>>()
    private val secondStateSubject = BehaviorSubject.create<Optional<ClientTrackingMessageData>>()

    override fun observeVotesUp(): Observable<Optional<ClientTrackingMessageData>> = Observable.of(secondStateSubject)

    override fun observeVotesDown(): Observable<Optional<CameOutMessageData>> = Observable.of(firstStateSubject)

    override fun recordUp(message: ClientTrackingMessageData) {
        secondStateSubject.onNext(Optional(message))
    }

    /**
     * Writes to the same stream as recordUp but also accepts null, which is emitted as an Optional
     * wrapping null.
     */
    override fun execute(message: ClientTrackingMessageData?) {
        secondStateSubject.onNext(Optional(message))
    }

    override fun recordDown(message: CameOutMessageData?) {
        firstStateSubject.onNext(Optional(message))
    }
}
