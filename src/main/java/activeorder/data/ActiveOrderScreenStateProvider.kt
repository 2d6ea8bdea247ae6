package activeorder.data

import app.order3.ActiveOrderNavigatorState
import activeorder.api.entity.NavigationRequestType
import app.order3.NavigationState
import app.order4.ActiveOrder
import activeorder.api.usecase.ActiveOrderNavigationUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.mapper.ActiveOrderScreenStateMapper
import activeorder.repository.ActiveOrderNavigatorStateRepository
import app.common.Optional
import driver.navigation.EstimatedRouteData
import app.feature.ActiveOrderFeatureMediator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class ActiveOrderScreenStateProvider(
    private val repository: ActiveOrderNavigatorStateRepository,
    private val getActiveOrderObservable: GetActiveOrderObservableUseCase,
    private val featureMediator: ActiveOrderFeatureMediator,
    private val eventToStateMapper: ActiveOrderScreenStateMapper
) : ActiveOrderNavigationUseCase {

    /**
     * Carries states from saveToken into open fetchRequest streams; a state pushed while no
     * fetchRequest is subscribed is not replayed.
     */
    private val stateRelay = PublishSubject.create<ActiveOrderNavigatorState>()

    /**
     * Merges the stored state first, if one exists, then closing events of refundable orders,
     * saveToken states and three feature mediator callbacks; every emitted state is stored again,
     * so the repository keeps the latest.
     */
    override fun fetchRequest(orderId: String, activeOrderScreenSessionId: String): Observable<ActiveOrderNavigatorState> =
        Observable.merge<ActiveOrderNavigatorState>(
            listOf(
                repository.getActiveOrder(orderId)?.let { Observable.just(it) } ?: Observable.empty(),

                getActiveOrderObservable.execute(orderId)
                    .filter { it.status.isRefundable }
                    .distinctUntilChanged { activeOrder: ActiveOrder -> activeOrder.closingEvents }
                    .map { eventToStateMapper.transform(it, activeOrderScreenSessionId) }
                    .filter(Optional<*>::isNotNull)
                    .map { it.orNull() },

                stateRelay,

                Observable.create<EstimatedRouteData> { emitter ->
                    featureMediator.orderEvents(EmitterForwarder(emitter))
                }
                    .switchMap { eventToStateMapper.transform(it, orderId) }
                    .map { ActiveOrderNavigatorState(it, activeOrderScreenSessionId) },

                Observable.create<Unit> { emitter ->
                    featureMediator.activeOrder(OrderNotFoundHandler(emitter))
                }
                    .switchMap { eventToStateMapper.transform(it, orderId) }
                    .map { ActiveOrderNavigatorState(it, activeOrderScreenSessionId) },

                Observable.create<Boolean> { emitter ->
                    featureMediator.closingTimesUsage(emitter::onNext)
                }
                    .filter { it }
                    .switchMap { eventToStateMapper.transform(it, orderId) }
                    .map { ActiveOrderNavigatorState(it, activeOrderScreenSessionId) }
            )
        )
            .doOnNext(repository::storeActiveOrder)

    override fun saveToken(event: NavigationState) {
        // Used as an expression with no else branch, so a new NavigationState subtype stops this
        // from compiling until it is mapped.
        val requestType = when (event) {
            is NavigationState.RequestedByUser -> NavigationRequestType.NAVIGATION_REQUESTED_BY_USER
            is NavigationState.RequestedByWidget -> NavigationRequestType.NAVIGATION_REQUESTED_BY_WIDGET
            is NavigationState.NotRequested -> NavigationRequestType.NAVIGATION_NOT_REQUESTED
        }
        val state = ActiveOrderNavigatorState(event.orderId, event.screenSessionId, requestType, event.payload)
        // Stored before relaying, so a fetchRequest started later can still read this state back
        // from the repository.
        repository.storeActiveOrder(state)
        stateRelay.onNext(state)
    }
}
