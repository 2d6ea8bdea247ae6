/*
 * Routes callback values to one of many unrelated objects. Each constructor stores its target and
 * a fixed handlerId, and d uses that id to pick a branch that casts the target and the incoming
 * value t to the types that branch expects. The dispatcher is handed to subscriptions as their
 * value or error consumer, as OrderStatusSecurityLogger does with its profile stream, so every
 * emission runs the branch chosen at construction. The target is the only state held. Many
 * branches read and write fields on it, such as the last status, token or location, so later
 * emissions compare against what earlier ones stored.
 */
package app.errorlog

import activeorder.presentation.ActiveOrderRequest
import app.order9.CancelResult
import accountactions.ApplyAccountStatusAction
import accountmodel.AccountAction
import accountstatus.AccountStatusCallbacks
import accountstatus.AccountStatusHandler
import accountupdate.AccountUpdate
import app.order4.ActiveOrder
import activeorderobserver.ActiveOrderObserver
import activity.ActivityProviderImpl
import android.location.Location
import androidx.fragment.app.FragmentTransaction
import batteryactions.OpenBatterySettingsAction
import batteryoptimization.BatteryOptimizationMonitor
import batterysettings.BatterySettingsChecker
import common.AccountUpdateMapper
import common.PayloadHolder
import app.messages.Result as ConnectionState
import counter.CountObserver
import auth.CountryViewModel as CountryPresenter
import data.delivery.DeliveryPolygonsRepository as DeliveryPolygonsHolder
import app.ui.util.UiHelpers.toErrorMap
import analytics4.Event2
import errorfilters.IgnoreErrorPredicate
import gf.s0_2
import ixtavex.IxtaVexFragment
import java.util.concurrent.atomic.AtomicInteger
import lifecycleext.observe
import androidx.lifecycle.MutableLiveData
import app.network.interceptors.LocationHeadersInterceptor
import mk.g0_2
import diagnostics3.MobileDataEnabledLiveData
import notifications.BatteryOptimizationNotification
import notifications.Notification
import offers.OffersFragment
import offersmodel.Offers
import app.common.Optional
import app.order4.ActiveOrder as Order
import app.order3.OrderStatus2 as OrderStatus
import orderstatus.OrderUpdate
import orderupdates.OrderUpdateHandler
import payload.Payload
import app.auth.phone2.PhoneInputViewModel
import app.auth.phone2.ShowErrorState
import activeorder.data.PickUpPointFloatingMessageUseCaseImpl
import pickupviewmodel.PickupPointViewModel
import activeorder.presentation.ArrivalTimerViewModel as PickupTimerViewModel
import app.factory5.RobotStatusRepository as RobotTypeHolder
import ru.zennomex.api.v3.model.DeliveryPolygons
import ru.zennomex.api.v3.model.Slog
import ru.zennomex.api.v3.model.Slogs
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity
import ru.zennomex.driver.type.RobotType
import screen.ScreenPresenter
import screen.ScreenState
import app.events.di.WebSocketConnection as SocketConnectionManager
import subscription.SubscriptionTracker
import orderfilter.ColorResources as SystemServices
import tj.l_2
import tj.s_2
import websocket.AccountStatusErrorHandler
import websocket.ConnectionStateRelay
import app.runtime.dispatch.AppMessageChannel as WebSocketAppClient
import wsmessages.ClientInfo
import wsmessages.ConfigureFlags
import app.config.ServerMessageType as MessageType
import xj.h0_2
import app.permission.flow.PermissionFlowHandler
import app.permission2.PermissionRationale
import app.permission3.PermissionFlowRunnable
import app.permission3.PermissionRequester
import app.permissions.PendingPermissionRegistry
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import rationale.RationaleFlow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

/**
 * Implements oj.f_2 through its single method d, which receives each emitted value as Any?.
 */
class CallbackDispatcher : oj.f_2<Any?> {

    /**
     * Chooses the branch in d. It is set once per constructor and covers every value from 0 to 31,
     * one per constructor, but not in declaration order. A new target needs both an unused id here
     * and a matching branch in d.
     */
    @JvmField
    val handlerId: Int

    /**
     * The object the chosen branch acts on. It is held strongly, so it stays reachable for as long
     * as the dispatcher does.
     */
    @JvmField
    val target: Any

    /**
     * Each constructor only pairs its parameter type with one id. That pairing is what lets the
     * matching branch cast target without checking it first.
     */
    constructor(target: CountObserver) {
        handlerId = 14
        this.target = target
    }

    constructor(target: OrderStatusSecurityLogger) {
        handlerId = 0
        this.target = target
    }

    constructor(target: ConnectionStateRelay) {
        handlerId = 5
        this.target = target
    }

    constructor(target: WebSocketAppClient) {
        handlerId = 6
        this.target = target
    }

    constructor(target: ActiveOrderObserver) {
        handlerId = 15
        this.target = target
    }

    constructor(target: PayloadHolder) {
        handlerId = 1
        this.target = target
    }

    constructor(target: BatteryOptimizationMonitor) {
        handlerId = 17
        this.target = target
    }

    constructor(target: AtomicInteger) {
        handlerId = 11
        this.target = target
    }

    constructor(target: jk.f_2<*>) {
        handlerId = 10
        this.target = target
    }

    constructor(target: SocketConnectionManager) {
        handlerId = 7
        this.target = target
    }

    constructor(target: SubscriptionTracker) {
        handlerId = 3
        this.target = target
    }

    constructor(target: DeliveryPolygonsHolder) {
        handlerId = 16
        this.target = target
    }

    constructor(target: lj.x_2<*>) {
        handlerId = 9
        this.target = target
    }

    constructor(target: OrderUpdateHandler) {
        handlerId = 22
        this.target = target
    }

    constructor(target: RobotTypeHolder) {
        handlerId = 12
        this.target = target
    }

    constructor(target: BatterySettingsChecker) {
        handlerId = 2
        this.target = target
    }

    constructor(target: PickUpPointFloatingMessageUseCaseImpl) {
        handlerId = 23
        this.target = target
    }

    constructor(target: ScreenPresenter) {
        handlerId = 18
        this.target = target
    }

    constructor(target: RamEntityDataSource<*, *>) {
        handlerId = 19
        this.target = target
    }

    constructor(target: ActiveOrderRepositoryImpl) {
        handlerId = 20
        this.target = target
    }

    constructor(target: OrderRepositoryImpl) {
        handlerId = 21
        this.target = target
    }

    constructor(target: AuthActivity) {
        handlerId = 27
        this.target = target
    }

    constructor(target: PickupPointViewModel) {
        handlerId = 24
        this.target = target
    }

    constructor(target: PickupTimerViewModel) {
        handlerId = 25
        this.target = target
    }

    constructor(target: AccountStatusHandler) {
        handlerId = 8
        this.target = target
    }

    constructor(target: OffersFragment) {
        handlerId = 26
        this.target = target
    }

    constructor(target: PhoneInputViewModel) {
        handlerId = 29
        this.target = target
    }

    constructor(target: CountryPresenter) {
        handlerId = 28
        this.target = target
    }

    constructor(target: MobileDataEnabledLiveData) {
        handlerId = 13
        this.target = target
    }

    constructor(target: LocationHeadersInterceptor) {
        handlerId = 4
        this.target = target
    }

    constructor(target: PermissionRequester) {
        handlerId = 30
        this.target = target
    }

    constructor(target: ActiveOrderRequest) {
        handlerId = 31
        this.target = target
    }

    /**
     * Runs the branch for handlerId, with t as the emitted value. Branches 2, 3, 9, 11, 17, 18,
     * 21, 25 and 27 ignore t, so for them the call itself is the signal. A value of the wrong type
     * for its branch fails the cast with an exception.
     */
    override fun d(t: Any?) {
        when (handlerId) {
            // Order status branch: t wraps the new status in Optional, and its value may be null,
            // which is logged as unknown.
            0 -> {
                val target = target as OrderStatusSecurityLogger
                t as Optional<*>
                val newStatus = t.value as OrderStatus?
                if (target.lastOrderStatus != newStatus) {
                    // With slogs enabled, security collection is stopped and its diagnostics are
                    // gathered. Those diagnostics and the old and new status names are then
                    // attached to one enriched Slog.
                    if (target.features.slogsEnabled.value as Boolean) {
                        target.securityApi.stop()
                        val security = target.securityApi.collectDiagnostics(true)
                        val log = target.supportLogRepository.enrich(Slog())
                        log.context.securityLogsData = security
                        log.context.oldStatus = target.lastOrderStatus?.name ?: "unknown"
                        log.context.newStatus = newStatus?.name ?: "unknown"
                        // The send runs on the io scheduler and is observed on main. Both success
                        // and failure are ignored, so a failed upload is not retried and does not
                        // hold back the status update below.
                        h0_2(target.securityNetworkApi.sendSlogs(Slogs().addLogsItem(log)))
                            .C(target.schedulerProvider.io())
                            .w(target.schedulerProvider.main())
                            .A(
                                { // no op
                                },
                                { /* no op */ }
                            )
                    }
                    target.lastOrderStatus = newStatus
                }
            }
            // Each emission overwrites the holder's payload, so the latest one wins.
            1 -> (target as PayloadHolder).payload = t as Payload<*>
            // Re-checks the battery optimization setting on every call and shows a notification
            // either way. When the setting is not granted, the notification carries an action that
            // opens battery settings; when it is granted, a notification built with true is shown
            // instead.
            2 -> {
                val target = target as BatterySettingsChecker
                val isBatteryOptimizationsSettingsGranted =
                    SystemServices.isBatteryOptimizationsSettingsGranted(target.context)
                if (!isBatteryOptimizationsSettingsGranted) {
                    val notification: Notification = BatteryOptimizationNotification(false, 1, 0)
                    notification.action = OpenBatterySettingsAction(target)
                    target.notificationDisplayer.show(notification)
                } else {
                    target.notificationDisplayer.show(BatteryOptimizationNotification(true, 0))
                }
            }
            3 -> {
                val target = target as SubscriptionTracker
                target.onSubscribed()
            }
            // Keeps only the newest location on the interceptor; each emission replaces the one
            // before.
            4 -> {
                val target = target as LocationHeadersInterceptor
                val location = t as Location
                target.lastLocation = location
            }
            // Forwards each connection state to the relay's states unchanged.
            5 -> {
                val target = target as ConnectionStateRelay
                val authState = t as ConnectionState
                target.states.emit(authState)
            }
            // Only a Success state does anything; every other state is ignored. On Success, a
            // CONFIGURE envelope with the client info is sent and logged, and then the
            // subscriptions are sent.
            6 -> {
                val target = target as WebSocketAppClient
                val authState = t as ConnectionState
                if (authState is ConnectionState.Success) {
                    val body = ClientInfo("android", "6.46.0.43901", ConfigureFlags(true))
                    val type = MessageType.CONFIGURE
                    val webSocketMessage = target.toEnvelopeJson(type, "", body)
                    with(target) { type.logOutgoing(webSocketMessage) }
                    val dataFuture = target.connection.sendText(webSocketMessage)
                    t11.a_2.a.o("Sent ${type.action} message to ws app: $dataFuture")
                    // Runs after CONFIGURE on every Success, so the full subscription list is sent
                    // again for each new connection. toList takes a copy, so later changes to the
                    // collection do not alter this send.
                    target.sendSubscriptions(target.subscriptions.toList())
                }
            }
            // A reconnect is needed only when three things hold: the connection feature is
            // enabled, the token is not empty, and it differs from the stored one. For example,
            // with abc stored, abc again gives no reconnect, while xyz with urlParams set gives a
            // disconnect followed by a connect.
            7 -> {
                val target = target as SocketConnectionManager
                val token = t as String

                val hasAuthTokenChanged = target.connectionFeature.isEnabled() &&
                    token != target.authToken &&
                    token.isNotEmpty()
                // The token is stored even when no reconnect follows, an empty token included, and
                // the next token is compared against it.
                target.authToken = token
                t11.a_2.a.a("onAuthTokenUpdated")
                val connectionData = target.urlParams
                // When urlParams is null, no reconnect happens and the new token is only stored.
                if (hasAuthTokenChanged && connectionData != null) {
                    t11.a_2.a.a("Reconnect due to the token change")
                    target.disconnect()
                    target.connect(connectionData)
                }
            }
            // Account updates: the action of the status decides how the update is applied. None
            // does no work. Apply and ApplyWithData run ApplyAccountStatusAction with the applier
            // on the background scheduler. ApplyOptionally wraps that same work in s_2 together
            // with IgnoreErrorPredicate.
            8 -> {
                val target = target as AccountStatusHandler
                val accountState = t as AccountUpdate
                val status = accountState.status
                val type = status.action()
                // Completable that applies the status, depending on the requested action
                val sourceObservable: lj.a_2 = when (type) {
                    AccountAction.None -> tj.i_2.a
                    is AccountAction.ApplyWithData,
                    AccountAction.Apply ->
                        tj.d_2(ApplyAccountStatusAction(target.applier, status))
                            .C(target.schedulers.background())
                    AccountAction.ApplyOptionally -> s_2(
                        tj.d_2(ApplyAccountStatusAction(target.applier, status))
                            .C(target.schedulers.background()),
                        IgnoreErrorPredicate
                    )
                }

                // Whatever the action was, the chosen completable is followed by
                // AccountUpdateMapper and observed on background. The outcome is then reported to
                // AccountStatusCallbacks or to AccountStatusErrorHandler, both given the same
                // update.
                val disposable = l_2(sourceObservable.E<Any>().n(AccountUpdateMapper(target)))
                    .w(target.schedulers.background())
                    .A(
                        AccountStatusCallbacks(target, accountState, 1),
                        AccountStatusErrorHandler(target, accountState)
                    )
                // The disposable is kept in the update's own disposables, not in the handler's.
                accountState.disposables.add(disposable)
            }
            // Calls onSuccess(false) only while e() returns false, so once e() holds the target
            // gets nothing more.
            9 -> {
                val target = target as lj.x_2<Boolean>
                if (!target.e()) {
                    target.onSuccess(false)
                }
            }
            // Passes each error on to the target's method a.
            10 -> {
                val target = target as jk.f_2<*>
                val throwable = t as Throwable
                target.a(throwable)
            }
            // Any emission resets the counter to zero; the value itself is not used.
            11 -> {
                val target = target as AtomicInteger
                target.set(0)
            }
            // Stores the latest robot type on the holder and logs it.
            12 -> {
                val target = target as RobotTypeHolder
                val currentRobotType = t as RobotType
                target.robotType = currentRobotType
                t11.a_2.a.a("currentRobotType: $currentRobotType")
            }
            // Acts only on a real change of the mobile data state, so repeated equal values log
            // nothing. If the current value is null, any Boolean counts as a change, so the first
            // value is always logged and stored.
            13 -> {
                val target = target as MobileDataEnabledLiveData
                val isEnabled = t as Boolean
                if (target.value != isEnabled) {
                    if (isEnabled) {
                        target.supportLog.logEvent(R.string.log_mobile_data_on)
                    } else {
                        target.supportLog.logEvent(R.string.log_mobile_data_off)
                    }
                    target.value = isEnabled
                }
            }
            // Forwards each count to counts.
            14 -> {
                val target = target as CountObserver
                val count = t as Int
                target.counts.emit(count)
            }
            // The tracker is updated with the order details only when an order is present, and
            // before onActiveOrder. onActiveOrder runs either way.
            15 -> {
                val target = target as ActiveOrderObserver
                val activeOrder = t as ActiveOrder
                activeOrder.order?.let { order ->
                    target.tracker.update(order.details)
                }
                target.onActiveOrder(activeOrder)
            }
            // Replaces the held polygons with each emission.
            16 -> {
                val target = target as DeliveryPolygonsHolder
                val deliveryPolygons = t as DeliveryPolygons
                target.polygons = deliveryPolygons
            }
            // Re-reads, through the current activity, whether this package is exempt from battery
            // optimizations, and reports only changes. For example, with null stored, a reading of
            // true gives onChanged(true, true), a second true does nothing, and then false gives
            // onChanged(false, false). With no current activity, a NullPointerException is passed
            // to t11.a_2.a.e rather than thrown, and the stored state stays as it is.
            17 -> {
                val target = target as BatteryOptimizationMonitor
                (target.activityProvider as ActivityProviderImpl).tracker().currentActivity()?.let { activity ->
                    val isIgnoringBatteryOptimizations =
                        SystemServices.powerManager(activity).isIgnoringBatteryOptimizations("ru.zennomex.driver")
                    if (isIgnoringBatteryOptimizations != target.lastIgnoringBatteryOptimizations) {
                        val isInitialEvent = target.lastIgnoringBatteryOptimizations == null
                        target.lastIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations
                        target.onChanged(isIgnoringBatteryOptimizations, isInitialEvent)
                    }
                } ?: t11.a_2.a.e(NullPointerException("currentActivity is null"))
            }
            // Any emission puts the screen into Loading.
            18 -> {
                val target = target as ScreenPresenter
                target.state.setValue(ScreenState.Loading)
            }
            // Hands the target and the value to RamEntityDataSource.onEntity.
            19 -> RamEntityDataSource.onEntity(target as RamEntityDataSource<*, *>, t)
            // Tracks each failure to get the active order, with the throwable converted by
            // toErrorMap and stored under the key error.
            20 -> {
                val target = target as ActiveOrderRepositoryImpl
                t as Throwable
                val logData = g0_2.e0(lk.e_2("error", t.toErrorMap()))
                target.analytics.track(Event2("Get Active Order Error", logData))
            }
            // Tracks one success event per emission; the value is not used.
            21 -> {
                val target = target as OrderRepositoryImpl
                target.analytics.trackEvent("Get Order Success")
            }
            22 -> (target as OrderUpdateHandler).handle(t as OrderUpdate)
            // Each active order emitted triggers a check that every required permission passes
            // remoteConfigRepository.execute. The check uses all, which is true on an empty list,
            // so no event is logged when no permissions are required.
            23 -> {
                val target = target as PickUpPointFloatingMessageUseCaseImpl
                t as Order

                val arePermissionsGranted = target.requiredPermissions.all { permission ->
                    target.remoteConfigRepository.execute(permission)
                }

                // Logged only once per checker
                if (!arePermissionsGranted && !target.isRequestInProgress) {
                    // Set before the event is logged and never reset in this branch, so later
                    // orders log nothing for this use case.
                    target.isRequestInProgress = true
                    target.analyticsTracker.logEvent(
                        R.string.active_order_pickup_point_requested_without_location_permission,
                        sortedMapOf("orderId" to t.order.id)
                    )
                }
            }
            // true puts the current active order's id into orderIds.f, or does nothing when there
            // is no current order. false clears selectedOrderId and orderIds.g but leaves
            // orderIds.f as it was.
            24 -> {
                val target = target as PickupPointViewModel
                if (t as Boolean) {
                    target.activeOrder.getCurrent()?.let {
                        (target.orderIds.f as MutableLiveData<String?>).setValue(it.data.id)
                    }
                } else {
                    target.selectedOrderId.setValue(null)
                    (target.orderIds.g as MutableLiveData<String?>).setValue(null)
                }
            }
            25 -> {
                val target = target as PickupTimerViewModel
                // One-shot: tickEvents fires at most once for each view model, however many
                // times the timer emits.
                if (!target.isRouteStarted) {
                    target.isRouteStarted = true
                    target.tickEvents.setValue(Unit)
                }
            }
            // Stores the offers, which are null when the Optional's value is null, and then
            // attaches observers for items, selected map item, map state, loading, empty state,
            // error and navigation to the view lifecycle. When selectedMapItem or mapState is
            // null, no observer is attached for it.
            26 -> {
                t as Optional<*>
                val target = target as OffersFragment
                val offers = t.value as Offers?

                target.offers = offers
                target.getViewModel().items.f(target.viewLifecycleOwner, target::showItems)
                target.getViewModel().selectedMapItem?.observe(
                    viewLifecycleOwner = target.viewLifecycleOwner,
                    action = target::showSelectedMapItem
                )

                target.getViewModel().mapState?.f(target.viewLifecycleOwner, target::showMapState)
                target.getViewModel().loading.f(target.viewLifecycleOwner, target::showLoading)
                target.getViewModel().emptyState.f(target.viewLifecycleOwner, target::showEmptyState)
                target.getViewModel().error.f(target.viewLifecycleOwner, target::showError)
                target.getViewModel().navigation.observe(
                    viewLifecycleOwner = target.viewLifecycleOwner,
                    action = target::navigate
                )
            }
            // Records the move to the welcome screen, then shows a new IxtaVexFragment over the
            // content view.
            27 -> {
                val target = target as AuthActivity
                val fragmentManager = target.supportFragmentManager

                target.fragmentFactory.source.trackResourceEvent(R.string.support_log_client_move_to_welcome_screen)
                val tag = IxtaVexFragment.TAG
                // Replace a welcome screen that is already shown with a new one
                val fragment = fragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    // commitNow removes the old fragment synchronously, so it is gone before the
                    // new one is added under the same tag. The add is then committed
                    // asynchronously with an open transition.
                    val removeTransaction = fragmentManager.beginTransaction()
                    removeTransaction.remove(fragment)
                    removeTransaction.commitNow()
                }
                val addTransaction = fragmentManager.beginTransaction()
                addTransaction.add(android.R.id.content, IxtaVexFragment(), tag)
                addTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                addTransaction.commit()
            }
            // Tracks a failure to load a country by code, storing the throwable's message (which
            // may be null) under error, and then prints the stack trace.
            28 -> {
                t as Throwable
                val target = target as CountryPresenter

                target.authAnalyticsUseCase.trackResourceEventWithParams(
                    R.string.support_log_load_country_by_code_error,
                    s0_2.I(lk.e_2("error", t.message))
                )

                t.printStackTrace()
            }
            30 -> {
                // One step of a permission flow (PermissionRequester's requests): NoRationale is the
                // system's own permission dialog, asked from the current activity; a step whose
                // permissions are all granted (there) has nothing to show; any other step is shown
                // through the flow handler. Each moves on (PermissionFlowRunnable 1) once answered,
                // granted or not.
                val target = target as PermissionRequester
                val flow = t as RationaleFlow
                val request = flow.source
                // Created once and shared by all three paths, so each path ends by running the
                // same next step.
                val nextStep = PermissionFlowRunnable(target, flow, 1)
                if (request.currentStep == PermissionRationale.NoRationale) {
                    val activity = (target.settings.current as PermissionFlowHandler).requireFragmentActivity()
                    // lateinit lets the result callback reach its own launcher, so it can
                    // unregister that launcher before moving on.
                    lateinit var systemDialog: ActivityResultLauncher<Array<String>>
                    systemDialog = activity.activityResultRegistry.register(request.requestId, RequestMultiplePermissions()) {
                        systemDialog.unregister()
                        nextStep.run()
                    }
                    systemDialog.launch(request.permissionsToRequest.toTypedArray())
                } else if (target.isAllGranted(request)) {
                    nextStep.run()
                } else {
                    val answer = jk.b_2()
                    PendingPermissionRegistry.pendingRequests[request.requestId] = WeakReference(answer)
                    answer.subscribe(object : CompletableObserver {
                        // Held here: the registry keeps only a weak reference to the answer.
                        val pending = answer

                        // Adds the subscription to flowSubscriptions, so disposing those
                        // subscriptions stops waiting for this answer.
                        override fun onSubscribe(d: Disposable) {
                            flow.flowSubscriptions.c(d)
                        }

                        override fun onComplete() = nextStep.run()

                        override fun onError(e: Throwable) = nextStep.run()
                    })
                    (target.settings.current as PermissionFlowHandler).showPermissionFlow(request)
                }
            }
            31 -> {
                // ActiveOrderRequest.checkSupportChatAvailability: the order's help sheet opens
                // (the screen's state, OrderStatusObserver 5), with the support chat in the state
                // whose button calls support, else in its default state.
                val target = target as ActiveOrderRequest
                target.alertsState.value = if (t as Boolean) CancelResult.Finished else CancelResult.Closed
            }
            else -> {
                // Reached for handlerId 29 (PhoneInputViewModel). Any other unmatched id also lands
                // here and fails the cast.
                t as Throwable
                val target = target as PhoneInputViewModel
                target.authAnalyticsUseCase.trackResourceEventWithParams(
                    R.string.support_log_phone_sent_to_server_failed,
                    s0_2.Q(lk.e_2("error", t.message ?: "unknown"))
                )
                // The error is tracked first with its message, unknown when null, and then shown
                // through ShowErrorState.
                target.updateState(ShowErrorState(t))
            }
        }
    }
}
