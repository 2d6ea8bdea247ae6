/*
 * Keeps one handler per socket notification type, subscribes to a feature-dependent set of those
 * types while started, and follows both connection state and the active order id. The constructor
 * fills actionHandlers once. onStart calls startActions on every handler, then builds three
 * subscriptions: connection state, type-filtered messages and active order id. Each subscription
 * is held in its own holder field. onStop hands those holders to the same helper, calls
 * stopActions on every handler and then calls super.onStop. lastSequenceNumber is the state shared
 * with the RetryState side through getRetryDelay.
 */
package app.driver

import app.LoggingErrorConsumer
import app.availability.Availability
import app.features4.FeatureFlags
import app.fuel.ErrorReporter
import app.lifecycle2.BasePresenter
import app.map.demand.DispatchingMapper
import app.mappers.ResultMapper
import app.messages.SubscribeAction
import app.messaging.ItemSender
import app.offers.feed.OfferAcceptor
import app.retry.createBackoffRetry
import app.retry.createBackoffRetryWithCalculator
import app.runtime.dispatch.EventPredicate
import app.runtime.dispatch.GuardPredicate
import app.settings.contract.SettingsPresenterContract
import app.settings.contract.SettingsRouter
import app.settings4.ErrorConsumer
import app.subscribe.CurrentOfferSubscribeAction
import app.subscribe.DriverCarReclassificationSubscribeAction
import app.subscribe.DriverPreOrderStartSubscribeAction
import app.subscribe.DriverStatusBlockActions
import app.subscribe.DorraTorSubscribeAction
import app.subscribe.InfoMessageSubscribeAction
import app.subscribe.NeedShowStoriesSubscribeAction
import app.subscribe.NotifyBalanceChangedSubscribeAction
import app.subscribe.NotifyOrderChangeSubscribeAction
import app.subscribe.NotifyOrderChangeV2SubscribeAction
import app.subscribe.OrderOfferSubscribeActions
import app.subscribe.BelriNexStateChangedSubscribeActions
import app.subscribe.PushNotificationSubscribeAction
import app.subscribe.RobotModeChangedSubscribeAction
import app.subscribe.SelfEmployedBlockingSubscribeAction
import app.subscribe.SendAppTraceSubscribeAction
import app.subscribe.ShowStorySubscribeAction
import app.subscribe.SuggestGeominimalZoneSubscribeAction
import app.subscribe.SuggestNotLicenseSupplySubscribeAction
import app.subscribe.SuggestPhotoCheckSubscribeAction
import app.subscribe.UrgentPhotoCheckResultSubscribeAction
import app.support.logs.SydeZaActions
import app.welrazo.BalanceChangedHandler
import app.welrazo.DriverActionHandler
import app.welrazo.BelriNexHandler
import app.welrazo.WsActionHandler
import api.contract.TokenApi
import driver.logging.EventLoggerApi
import feature.api.FeatureAction
import infomessage.InfoMessageActionHandler
import offers2.OffersSource
import orderoffer.CancelOrderOfferMessageHandler
import orderoffer.OrderOfferMessageHandler
import ride.listener.OrderEventListener
import ride.listener.OrderMessageListener
import ride.listener.OrderStatusListener
import robot.mode.RobotModeListener
import ru.zennomex.driver.api.data.wsapp.car.reclassification.DriverCarReclassificationActionHandler
import ru.zennomex.driver.api.data.wsapp.dorrator.DorraTorActionHandler
import ru.zennomex.driver.api.data.wsapp.photocheck.PhotoCheckHandler
import ru.zennomex.driver.api.data.wsapp.preorderstart.DriverPreOrderStartActionHandler
import ru.zennomex.driver.api.data.wsapp.push.PushNotificationActionHandler
import ru.zennomex.driver.common.network.api.entity.ws.WsNotificationType
import schedulers.SchedulerProvider
import selfemployed.BlockingSelfEmployedWsActionHandler
import suggest2.SuggestAction
import suggest2.SuggestEvent
import tracking.SetClientTrackingMessageUseCase
import io.reactivex.internal.functions.Functions

/**
 * Handler parameters without val are read only by the init block and are not kept as properties,
 * while the others become fields. trackingClientMessageActionHandler is both a public field and
 * the TRACKING_CLIENT entry of actionHandlers. Every handler argument must be a SydeZaActions,
 * since each one is stored in that map.
 */
class WsMessageRouter(
    notifyBalanceChangedActionHandler: BalanceChangedHandler,
    belriNexStateChangedActionHandler: BelriNexHandler,
    driverCarReclassificationActionHandler: DriverCarReclassificationActionHandler,
    driverPreOrderStartActionHandler: DriverPreOrderStartActionHandler,
    pushNotificationActionHandler: PushNotificationActionHandler,
    driverStatusBlockActionHandler: WsActionHandler,
    suggestGeoZoneWsActionHandler: SuggestAction,
    changeRobotTypeActionHandler: RobotModeListener,
    wsCameOutMessageActionHandler: OrderEventListener,
    wsOrderChangedActionHandler: OrderStatusListener,
    wsCancelOrderOfferMessageActionHandler: CancelOrderOfferMessageHandler,
    wsOrderOfferMessageActionHandler: OrderOfferMessageHandler,
    wsNeedShowStoriesActionHandler: SettingsPresenterContract,
    wsSendAppTraceMessageActionHandler: EventLoggerApi,
    wsShowStoryActionHandler: SettingsRouter,
    wsInfoMessageActionHandler: InfoMessageActionHandler,
    wsNotLicenseSupplyHandler: SuggestEvent,
    wsPhotoCheckHandler: PhotoCheckHandler,
    wsPhotoCheckResultActionHandler: FeatureAction,
    wsNotifyOrderChangesV2ActionHandler: DriverActionHandler,
    blockingSelfEmployedWsActionHandler: BlockingSelfEmployedWsActionHandler,
    currentOfferActionHandler: OffersSource,
    dorraTorActionHandler: DorraTorActionHandler,
    private val getActiveOrderIdUseCase: TokenApi,
    @JvmField val setCameOutMessageUseCase: OfferAcceptor,
    @JvmField val setClientTrackingMessageUseCase: SetClientTrackingMessageUseCase,
    private val schedulerProvider: SchedulerProvider,
    @JvmField val trackingClientMessageActionHandler: OrderMessageListener,
    @JvmField val wsAppConnection: ItemSender,
    private val features: FeatureFlags,
    private val newOfferManagerEnabledSource: Availability
) : RetryState, BasePresenter<DialogView>() {
    // Holds 24 entries with distinct keys, so none overwrites another, and a type with no entry
    // has no handler to start or stop. onStart and onStop iterate the map as it stands at call
    // time, so entries added or replaced on this public mutable map are started and stopped too.
    @JvmField val actionHandlers = mutableMapOf<WsNotificationType, SydeZaActions>()

    // Every handler is registered whatever the feature flags say. onStart decides separately
    // whether its type is requested from the connection, so for example DRIVER_STATUS_BLOCK keeps
    // a handler even when blockingDialogs is off.
    init {
        actionHandlers[WsNotificationType.NOTIFY_ORDER_CHANGE] = wsOrderChangedActionHandler
        actionHandlers[WsNotificationType.NOTIFY_ORDER_CHANGES_V2] = wsNotifyOrderChangesV2ActionHandler
        actionHandlers[WsNotificationType.OFFER_ORDER] = wsOrderOfferMessageActionHandler
        actionHandlers[WsNotificationType.CANCEL_OFFER_ORDER] = wsCancelOrderOfferMessageActionHandler
        actionHandlers[WsNotificationType.CURRENT_OFFER] = currentOfferActionHandler
        actionHandlers[WsNotificationType.CAME_OUT] = wsCameOutMessageActionHandler
        actionHandlers[WsNotificationType.SEND_APP_TRACE] = wsSendAppTraceMessageActionHandler
        actionHandlers[WsNotificationType.TRACKING_CLIENT] = trackingClientMessageActionHandler
        actionHandlers[WsNotificationType.NOTIFY_BALANCE_CHANGED] = notifyBalanceChangedActionHandler
        actionHandlers[WsNotificationType.INFO] = wsInfoMessageActionHandler
        actionHandlers[WsNotificationType.ROBOT_MODE_CHANGED] = changeRobotTypeActionHandler
        actionHandlers[WsNotificationType.PORT_QUEUE_STATE_CHANGED] = belriNexStateChangedActionHandler
        actionHandlers[WsNotificationType.DRIVER_STATUS_BLOCK] = driverStatusBlockActionHandler
        actionHandlers[WsNotificationType.DRIVER_CAR_RECLASSIFICATION] = driverCarReclassificationActionHandler
        actionHandlers[WsNotificationType.DRIVER_PRE_ORDER_START] = driverPreOrderStartActionHandler
        actionHandlers[WsNotificationType.SUGGEST_GEO_ZONE] = suggestGeoZoneWsActionHandler
        actionHandlers[WsNotificationType.NEED_SHOW_STORIES] = wsNeedShowStoriesActionHandler
        actionHandlers[WsNotificationType.SUGGEST_NOT_LICENSE_SUPPLY] = wsNotLicenseSupplyHandler
        actionHandlers[WsNotificationType.SUGGEST_PHOTO_CHECK] = wsPhotoCheckHandler
        actionHandlers[WsNotificationType.SHOW_STORY] = wsShowStoryActionHandler
        actionHandlers[WsNotificationType.PHOTO_CHECK_RESULT] = wsPhotoCheckResultActionHandler
        actionHandlers[WsNotificationType.SELF_EMPLOYED_BLOCKING] = blockingSelfEmployedWsActionHandler
        actionHandlers[WsNotificationType.PUSH_NOTIFICATION] = pushNotificationActionHandler
        actionHandlers[WsNotificationType.HOT_ORDER] = dorraTorActionHandler
    }

    // Set only through showItems, and stays null until a non-null view is passed.
    private var view: DialogView? = null

    // Each of the three holders starts null and is filled only by onStart. On a later onStart it
    // is passed to the helper before being replaced, and onStop passes it to the helper as well.
    private var activeOrderDisposable: nj.b_2? = null
    private var offerMapDisposable: nj.b_2? = null
    private var connectionDisposable: nj.b_2? = null

    // Public and nullable, and returned unchanged by getRetryDelay, so it reads null until the
    // connection-state subscription records a value.
    @JvmField var lastSequenceNumber: Int? = null

    override fun showItems(initialArg: DialogView?) {
        view = initialArg
    }

    // Passes the recorded sequence number through with no conversion, so RetryState callers
    // receive null before the first value arrives.
    override fun getRetryDelay(): Int? {
        return lastSequenceNumber
    }

    // startActions runs for every handler before any of the three subscriptions is built. Calling
    // onStart twice without onStop starts every handler a second time.
    override fun onStart() {
        actionHandlers.forEach { (_, actions) ->
            actions.startActions()
        }

        // The old holder goes to this helper before the field is overwritten, which is the same
        // step onStop uses.
        kotlinx.coroutines.a_2.f(connectionDisposable)
        // Each state's sequence number is kept for getRetryDelay (PresenterConsumer kind 0). LOG_ERROR
        // is attached before createBackoffRetry() is applied.
        connectionDisposable = wsAppConnection.observeState()
            .m0(schedulerProvider.newThread())
            .z(qj.a_2.d, LoggingErrorConsumer.LOG_ERROR, qj.a_2.c, qj.a_2.c)
            .d0(createBackoffRetry())
            .k0(PresenterConsumer(this, 0), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d)

        // Message types to subscribe to, depending on the enabled features
        val subMap = mutableMapOf<WsNotificationType, SubscribeAction?>()
        // The two offer paths exclude each other. With the new offer manager available only
        // CURRENT_OFFER gets an action; otherwise OFFER_ORDER gets one and CANCEL_OFFER_ORDER
        // becomes a key with no action. All flags are read at this moment, so a flag change is
        // only picked up by the next onStart.
        if (newOfferManagerEnabledSource.isAvailable()) {
            subMap[WsNotificationType.CURRENT_OFFER] = CurrentOfferSubscribeAction()
        } else {
            subMap[WsNotificationType.OFFER_ORDER] = OrderOfferSubscribeActions()
            subMap[WsNotificationType.CANCEL_OFFER_ORDER] = null
        }
        // Only one of the two order-change types is requested; the handlers for both stay
        // registered in actionHandlers either way.
        if (features.newOrderChangesDialogEnabled.value) {
            subMap[WsNotificationType.NOTIFY_ORDER_CHANGES_V2] = NotifyOrderChangeV2SubscribeAction()
        } else {
            subMap[WsNotificationType.NOTIFY_ORDER_CHANGE] = NotifyOrderChangeSubscribeAction()
        }
        // Keys set to null stay in subMap, so GuardPredicate sees them, but they add nothing to
        // the list passed to observeFiltered.
        subMap[WsNotificationType.CAME_OUT] = null
        subMap[WsNotificationType.SEND_APP_TRACE] = SendAppTraceSubscribeAction()
        subMap[WsNotificationType.TRACKING_CLIENT] = null
        subMap[WsNotificationType.ROBOT_MODE_CHANGED] = RobotModeChangedSubscribeAction()
        subMap[WsNotificationType.NOTIFY_BALANCE_CHANGED] = NotifyBalanceChangedSubscribeAction()
        subMap[WsNotificationType.INFO] = InfoMessageSubscribeAction()
        subMap[WsNotificationType.PORT_QUEUE_STATE_CHANGED] = BelriNexStateChangedSubscribeActions()
        subMap[WsNotificationType.DRIVER_PRE_ORDER_START] = DriverPreOrderStartSubscribeAction()
        subMap[WsNotificationType.SUGGEST_GEO_ZONE] = SuggestGeominimalZoneSubscribeAction()
        subMap[WsNotificationType.NEED_SHOW_STORIES] = NeedShowStoriesSubscribeAction()
        // A flag-gated type is left out of subMap entirely when its flag is off, unlike the null
        // keys above, so GuardPredicate does not see it either.
        if (features.blockingDialogs.value) {
            subMap[WsNotificationType.DRIVER_STATUS_BLOCK] = DriverStatusBlockActions()
        }
        if (features.carReclassification.value) {
            subMap[WsNotificationType.DRIVER_CAR_RECLASSIFICATION] = DriverCarReclassificationSubscribeAction()
        }
        subMap[WsNotificationType.SUGGEST_NOT_LICENSE_SUPPLY] = SuggestNotLicenseSupplySubscribeAction()
        subMap[WsNotificationType.SUGGEST_PHOTO_CHECK] = SuggestPhotoCheckSubscribeAction()
        subMap[WsNotificationType.SHOW_STORY] = ShowStorySubscribeAction()
        subMap[WsNotificationType.PHOTO_CHECK_RESULT] = UrgentPhotoCheckResultSubscribeAction()
        subMap[WsNotificationType.SELF_EMPLOYED_BLOCKING] = SelfEmployedBlockingSubscribeAction()
        subMap[WsNotificationType.PUSH_NOTIFICATION] = PushNotificationSubscribeAction()
        if (features.quavaTecBadgeEnabled.value) {
            subMap[WsNotificationType.HOT_ORDER] = DorraTorSubscribeAction()
        }

        // Worked example: with the offer manager unavailable and all four flags off, subMap has 19
        // keys, three of them null (CANCEL_OFFER_ORDER, CAME_OUT, TRACKING_CLIENT), so 16 actions
        // are passed. With the manager available and all four flags on it has 21 keys, two of them
        // null, so 19 actions are passed.
        kotlinx.coroutines.a_2.f(offerMapDisposable)
        // Built from the subMap values that are not null. Each message goes to the handler of its
        // action (PresenterMessageConsumer kind 0).
        offerMapDisposable = wsAppConnection.observeFiltered(
            subMap.values.filterNotNull()
        )
            .C(GuardPredicate(subMap))
            .z(PresenterMessageConsumer(this, 0), qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .z(qj.a_2.d, LoggingErrorConsumer.LOG_ERROR, qj.a_2.c, qj.a_2.c)
            .d0(createBackoffRetry())
            .j0()

        // DispatchingMapper is cast to an RxJava Function returning CompletableSource, so each
        // unwrapped id is mapped to a completable source. ErrorReporter.exceptionReporterK is
        // attached before the thread switch, and ErrorConsumer.LOG_NOTIFICATION_ERROR after the
        // mapping.
        kotlinx.coroutines.a_2.f(activeOrderDisposable)
        // Each id is logged first; an empty one clears both messages (PresenterConsumer kind 1). Only
        // ids passing EventPredicate.HAS_ORDER_ID are unwrapped, handed to the tracking-client handler
        // and then to DispatchingMapper, which receives this router.
        val activeOrderActions = getActiveOrderIdUseCase.observeActiveOrderId()
            .z(ErrorReporter.exceptionReporterK, qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .m0(schedulerProvider.newThread())
            .z(PresenterConsumer(this, 1), qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .C(EventPredicate.HAS_ORDER_ID)
            .u()
            .R(ResultMapper.GET_STRING_VALUE)
            .z(PresenterMessageConsumer(this, 1), qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .o0(DispatchingMapper(this) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)
            .p(ErrorConsumer.LOG_NOTIFICATION_ERROR)
        // Unlike the two other chains, retry here comes from createBackoffRetryWithCalculator. The
        // wrapped result is what activeOrderDisposable holds, which lets onStop and the next
        // onStart reach it.
        val retryingActions = activeOrderActions.E<Any>().n(createBackoffRetryWithCalculator())
        activeOrderDisposable = tj.l_2(retryingActions).y()
    }

    // Runs in the reverse order of onStart: the three holders go to the helper first, then every
    // handler in actionHandlers gets stopActions, and only then does the base presenter stop. The
    // holder fields are not reset to null here, so the next onStart passes them to the helper
    // again before replacing them.
    override fun onStop() {
        kotlinx.coroutines.a_2.f(offerMapDisposable)
        kotlinx.coroutines.a_2.f(connectionDisposable)
        kotlinx.coroutines.a_2.f(activeOrderDisposable)
        actionHandlers.forEach { (_, actions) ->
            actions.stopActions()
        }
        super.onStop()
    }

    override fun clearItems() {}
}
