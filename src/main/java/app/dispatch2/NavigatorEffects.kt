/*
 * Routes each incoming action to typed subscriber groups, and the constructor's mode picks the
 * action family: map events, navigation events or UI events. onResult matches the action against
 * the cases for its family and calls one private dispatch method. That method gets subscribers of
 * one or more callback types through subscribersOf and passes each one a value: either a field of
 * the action or a fixed value such as Unit, true, false or a SearchState. Several dispatchers, and
 * the companion's notifyCityNavigatorDisabled path, first ask the PermissionAvailability given at
 * construction, so some groups only hear events while its check returns true. Actions that match
 * no case are logged and not dispatched, and accepts reports which family a given mode takes.
 */
package app.dispatch2

import app.address.OpenMethod
import app.address.SearchArgs
import app.callbacks3.TypedCallback
import app.delivery.ui.ActionHandler
import app.delivery.ui.ActionRunner
import app.delivery.ui.DcStatus
import app.delivery.ui.DeliveryItemStatus
import app.delivery.ui.MapEvent
import app.delivery.ui.OrderCodeStatus
import app.delivery.ui.SearchState
import app.listeners.Action
import app.map.ui.Callback
import app.notification.ActionListener
import app.permission.PermissionAvailability
import app.route.event.RouteEventHandler
import app.ui.event.Dispatcher
import app.ui.event.Event2 as UiEvent
import app.ui.margin.UuidConstants
import driver.navigation.EventHandler
import driver.navigation.NavigationEvent
import error.handling.FunctionConsumer
import logging.AppLogger
import mapaction.MapSelectionAction
import maplisteners.MapListeners
import ui.sheet.AlertsParameters
import ui.sheet.AlphaParameters
import ui.sheet.ParcelableEvent
import ui.sheet.SheetEventHandler

// mode 0 handles map events, 1 navigation events, anything else UI events
class NavigatorEffects(
    val isCityNavigatorEnabledUseCase: PermissionAvailability,
    val mode: Int
) : SubscriptionRegistry() {

    /**
     * The result depends only on mode and the runtime type of the action. The first matching
     * branch wins, so exactly one dispatch method or the logger runs per call. Object cases such
     * as MapEvent.MapReset compare by equality, while is-cases match any instance of the subclass
     * and can carry payloads. For example, a NavigationEvent.PauseEvent given to a mode 1 instance
     * reaches dispatchPauseEvent, but the same action given to a mode 0 instance falls to the else
     * branch and is only logged.
     */
    override fun onResult(action: Action) {
        when (mode) {
            0 -> {
                when (action) {
                    MapEvent.MapReset -> {
                        dispatchMapResetEvent()
                    }
                    is MapEvent.MapTapped -> {
                        dispatchMapTappedEvent(action)
                    }
                    MapEvent.MapLoaded -> {
                        dispatchMapLoadedEvent()
                    }
                    MapEvent.MapPanned -> {
                        dispatchMapPannedEvent()
                    }
                    is MapEvent.BottomSheetHeightChanged -> {
                        dispatchBottomSheetHeightChangedEvent(action)
                    }
                    MapEvent.MapRecenter -> {
                        dispatchMapRecenterEvent()
                    }
                    MapEvent.MapMarkersCleared -> {
                        dispatchMapMarkersClearedEvent()
                    }
                    is MapEvent.UpdateAlerts -> {
                        dispatchUpdateAlertsEvent(action)
                    }
                    is MapEvent.UpdateControlsAlpha -> {
                        dispatchUpdateControlsAlphaEvent(action)
                    }
                    is MapEvent.ShowOrHideMapControls -> {
                        dispatchMapControlsVisibilityChangedEvent(action)
                    }
                    is MapEvent.MapIndexed -> {
                        dispatchMapIndexedEvent(action)
                    }
                    is MapEvent.MapCameraMoved -> {
                        dispatchMapCameraMovedEvent(action)
                    }
                    is MapEvent.MapZoomed -> {
                        dispatchMapZoomedEvent(action)
                    }
                    is MapEvent.ShowAllPointsOnMap -> {
                        dispatchAllPointsShownEvent(action)
                    }
                    is MapEvent.ActiveOrderStatusChanged -> {
                        dispatchActiveOrderStatusChangedEvent(action)
                    }
                    else -> {
                        // Reached for any MapEvent not listed above, and also for actions of other
                        // families, because this branch does not check the family before matching.
                        logUnsupportedAction(action)
                    }
                }
            }
            // The nested NavigationStateEvent subtypes are matched one by one, so a state subtype
            // that is not listed here ends in the log branch.
            1 -> {
                when (action) {
                    is NavigationEvent.ReadyEvent -> {
                        dispatchReadyEvent(action)
                    }
                    is NavigationEvent.PointEvent -> {
                        dispatchPointEvent(action)
                    }
                    is NavigationEvent.EstimatedRouteEvent -> {
                        dispatchEstimatedRouteEvent(action)
                    }
                    is NavigationEvent.ManeuverEvent -> {
                        dispatchManeuverEvent(action)
                    }
                    is NavigationEvent.OfferEvent -> {
                        dispatchOfferEvent(action)
                    }
                    is NavigationEvent.AddressEvent -> {
                        dispatchAddressEvent(action)
                    }
                    is NavigationEvent.ClearEvent -> {
                        dispatchClearEvent(action)
                    }
                    is NavigationEvent.RouteUpdateEvent -> {
                        dispatchRouteUpdateEvent(action)
                    }
                    is NavigationEvent.ExitEvent -> {
                        dispatchExitEvent(action)
                    }
                    is NavigationEvent.RouteNameEvent -> {
                        dispatchRouteNameEvent(action)
                    }
                    is NavigationEvent.NavigationStateEvent.FlagState -> {
                        dispatchFlagStateEvent(action)
                    }
                    is NavigationEvent.NavigationStateEvent.IdleState -> {
                        dispatchIdleStateEvent(action)
                    }
                    is NavigationEvent.StartEvent -> {
                        dispatchStartEvent(action)
                    }
                    is NavigationEvent.StopEvent -> {
                        dispatchStopEvent(action)
                    }
                    is NavigationEvent.ResumeEvent -> {
                        dispatchResumeEvent(action)
                    }
                    is NavigationEvent.PauseEvent -> {
                        dispatchPauseEvent(action)
                    }
                    is NavigationEvent.NavigationStateEvent.FlaggedState -> {
                        dispatchFlaggedStateEvent(action)
                    }
                    is NavigationEvent.NavigationStateEvent.ActiveState,
                    is NavigationEvent.NavigationStateEvent.FinishedState -> {
                        // ActiveState and FinishedState share one handler, which is why
                        // dispatchActiveStateEvent takes the general NavigationEvent type.
                        dispatchActiveStateEvent(action)
                    }
                    else -> {
                        logUnsupportedAction(action)
                    }
                }
            }
            else -> {
                // Any mode other than 0 or 1, for example 2 or -1, lands here, which matches the
                // else branch of accepts.
                when(action) {
                    UiEvent.Dismiss -> {
                        dispatchDismissEvent()
                    }
                    UiEvent.Close -> {
                        dispatchCloseEvent()
                    }
                    UiEvent.Retry -> {
                        dispatchRetryEvent()
                    }
                    UiEvent.Refresh -> {
                        dispatchRefreshEvent()
                    }
                    UiEvent.Start -> {
                        dispatchStartActionEvent()
                    }
                    UiEvent.Skip -> {
                        dispatchSkipEvent()
                    }
                    is UiEvent.Toggle -> {
                        dispatchToggleEvent(action)
                    }
                    is UiEvent.Permission -> {
                        dispatchPermissionEvent(action)
                    }
                    is UiEvent.Select -> {
                        dispatchSelectEvent(action)
                    }
                    is UiEvent.Tap -> {
                        dispatchTapEvent(action)
                    }
                    is UiEvent.Track -> {
                        dispatchTrackEvent(action)
                    }
                    is UiEvent.Scroll -> {
                        dispatchScrollEvent(action)
                    }
                    is UiEvent.Input -> {
                        dispatchInputEvent(action)
                    }
                    is UiEvent.Query -> {
                        dispatchQueryEvent(action)
                    }
                    is UiEvent.Navigate -> {
                        dispatchNavigateEvent(action)
                    }
                    UiEvent.Finish -> {
                        dispatchFinishEvent()
                    }
                    UiEvent.Check -> {
                        dispatchCheckEvent()
                    }
                    is UiEvent.Pick -> {
                        dispatchPickEvent(action)
                    }
                    is UiEvent.Typed -> {
                        dispatchTypedEvent(action)
                    }
                    is UiEvent.Submit -> {
                        dispatchSubmitEvent(action)
                    }
                    is UiEvent.Pause -> {
                        // Overloads are chosen by the smart-cast type, so this call reaches the
                        // UiEvent.Pause overload of dispatchPauseEvent, while the PauseEvent case
                        // in the mode 1 branch reaches the NavigationEvent.PauseEvent overload.
                        dispatchPauseEvent(action)
                    }
                    is UiEvent.Delay -> {
                        dispatchDelayEvent(action)
                    }
                    is UiEvent.OrderDetails -> {
                        dispatchOrderDetailsEvent(action)
                    }
                    is UiEvent.Search -> {
                        dispatchSearchEvent(action)
                    }
                    else -> {
                        logUnsupportedAction(action)
                    }
                }
            }
        }
    }

    /**
     * The UI dispatchers that take an event forward one field of it, such as criteria here and
     * orderId or millis below, to one TypedCallback subscriber type. The event object itself is
     * not passed on.
     */
    private fun dispatchSearchEvent(action: UiEvent.Search) {
        val actions = subscribersOf(TypedCallback.SelfEmployedBlocking::class)
        actions.forEach { it.dispatch(action.criteria) }
    }

    private fun dispatchOrderDetailsEvent(action: UiEvent.OrderDetails) {
        val actions = subscribersOf(TypedCallback.RateClient::class)
        actions.forEach { it.dispatch(action.orderId) }
    }

    private fun dispatchDelayEvent(action: UiEvent.Delay) {
        val actions = subscribersOf(
            TypedCallback.BlockingByMotivation::class)
        actions.forEach { it.dispatch(action.millis) }
    }

    /**
     * The action's contents are not read: every AddressHandler subscriber receives
     * ParcelableEvent.Loading. dispatchDismissEvent sends Failed or Empty to the same subscriber
     * type, so these two UI events drive one handler group.
     */
    private fun dispatchPauseEvent(action: UiEvent.Pause) {
        val actions = subscribersOf(
            SheetEventHandler.AddressHandler::class)

        actions.forEach { it.handler(ParcelableEvent.Loading) }
    }

    /**
     * Submit and Typed both carry a value field, but they go to different subscriber types:
     * FuelScreenPdf here and FuelScreenHtml in dispatchTypedEvent.
     */
    private fun dispatchSubmitEvent(action: UiEvent.Submit) {
        val actions = subscribersOf(
            TypedCallback.FuelScreenPdf::class)
        actions.forEach { it.dispatch(action.value) }
    }

    private fun dispatchTypedEvent(action: UiEvent.Typed) {
        val actions = subscribersOf(
            TypedCallback.FuelScreenHtml::class)
        actions.forEach { it.dispatch(action.value) }
    }

    /**
     * Runs three subscriber groups in a fixed order, each with Unit: UnitHandlerB, then
     * VoidCallback, then OnRefresh. The action is never read, which lets ActiveState and
     * FinishedState share this method. The VoidCallback subscribers also hear every ResumeEvent
     * through dispatchResumeEvent.
     */
    private fun dispatchActiveStateEvent(action: NavigationEvent) {
        val idleEventHandlers = subscribersOf(
            EventHandler.UnitEventHandler.UnitHandlerB::class)
        idleEventHandlers.forEach { it.dispatch(Unit) }

        val stopEventHandlers = subscribersOf(
            RouteEventHandler.ActionHandler.VoidCallback::class)
        stopEventHandlers.forEach { it.dispatch(Unit) }

        val refreshEventHandlers = subscribersOf(
            ActionHandler.OnRefresh::class)

        refreshEventHandlers.forEach { it.dispatch(Unit) }
    }

    /**
     * Notifies the VoidListener subscribers first, which is the same group that dispatchExitEvent
     * notifies. It then passes the state's enabled flag to the OnVisibilityChanged subscribers.
     */
    private fun dispatchFlaggedStateEvent(action: NavigationEvent.NavigationStateEvent.FlaggedState) {
        val routeRemovedHandlers = subscribersOf(
            RouteEventHandler.ActionHandler.VoidListener::class)

        routeRemovedHandlers.forEach { it.dispatch(Unit) }
        val flaggedStateHandlers = subscribersOf(
            ActionHandler.OnVisibilityChanged::class)

        flaggedStateHandlers.forEach { it.dispatch(action.enabled) }
    }

    /**
     * OnRouteSelected subscribers get a SearchState from three navigation events: PauseEvent sends
     * FOUND here, StopEvent sends SEARCHING and StartEvent sends NOT_FOUND. None of these methods
     * reads the event's own fields, so the last of the three to arrive decides the state the
     * subscribers were last given.
     */
    private fun dispatchPauseEvent(action: NavigationEvent.PauseEvent) {
        val resumeEventHandlers = subscribersOf(
            ActionHandler.OnRouteSelected::class)

        resumeEventHandlers.forEach { it.dispatch(SearchState.FOUND) }
    }

    /**
     * Shares the VoidCallback group with dispatchActiveStateEvent, but unlike that method it
     * reaches no other group.
     */
    private fun dispatchResumeEvent(action: NavigationEvent.ResumeEvent) {
        val stopEventHandlers = subscribersOf(
            RouteEventHandler.ActionHandler.VoidCallback::class)

        stopEventHandlers.forEach { it.dispatch(Unit) }
    }

    private fun dispatchRouteNameEvent(action: NavigationEvent.RouteNameEvent) {
        val routeNameEventHandlers = subscribersOf(
            RouteEventHandler.StringCallback::class)
        routeNameEventHandlers.forEach { it.dispatch(action.routeName) }
    }

    private fun dispatchExitEvent(action: NavigationEvent.ExitEvent) {
        val routeRemovedHandlers = subscribersOf(
            RouteEventHandler.ActionHandler.VoidListener::class)

        routeRemovedHandlers.forEach { it.dispatch(Unit) }
    }

    private fun dispatchRouteUpdateEvent(action: NavigationEvent.RouteUpdateEvent) {
        val routeEventHandlers = subscribersOf(RouteEventHandler.ActionHandler.RouteEventCallback::class)
        routeEventHandlers.forEach { it.dispatch(action.payload) }
    }

    /**
     * Sends false to EnableAction subscribers without checking isCityNavigatorEnabled.
     * dispatchMapResetEvent and dispatchIdleStateEvent, by contrast, only touch this group while
     * that check passes.
     */
    private fun dispatchClearEvent(action: NavigationEvent.ClearEvent) {
        val enableFeatureActions = subscribersOf(Callback.EnableAction::class)
        enableFeatureActions.forEach { it.dispatch(false) }
    }

    private fun dispatchStopEvent(action: NavigationEvent.StopEvent) {
        val searchingRouteEventHandlers = subscribersOf(
            ActionHandler.OnRouteSelected::class)

        searchingRouteEventHandlers.forEach { it.dispatch(SearchState.SEARCHING) }
    }

    private fun dispatchStartEvent(action: NavigationEvent.StartEvent) {
        val routeNotFoundEventHandlers = subscribersOf(
            ActionHandler.OnRouteSelected::class)

        routeNotFoundEventHandlers.forEach { it.dispatch(SearchState.NOT_FOUND) }
    }

    /**
     * While the navigator check passes, it sends true to EnableAction subscribers and then Unit to
     * DismissAction subscribers. When the check fails, nothing is dispatched and nothing is
     * logged. It is declared with the general NavigationEvent type, but onResult only calls it for
     * IdleState.
     */
    private fun dispatchIdleStateEvent(action: NavigationEvent) {
        if (isCityNavigatorEnabled()) {
            val enableFeatureActions = subscribersOf(
                Callback.EnableAction::class)
            enableFeatureActions.forEach { it.dispatch(true) }

            val dismissFeatureActions = subscribersOf(
                Callback.DismissAction::class)
            dismissFeatureActions.forEach { it.dispatch(Unit) }
        }
    }

    private fun dispatchFlagStateEvent(action: NavigationEvent.NavigationStateEvent.FlagState) {
        val flagEventHandlers = subscribersOf(
            ActionHandler.OnToggle::class)
        flagEventHandlers.forEach { it.dispatch(action.enabled) }
    }

    /**
     * This method and the Unit-only UI dispatchers below read nothing from the event. Each one
     * sends Unit to a single TypedCallback subscriber type.
     */
    private fun dispatchRefreshEvent() {
        val actions = subscribersOf(TypedCallback.News::class)
        actions.forEach { it.dispatch(Unit) }
    }

    private fun dispatchRetryEvent() {
        val actions = subscribersOf(TypedCallback.Support::class)
        actions.forEach { it.dispatch(Unit) }
    }

    private fun dispatchCloseEvent() {
        val actions = subscribersOf(TypedCallback.HideSelfEmployedBlocking::class)
        actions.forEach { it.dispatch(Unit) }
    }

    /** The main screen's free orders route (its extra_open_preorders): the pre-orders sheet on the free orders. */
    private fun dispatchFinishEvent() {
        val actions =  subscribersOf(TypedCallback.ShowCodeScreen::class)
        actions.forEach { it.dispatch(Unit) }
    }

    /** The main screen's hot orders route (its open_hot_orders_extra): the pre-orders sheet on the hot orders. */
    private fun dispatchCheckEvent() {
        val actions = subscribersOf(TypedCallback.ShowPhoneScreen::class)
        actions.forEach { it.dispatch(Unit) }
    }

    private fun dispatchStartActionEvent() {
        val actions = subscribersOf(TypedCallback.PhotoModeration::class)
        actions.forEach { it.dispatch(Unit) }
    }

    /** The main screen's documents route (its open documents extra, the /documents/ link): the documents sheet. */
    private fun dispatchSkipEvent() {
        val actions = subscribersOf(TypedCallback.Documents::class)
        actions.forEach { it.dispatch(Unit) }
    }

    /**
     * Every PointHandler subscriber gets the new status whether or not the navigator check passes.
     * Only when the check passes do the FeedbackCallback subscribers get the same status and may
     * the navigator be switched off. When the check fails, the method ends after the PointHandler
     * group.
     */
    private fun dispatchActiveOrderStatusChangedEvent(action: MapEvent.ActiveOrderStatusChanged) {
        val actions = subscribersOf(
            EventHandler.PointHandler::class)
        actions.forEach { it.dispatch(action.newStatus) }
        if (isCityNavigatorEnabled()) {
            val navigationActions = subscribersOf(
                RouteEventHandler.ActionHandler.FeedbackCallback::class)
            navigationActions.forEach { it.dispatch(action.newStatus) }

            // These status changes switch the city navigator off
            val status = action.newStatus
            // RequestCancelled is compared by equality and the other statuses by type, and any of
            // these four sends false whatever the old status was. OnWay and DcIdle send false only
            // when there was an old status. For example, OnWay with a null oldStatus leaves
            // EnableAction subscribers untouched, while OnWay after any earlier status sends
            // false. Statuses not named here change nothing.
            if (status == OrderCodeStatus.RequestCancelled ||
                status is DcStatus.DcConfirmed ||
                status is DeliveryItemStatus.Delivered ||
                status is DeliveryItemStatus.Arrived) {

                // Both branches make the same call, which sends false to the EnableAction
                // subscribers found for this instance.
                notifyCityNavigatorDisabled(this)
            } else if ((status is DeliveryItemStatus.OnWay ||
                status is DcStatus.DcIdle) && action.oldStatus != null) {
                notifyCityNavigatorDisabled(this)
            }

        }
    }

    private fun dispatchAllPointsShownEvent(e: MapEvent.ShowAllPointsOnMap) {

        val handlers = subscribersOf(
            Callback.PointListAction::class)

        handlers.forEach { it.dispatch(e.points) }
    }

    /**
     * The zoom event's contents are not read. Each PlainAction subscriber is run with Unit through
     * action rather than dispatch.
     */
    private fun dispatchMapZoomedEvent(e: MapEvent.MapZoomed) {
        val handlers = subscribersOf(
            ActionRunner.PlainAction::class)
        handlers.forEach { it.action(Unit) }
    }

    /**
     * ViewModelCallback subscribers also receive offers from dispatchOfferEvent and tracked events
     * from dispatchTrackEvent. The group therefore gets payloads from all three families,
     * depending on the mode.
     */
    private fun dispatchMapCameraMovedEvent(e: MapEvent.MapCameraMoved) {
        val handlers = subscribersOf(
            ActionListener.ViewModelCallback::class)
        handlers.forEach { it.dispatch(e.camera) }
    }

    private fun dispatchMapControlsVisibilityChangedEvent(e: MapEvent.ShowOrHideMapControls) {
        val handlers = subscribersOf(
            SheetEventHandler.BooleanHandler::class)
        handlers.forEach { it.dispatch(e.show) }
    }

    /**
     * Notifies the SheetEventHandler.AlphaHandler subscribers first and then the
     * MapSelectionAction.ItemSelected subscribers. Each subscriber gets its own AlphaParameters
     * built from the same alpha and visible values, so no single instance is passed to more than
     * one call.
     */
    private fun dispatchUpdateControlsAlphaEvent(e: MapEvent.UpdateControlsAlpha) {
        run {
            val handlers =
                subscribersOf(
                    SheetEventHandler.AlphaHandler::class)
            handlers.forEach {
                it.handler(
                    AlphaParameters(
                        e.alpha,
                        e.visible
                    )
                )
            }
        }
        run {
            val actions =
                subscribersOf(MapSelectionAction.ItemSelected::class)
            actions.forEach {
                it.onItemSelected(
                    AlphaParameters(
                        e.alpha,
                        e.visible
                    )
                )
            }
        }
    }

    /**
     * A new AlertsParameters is built for each subscriber from the event's visibility flag,
     * counter and unread flag, in that argument order.
     */
    private fun dispatchUpdateAlertsEvent(e: MapEvent.UpdateAlerts) {
        val handlers = subscribersOf(
            SheetEventHandler.AlertsHandler::class)
        handlers.forEach {
            it.handler(
                AlertsParameters(
                    e.isVisible,
                    e.counter,
                    e.isUnread
                )
            )
        }
    }

    private fun dispatchMapMarkersClearedEvent() {
        val handlers = subscribersOf(
            MapListeners.MarkersClearedListener::class)
        handlers.forEach { it.dispatch(Unit) }
    }

    /**
     * A recenter request reaches OnDismiss subscribers as Unit and carries no data of its own.
     */
    private fun dispatchMapRecenterEvent() {
        val handlers = subscribersOf(
            ActionHandler.OnDismiss::class)
        handlers.forEach { it.dispatch(Unit) }
    }

    /**
     * The same height goes first to IntHandler subscribers through dispatch, then to IndexSelected
     * subscribers through onIndexSelected.
     */
    private fun dispatchBottomSheetHeightChangedEvent(e: MapEvent.BottomSheetHeightChanged) {
        run {
            val actions =
                subscribersOf(SheetEventHandler.IntHandler::class)
            actions.forEach {
                it.dispatch(e.height)
            }
        }
        run {
            val actions =
                 subscribersOf(MapSelectionAction.IndexSelected::class)
            actions.forEach {
                it.onIndexSelected(e.height)
            }
        }
    }

    /**
     * The loaded event carries nothing. Each AddressSelector subscriber gets a new SearchArgs
     * tagged with MAP_TAG and UuidConstants.uuid and marked OpenMethod.MANUAL.
     */
    private fun dispatchMapLoadedEvent() {
        val actions = subscribersOf(
            TypedCallback.AddressSelector::class)

        actions.forEach {
            it.callback(SearchArgs(
                MAP_TAG, UuidConstants.uuid,
                "", OpenMethod.MANUAL))
        }
    }

    /**
     * Runs in this order: ClickAction, Opened, Closed and MapResetListener subscribers each get
     * Unit, and then EnableAction subscribers get false, but only while the navigator check
     * passes. dispatchMapPannedEvent also notifies the ClickAction group, so a pan and a reset
     * share that first step.
     */
    private fun dispatchMapResetEvent() {
        subscribersOf(Callback.ClickAction::class)
            .forEach { it.dispatch(Unit) }
        subscribersOf(Dispatcher.Opened::class)
            .forEach { it.dispatch(Unit) }
        subscribersOf(Dispatcher.Closed::class)
            .forEach { it.dispatch(Unit) }
        subscribersOf(MapListeners.MapResetListener::class)
            .forEach { it.dispatch(Unit) }
        if (isCityNavigatorEnabled()) {
            subscribersOf(Callback.EnableAction::class)
                .forEach { it.dispatch(false) }
        }
    }

    /**
     * The tap's data is not read, so MapLayersPreferences subscribers learn only that a tap
     * happened.
     */
    private fun dispatchMapTappedEvent(e: MapEvent.MapTapped) {
        val actions = subscribersOf(
            TypedCallback.MapLayersPreferences::class)
        actions.forEach { it.dispatch(Unit) }
    }

    private fun dispatchMapPannedEvent() {
        val toggleActions = subscribersOf(
            Callback.ClickAction::class)

        toggleActions.forEach { it.dispatch(Unit) }
    }

    /**
     * The same index goes first to IntegerHandler subscribers through handler, then to
     * OnCountChanged subscribers through dispatch.
     */
    private fun dispatchMapIndexedEvent(e: MapEvent.MapIndexed) {
        val bottomSheetHandlers = subscribersOf(
            EventHandler.IntegerHandler::class)

        bottomSheetHandlers.forEach { it.handler(e.index) }
        val goOnlineActions = subscribersOf(
            ActionHandler.OnCountChanged::class)

        goOnlineActions.forEach { it.dispatch(e.index) }
    }

    private fun dispatchAddressEvent(event: NavigationEvent.AddressEvent) {
        val addressActions = subscribersOf(ActionListener.StringCallback::class)
        addressActions.forEach { it.dispatch(event.address) }
    }

    /**
     * Offers reach the ViewModelCallback group with no navigator check, unlike maneuver, estimated
     * route, point and ready events.
     */
    private fun dispatchOfferEvent(event: NavigationEvent.OfferEvent) {
        val offerActions = subscribersOf(ActionListener.ViewModelCallback::class)

        offerActions.forEach {
            it.dispatch(event.offer)
        }
    }

    /**
     * Maneuver, estimated route, point and ready events are all dropped without logging while the
     * navigator check fails. While it passes, each one goes to its own single subscriber type.
     */
    private fun dispatchManeuverEvent(event: NavigationEvent.ManeuverEvent) {
        if (isCityNavigatorEnabled()) {
            val maneuverActions = subscribersOf(
                RouteEventHandler.RouteStatusCallback::class)
            maneuverActions.forEach { it.dispatch(event.maneuver) }
        }
    }

    private fun dispatchEstimatedRouteEvent(event: NavigationEvent.EstimatedRouteEvent) {
        if (isCityNavigatorEnabled()) {
            val estimatedRouteActions = subscribersOf(
                ActionHandler.OnMarkerSelected::class)
            estimatedRouteActions.forEach { it.dispatch(event.estimatedRoute) }
        }
    }

    private fun dispatchPointEvent(event: NavigationEvent.PointEvent) {
        if (isCityNavigatorEnabled()) {
            val pointActions = subscribersOf(
                RouteEventHandler.RouteDataCallback::class)
            pointActions.forEach { it.dispatch(event.point) }
        }
    }

    private fun dispatchReadyEvent(event: NavigationEvent.ReadyEvent) {
        if (isCityNavigatorEnabled()) {
            val sdkInitActions = subscribersOf(
                EventHandler.UnitEventHandler.UnitHandlerA::class)
            sdkInitActions.forEach { it.dispatch(Unit) }
        }
    }

    /**
     * ClearDialogs subscribers are notified first. Then one ParcelableEvent is chosen for all
     * AddressHandler subscribers: Failed while isAvailable returns true and Empty otherwise. The
     * check is read once per call, so every handler in this call sees the same value.
     */
    private fun dispatchDismissEvent() {
        val sdkActions = subscribersOf(
            TypedCallback.ClearDialogs::class)
        sdkActions.forEach { it.dispatch(Unit) }

        val offerEvent = when {
            isCityNavigatorEnabledUseCase.isAvailable() -> ParcelableEvent.Failed
            else -> ParcelableEvent.Empty
        }

        val autoAcceptOfferHandlers = subscribersOf(
            SheetEventHandler.AddressHandler::class)

        autoAcceptOfferHandlers.forEach { it.handler(offerEvent) }
    }

    /**
     * Takes the general UiEvent and casts it to Track to read its event field. onResult calls this
     * only from its is UiEvent.Track branch, so the cast matches for those calls.
     */
    private fun dispatchTrackEvent(event: UiEvent) {
        val actions = subscribersOf(
            ActionListener.ViewModelCallback::class)

        actions.forEach { it.dispatch((event as UiEvent.Track).event) }
    }

    /**
     * Dispatcher.TextChanged subscribers get text from two events: the Input value here and the
     * Query text in dispatchQueryEvent. Only the string is passed, so the call alone does not tell
     * them which event produced it.
     */
    private fun dispatchInputEvent(event: UiEvent.Input) {
        val actions = subscribersOf(
            Dispatcher.TextChanged::class)

        actions.forEach { it.dispatch(event.value) }
    }

    private fun dispatchScrollEvent(event: UiEvent.Scroll) {
        val actions = subscribersOf(
            TypedCallback.InfoEvent::class)
        actions.forEach { it.dispatch(event.filter) }
    }

    /**
     * Calls accept on each PointConsumer and passes only the tap's point.
     */
    private fun dispatchTapEvent(event: UiEvent.Tap) {
        val actions = subscribersOf(
            FunctionConsumer.PointConsumer::class)
        actions.forEach { it.accept(event.point) }
    }

    private fun dispatchSelectEvent(event: UiEvent.Select) {
        val actions = subscribersOf(
            TypedCallback.OpenWebPage::class)
        actions.forEach {
            it.dispatch(event.item)
        }
    }

    /**
     * Permission and Toggle each forward a boolean, but to different rationale subscribers:
     * granted goes to RunInBackgroundRationale here, and enabled goes to AutostartRationale in
     * dispatchToggleEvent.
     */
    private fun dispatchPermissionEvent(event: UiEvent.Permission) {
        val actions = subscribersOf(
            TypedCallback.RunInBackgroundRationale::class)

        actions.forEach {
            it.dispatch(event.granted)
        }
    }

    private fun dispatchToggleEvent(event: UiEvent.Toggle) {
        val actions = subscribersOf(
            TypedCallback.AutostartRationale::class)
        actions.forEach {
            it.dispatch(event.enabled)
        }
    }

    private fun dispatchQueryEvent(event: UiEvent.Query) {
        val actions = subscribersOf(Dispatcher.TextChanged::class)
        actions.forEach { it.dispatch(event.text) }
    }

    private fun dispatchNavigateEvent(event: UiEvent.Navigate) {
        val actions = subscribersOf(
            TypedCallback.PhotoModerationResult::class)
        actions.forEach { it.dispatch(event.target) }
    }

    /**
     * Dispatcher.IndexChanged subscribers get the picked index and no other part of the event.
     */
    private fun dispatchPickEvent(event: UiEvent.Pick) {
        val actions = subscribersOf(Dispatcher.IndexChanged::class)
        actions.forEach { it.dispatch(event.index) }
    }

    /**
     * Wraps a message naming the action in an UnsupportedOperationException and passes it to
     * AppLogger.e. The exception is not thrown, so onResult returns normally for actions that
     * match no case.
     */
    private fun logUnsupportedAction(action: Action) {
        AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
    }

    /**
     * Follows the branches of onResult: mode 0 takes MapEvent, 1 takes NavigationEvent and any
     * other value takes UiEvent. For example, a MapEvent gives false for a mode 1 instance, and
     * onResult would only log it.
     */
    override fun accepts(action: Action): Boolean {
        return when(mode) {
            0 -> action is MapEvent
            1 -> action is NavigationEvent
            else -> action is UiEvent
        }
    }

    /**
     * Reads isAvailable on every call instead of storing the result, so each event sees the
     * current availability. dispatchDismissEvent reads the same method directly.
     */
    fun isCityNavigatorEnabled(): Boolean {
        return isCityNavigatorEnabledUseCase.isAvailable()
    }

    companion object {
        /**
         * The tag placed in the SearchArgs that dispatchMapLoadedEvent sends.
         */
        const val MAP_TAG = "ActiveOrder"

        /**
         * JvmStatic lets Java code call this as a static method of NavigatorEffects. It gets
         * EnableAction subscribers through SensorHelper.findSubscribers with the given instance,
         * not through subscribersOf, and sends false to each one.
         * dispatchActiveOrderStatusChangedEvent calls it with this.
         */
        @JvmStatic
        fun notifyCityNavigatorDisabled(effects: NavigatorEffects) {
            val actions = SensorHelper.findSubscribers(
                Callback.EnableAction::class.java, effects)

            actions.forEach {
                it.dispatch(false)
            }
        }
    }
}
