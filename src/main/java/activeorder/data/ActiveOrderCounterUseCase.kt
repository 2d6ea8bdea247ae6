package activeorder.data

import app.order4.ActiveOrder
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetRiderCommunicationInfoObservableUseCase
import app.chat.UnreadMessagesCounterRepository
import app.order.model.CommunicationInfo
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

internal class ActiveOrderCounterUseCase(
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    private val unreadMessagesCounterRepository: UnreadMessagesCounterRepository
) : GetRiderCommunicationInfoObservableUseCase {

    /**
     * Nothing is emitted until both sources have emitted once; then a change from either re-emits.
     * Only the rider's chat flag is de-duplicated, and unread counts are switched onto the repository's
     * scheduler.
     */
    override fun execute(orderId: String): Observable<CommunicationInfo> =
        Observable.combineLatest(
            getActiveOrderObservableUseCase.execute(orderId)
                .map { activeOrder: ActiveOrder -> activeOrder.order.rider.chatAvailable }
                .distinctUntilChanged(),

            unreadMessagesCounterRepository.getUnreadMessagesCount()
                .observeOn(unreadMessagesCounterRepository.scheduler),

            BiFunction<Boolean, Int, CommunicationInfo> { chatAvailable, count ->
                CommunicationInfo(chatAvailable, count)
            }
        )
}
