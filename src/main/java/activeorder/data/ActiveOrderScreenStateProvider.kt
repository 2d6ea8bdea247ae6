/*
 * Produces the active order screen's navigator state for an order and keeps the latest state in
 * the settings store. fetchRequest merges several sources into one stream of
 * ActiveOrderNavigatorState and stores every state it emits. saveToken turns a navigation info
 * event into a state, stores it and pushes it into the relay that fetchRequest's streams subscribe
 * to. Marker, route and visibility callbacks reach the streams through the feature mediator, where
 * a listener stays registered only while its source is subscribed.
 */
package activeorder.data

import app.order3.ActiveOrderNavigatorState
import app.order3.NavigationState as NavigationRequestType
import app.order3.ActiveOrderInfo as NavigationState
import app.order4.ActiveOrder
import api.contract.RequestApi as ActiveOrderNavigationUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.mapper.ActiveOrderScreenStateMapper
import app.store.SettingsStore as ActiveOrderNavigatorStateRepository
import app.common.Optional
import app.delivery.ui.ActionHandler
import driver.navigation.EstimatedRouteData
import app.listeners.CombinedListener as ActiveOrderFeatureMediator
import app.listeners.Listener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import lj.o_2
import io.reactivex.subjects.PublishSubject

/**
 * The mapper gets the session id for active order updates but the order id for the three listener
 * sources; each listener result is then switched to one state built by stateOf.
 */
internal class ActiveOrderScreenStateProvider(
    @JvmField val repository: ActiveOrderNavigatorStateRepository,
    @JvmField val getActiveOrderObservable: GetActiveOrderObservableUseCase,
    @JvmField val featureMediator: ActiveOrderFeatureMediator,
    private val eventToStateMapper: ActiveOrderScreenStateMapper
) : ActiveOrderNavigationUseCase {

    /**
     * PublishSubject: states from saveToken reach only fetchRequest streams subscribed at that
     * moment. The stored state is read when fetchRequest is called, not on subscribe.
     */
    private val stateRelay = PublishSubject.create<ActiveOrderNavigatorState>()

    /**
     * Merges the stored state first, if one exists, then status changes of the active order,
     * saveToken states and three feature mediator callbacks; every emitted state is stored again,
     * so the repository keeps the latest.
     */
    override fun fetchRequest(orderId: String, activeOrderScreenSessionId: String): o_2<ActiveOrderNavigatorState> = o_2.of(
        Observable.merge<ActiveOrderNavigatorState>(
            listOf(
                repository.getSettings(orderId)?.let { Observable.just(it) } ?: Observable.empty(),

                getActiveOrderObservable.execute(orderId)
                    .filter { it.order.status.isActive }
                    .distinctUntilChanged { activeOrder: ActiveOrder -> activeOrder.order.status }
                    .map { eventToStateMapper.transform(it, activeOrderScreenSessionId) }
                    .filter(Optional<*>::isPresent)
                    .map { it.value!! },

                stateRelay,

                Observable.create<EstimatedRouteData> { emitter ->
                    emitter.register(ActionHandler.OnMarkerSelected(EmitterForwarder(emitter)))
                }
                    .switchMap { eventToStateMapper.transform(it, orderId) }
                    .switchMap { stateOf(orderId, it, activeOrderScreenSessionId) },

                Observable.create<Unit> { emitter ->
                    emitter.register(ActionHandler.OnRouteSelected(OrderNotFoundHandler(emitter)))
                }
                    .switchMap { eventToStateMapper.transform(it, orderId) }
                    .switchMap { stateOf(orderId, it, activeOrderScreenSessionId) },

                Observable.create<Boolean> { emitter ->
                    emitter.register(ActionHandler.OnVisibilityChanged(emitter::onNext))
                }
                    .filter { it }
                    .switchMap { eventToStateMapper.transform(it, orderId) }
                    .switchMap { stateOf(orderId, it, activeOrderScreenSessionId) }
            )
        )
            .doOnNext(repository::setSettings)
    )

    /**
     * Registers [command] with the feature mediator while the stream is subscribed and removes it
     * again when the stream ends.
     */
    private fun ObservableEmitter<*>.register(command: Listener) {
        // The same list instance is handed to both onItemsAdded and onItemsRemoved, so removal
        // names exactly what was added.
        val commands = listOf(command)
        featureMediator.onItemsAdded(commands)
        // The cancellable runs when the source is disposed or terminates, which unregisters the
        // listener.
        setCancellable { featureMediator.onItemsRemoved(commands) }
    }

    /** The navigator state of [orderId] in [navigationState], with the order's status as it is now. */
    private fun stateOf(orderId: String, navigationState: NavigationRequestType, sessionId: String) =
        getActiveOrderObservable.execute(orderId).take(1)
            .map { ActiveOrderNavigatorState(orderId, it.order.status, navigationState, sessionId) }

    override fun saveToken(event: NavigationState) {
        // Used as an expression without else, so it must cover every NavigationState subclass; a
        // new subclass needs a branch here.
        val requestType = when (event) {
            is NavigationState.ReadyOrderInfo -> NavigationRequestType.NAVIGATION_REQUESTED_BY_USER
            is NavigationState.CancelledOrderInfo -> NavigationRequestType.NAVIGATION_REQUESTED_BY_WIDGET
            is NavigationState.DefaultOrderInfo -> NavigationRequestType.NAVIGATION_NOT_REQUESTED
        }
        // orderId!! throws if the event has no order id; the event's note fills the slot that
        // stateOf fills with the session id.
        val state = ActiveOrderNavigatorState(event.orderId!!, event.orderStatus, requestType, event.note)
        repository.setSettings(state)
        // Stored before it is pushed; each subscribed fetchRequest stream then stores the same
        // state a second time through doOnNext.
        stateRelay.onNext(state)
    }
}
