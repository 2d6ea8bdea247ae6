/*
 * Implements one RxJava function (oj.i_2) whose apply runs a different lambda depending on an
 * integer kind, chosen by the secondary constructor used. Each constructor fixes the kind and
 * stores up to two captured values in first and second. apply casts those values and the stream
 * input to the types its branch expects. Its branches cover diagnostics process output, a
 * connection-ID check, client phone lookup, order cancellation, navigation triggers, screen
 * visibility tracking, statistics charts, confirmation codes, uploads and chat sync. Some kinds
 * keep mutable state in a captured object between calls (an IntRef retry counter, a
 * ScreenVisibilityTracker.State, an AtomicReference of button details), so that state carries over
 * only while the same instance is reused for every emission. Kind 10 builds a kind 11 instance
 * itself for delivery orders.
 */
package app.diagnostics2

import app.order4.ActiveOrder
import app.order4.Order
import app.order4.OrderTaximeter as Taximeter
import alerticon.AlertIcon
import android.app.NotificationManager
import android.util.Log
import app.errors.ErrorClassifier as QueueThrowableBackoff
import blocking.FenteNor as AlertButton
import blocking.BlockingDataPayload as AlertModel
import blocking.BlockingData as BlockingAlertState
import buttonevents.ActionButtonDetailsChanged
import cachedfiles.CachedFileSource
import cancelfilters.CancelFilters
import cancelreason.CancelReasonFunction
import app.blocking2.BlockState as CarBlockingState
import chatmessages.ChatMessage
import chatmessages.MediaMessage
import chatmessages.MessageSource
import chatupload.ChatMessagesSyncer
import chatupload.FileChecksumHandler
import chatupload.ImageChecksumHandler
import app.orders.data.ClientPhoneRepository as ClientPhoneNumberRepository
import coderesend.ResendCodeInteractor
import tordanor.model.RequestedTordaNorModel as ConfirmationCodeState
import deliverystages.DeliveryStages
import dsat.DsatLauncher
import app.session.wiring.ActionRunnable as CallbackActions
import ru.zennomex.driver.api.data.GeoPoint
import geoparse.SearchResultParser
import app.search.OfferRepository as GeoSearchRepository
import geosearch.SharedMappers
import java.net.URL
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import app.dispatch3.NotLicenseSupplySuggestAction as NotLicenseSupplySuggestHandler
import lj.o_2
import lj.w_2
import app.inject2.ActionLogger
import app.inject2.LogParams
import taltemex.LoyaltyProgramListLoader as LoyaltyProgramsMerger
import taltemex.DormeTixLoader as DormeTixHeaderHandler
import navigation.NavigationPresenter
import driver.navigation.NavigationTrigger
import navigator.PointArrivalState
import app.common.Optional as OptionalValue
import app.common.Tuples
import app.order3.ActiveOrderNavigatorState as NavigationState
import app.order3.NavigationState as NavigationStatus
import app.order3.OrderCancelEntity
import app.order3.OrderStatus2 as OrderStatus
import ordercancel.CancelResultMapper
import ordercancel.DeliveryWaitingMapper
import app.order.cancel.OrderCancelInteractor
import ordercancel.OrderStatusCancelInteractor
import activeorder.data.GetActiveOrderRouteDestinationsUseCaseImpl
import activeorder.data.ObserveCancelledOrderUseCase as PaidWaitingCancelInteractor
import ordercancel.PaidWaitingFilter
import activeorder.data.OrderCancelMapper as PaidWaitingFunction
import ordercancel.PaidWaitingMapper
import bill.model.BillInfo as OrderHeader
import bill.model.TaximeterBillInfo as TaximeterHeader
import orderpoints.OrderPoints
import orderscreen.ActionButtonStateHandler
import orderscreen.ArrivalCheckHandler
import app.changestatus.CancelOrderAvailabilityUseCase as CancelEntityHandler
import orderscreen.ScreenVisibilityTracker
import app.blocking4.CarBlockingStateUseCase as PhotoCheckBlockingMapper
import photocheck.feature.PhotoCheckFeedImpl as PhotoCheckGroupInteractor
import processcleanup.ProcessDestroyAction
import processerrors.ProcessErrorSource
import processio.ProcessOutputSource
import remoteresources.RemoteResourceLoader
import signing.ResendResponse as ResendResult
import signing.ResendStatus
import ru.zennomex.api.v3.model.ConfirmationCodeResponse
import ru.zennomex.driver.R
import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import ru.zennomex.driver.domain.DiagnosticIssue
import ru.zennomex.driver.domain.geo.impl.entity.RawSearchResult
import ru.zennomex.driver.domain.geo.impl.entity.SearchResponse
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.RxFunctionAdapter
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.CheckType
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import rxadapters.RxPredicateAdapter
import rxfunctions.OrderStatusMappers
import rxfunctions.ResendMappers
import rxmappers.CommonMappers
import screenanalytics.ScreenModeNames
import screenanalytics.ScreenVisibilityEvent
import screenmodel.ActionButtonDetails
import screenmodel.ActionButtonModel
import screenmodel.ScreenEvent
import screenmodel.ScreenMode
import searchresult.SearchResult
import statistics.DaysChartState
import statistics.MonthsChartState
import statistics.StatisticsState
import statistics.StatisticsViewModel
import statistics.WeeksChartState
import statisticsmodel.StatisticsModel
import statisticsperiod.LatestStatistics
import orders.history.AggregationPeriod as StatisticsPeriod
import suggestdisplay.SuggestDisplayHandler
import syncrequest.SyncRequest
import io.reactivex.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.internal.operators.single.SingleDoOnDispose
import io.reactivex.internal.operators.maybe.MaybeFilter
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete
import io.reactivex.internal.operators.maybe.MaybeFlatten

/**
 * Rx function holding several lambdas; [kind] selects which one runs, [first] and [second] are its captured values.
 */
class SwitchedFunction private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : oj.i_2<Any, Any> {

    /**
     * Each branch casts first, second and input to fixed types, so a constructor paired with a
     * stream of another element type fails with ClassCastException at the first emission, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        // The branch is chosen only by kind. A value with no branch of its own, which among the
        // constructors here is only 29, falls to the else branch at the end.
        return when (kind) {
            0 -> {
                // Here the external process arrives as the input and the command string is
                // captured; the command goes only into the log consumers for the output and error
                // streams.
                val command = second as String
                val process = input as Process
                val output = yj.b_2(ProcessOutputSource(process), 1)
                // Retry count Long.MAX_VALUE with an always-true predicate, so reading the output is retried
                // without a practical limit.
                val retried = output.E().m(Long.MAX_VALUE, qj.a_2.f)
                val single = FlowableSingleSingle(retried, null)
                // The retried single is wrapped so that its result is logged with the command
                // through ConnectionLogConsumer before it reaches the wrapper.
                val loggedOutput = yj.e_2(single, ConnectionLogConsumer(command, 0))
                // The process's error stream is read separately and each item goes to
                // CommandLogConsumer, so errors are logged even when the output read succeeds.
                val errors = xj.h_2(ProcessErrorSource(process))
                    .z(CommandLogConsumer(command, 0), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                // Output and errors are combined in one PingHostsCheck.ProcessWrapper. Disposing
                // the resulting Single runs ProcessDestroyAction on the process, so unsubscribing
                // also ends the external process.
                SingleDoOnDispose(yj.l_2(PingHostsCheck.ProcessWrapper(loggedOutput, errors)), ProcessDestroyAction(process))
            }
            1 -> {
                val socketName = first as String
                val firstConnectionId = second as String
                val secondConnectionId = input as String
                // The ID captured at construction is compared with the one emitted now. For
                // example, captured "a1" and emitted "b7" takes the error path, while "a1" twice
                // is logged as unchanged.
                if (firstConnectionId != secondConnectionId) {
                    val message = "Connection to $socketName has ID $secondConnectionId but was $firstConnectionId"
                    t11.a_2.a.e(Exception(message))
                    // A changed ID is reported as an exception and becomes a NETWORK_ERROR
                    // diagnostic issue in the stream, not a stream error.
                    o_2.Q(DiagnosticIssue.NETWORK_ERROR)
                } else {
                    t11.a_2.a.a("Connection to $socketName still has ID $secondConnectionId, no errors")
                    // An unchanged ID only logs and returns xj.t_2.a, so no issue is emitted for
                    // this connection.
                    xj.t_2.a
                }
            }
            2 -> {
                val repository = first as ClientPhoneNumberRepository
                val orderId = second as String
                // Kind 2 runs on a failed phone request: the input is the failure, and it is
                // logged with the order ID as a server error before any fallback is tried.
                val error = input as Throwable
                val params = LogParams()
                params.putThrowable(error)
                params.putString("order_id", orderId)
                ActionLogger.logServerError(R.string.log_get_client_phone_number_failed, params)
                // The fallback uses the repository's cached params only when they belong to this
                // order. For example, a cache for order "42" serves a failure for "42" but not for
                // "43".
                if (repository.params.orderId == orderId) {
                    ActionLogger.logServerOrder(R.string.log_get_client_phone_number_from_cache, orderId)
                    val cache = repository.params
                    if (cache.orderId != orderId) {
                        throw NoSuchElementException("No cache value for $orderId")
                    }
                    w_2.p(cache.phoneNumber)
                } else {
                    // When the cache holds another order, the order is fetched again through
                    // getOrderUseCase and mapped with PhoneNumberFunction for the same ID.
                    repository.getOrderUseCase.execute(orderId).q(PhoneNumberFunction(orderId, 1))
                }
            }
            3 -> {
                val backoff = first as QueueThrowableBackoff
                val errors = second as o_2<*>
                Log.d("QueueThrowableBackoff", "repeat requests")
                // The emitted input is not read here; the captured errors stream is handed to the
                // backoff's retryMapper, and its result decides the retry.
                backoff.retryMapper.apply(errors as o_2<Throwable>)
            }
            4 -> {
                val handler = first as NotLicenseSupplySuggestHandler
                val suggest = second as SuggestModel.NotLicenseSupplySuggest
                val needShow = input as Boolean
                // True shows the captured suggest and false removes the same suggest, so one
                // boolean stream keeps it in sync with the repository.
                if (needShow) handler.suggestsRepository.showSuggest(suggest) else handler.suggestsRepository.onSuggestRemove(suggest)
            }
            5 -> {
                val handler = first as SuggestDisplayHandler
                val suggestModel = second as SuggestModel
                val needShow = input as Boolean
                // Only true touches the repository, calling observeClear and then showSuggest for
                // the captured model; false returns tj.i_2.a and changes nothing.
                if (needShow) {
                    handler.suggestRepository.observeClear().f(handler.suggestRepository.showSuggest(suggestModel))
                } else {
                    tj.i_2.a
                }
            }
            6 -> {
                val repository = first as GeoSearchRepository
                val requestId = second as String
                val response = input as SearchResponse
                // Each JSON element becomes a SearchResult in response order. Its ID comes from
                // the request ID plus its index, so reordering the data changes the IDs.
                response.data.mapIndexed { index, element ->
                    val id = repository.addressIdFor(requestId, index)
                    // Every element is parsed with the shared Gson into RawSearchResult, and the
                    // when below then maps the Suggest and Address subtypes to their matching
                    // SearchResult.
                    val result = SearchResultParser.gson.fromJson(element, RawSearchResult::class.java)
                    when (result) {
                        is RawSearchResult.Suggest -> SearchResult.Suggest(
                            id,
                            result.title,
                            result.formattedAddress,
                            result.sourceName
                        )
                        is RawSearchResult.Address -> SearchResult.Address(
                            id,
                            result.locality,
                            result.subtitle,
                            result.title,
                            result.formattedAddress,
                            result.sourceName,
                            GeoPoint(result.latitude, result.longitude),
                            result.distance
                        )
                    }
                }
            }
            7 -> {
                val handler = first as DormeTixHeaderHandler
                val dormeTixHeader = second as DormeTixHeader
                val timeIsValid = input as Boolean
                // The header is marked shown only when the time check emits true; otherwise
                // tj.i_2.a is returned and the header stays unmarked.
                if (timeIsValid) handler.dormeTixRepository.markHeaderShown(dormeTixHeader.id) else tj.i_2.a
            }
            8 -> {
                val loyaltyProgramList = second as List<LoyaltyProgram>
                val goalIds = input as Set<Any?>
                // The captured list is copied first, so the replacements below go into the new
                // list and never into the list held by this function.
                val programs = loyaltyProgramList.toMutableList()
                programs.forEachIndexed { index, program ->
                    if (program is LoyaltyProgram.Goal.Personal) {
                        // Only personal goals change: hasRead becomes whether their goalId is in
                        // the emitted set. With goalIds {5}, goal 5 turns read and goal 6 turns
                        // unread, and other program types are kept as they are.
                        programs[index] = program.copy(hasRead = goalIds.contains(program.goalId))
                    }
                }
                programs
            }
            9 -> {
                val taximeter = first as Taximeter
                val activeOrder = second as ActiveOrder
                val header = input as OrderHeader
                // Combines the captured taximeter, the order inside the captured active order and
                // the emitted bill header into one taximeter bill header.
                TaximeterHeader(taximeter, activeOrder.order, header)
            }
            10 -> {
                val interactor = first as OrderCancelInteractor
                val orderCancelEntity = second as OrderCancelEntity
                val order = input as Order
                val status = order.status
                // Only ON_WAY and MAKE_REFUND orders go on to cancellation; any other status
                // returns xj.l0_2 around OptionalValue.EMPTY.
                if (status != OrderStatus.ON_WAY && status != OrderStatus.MAKE_REFUND) {
                    xj.l0_2(OptionalValue.EMPTY)
                } else {
                    val orderId = order.id
                    // Delivery-tariff orders run the captured cancel entity through a kind 11
                    // function for this order ID; other tariffs cancel directly through the
                    // interactor.
                    if (order.details.isDeliveryTariff) {
                        wj.f_2(yj.l_2(orderCancelEntity), SwitchedFunction(interactor, orderId) as oj.i_2<OrderCancelEntity, io.reactivex.ObservableSource<Any>>)
                    } else {
                        interactor.cancelOrder(orderId)
                    }
                }
            }
            11 -> {
                val interactor = first as OrderCancelInteractor
                val orderId = second as String
                val cancelEntity = input as OrderCancelEntity
                val deliveryWaitingEntity = cancelEntity.deliveryWaitingEntity
                // Without a delivery waiting entity the problem is only logged, and the order is
                // cancelled the plain way instead of failing the stream.
                if (deliveryWaitingEntity == null) {
                    t11.a_2.a.u(NullPointerException("No deliveryWaitingEntity in orderCancelEntity"))
                    interactor.cancelOrder(orderId)
                } else {
                    // Order updates are mapped with DeliveryWaitingMapper, reduced by u(), and
                    // switched by n0 into DeliveryWaitingFunction, which receives the interactor,
                    // the waiting entity and the whole cancel entity.
                    interactor.getOrderUpdates.execute(orderId)
                        .R(RxFunctionAdapter(DeliveryWaitingMapper.INSTANCE, 4))
                        .u()
                        .n0(DeliveryWaitingFunction(interactor, deliveryWaitingEntity, cancelEntity))
                }
            }
            12 -> {
                val interactor = first as PaidWaitingCancelInteractor
                val orderId = second as String
                val cancelEntity = input as OrderCancelEntity
                // A null isPaidWaitingAvailable throws here, before anything is subscribed, so the
                // error reaches the stream at once.
                if (cancelEntity.isPaidWaitingAvailable == null) {
                    throw IllegalStateException("isPaidWaitingAvailable should not be null in RC status")
                }
                // The active order stream is mapped by PaidWaitingMapper, filtered by
                // PaidWaitingFilter, and each remaining order goes through PaidWaitingFunction
                // (variant 1) with the captured cancel entity.
                o_2.of(interactor.getActiveOrderObservableUseCase.execute(orderId))
                    .R(RxFunctionAdapter(PaidWaitingMapper.INSTANCE, 6))
                    .w(RxPredicateAdapter(PaidWaitingFilter.INSTANCE, 7))
                    .n0(PaidWaitingFunction(interactor, cancelEntity, 1) as oj.i_2<Order, io.reactivex.ObservableSource<Any>>)
            }
            13 -> {
                val interactor = first as OrderStatusCancelInteractor
                val orderId = second as String
                // The cancel reason is unwrapped by SharedMappers.UNWRAP, and MaybeFilter with
                // CancelFilters.HAS_VALUE then drops it when it holds no value.
                val cancelReason = vj.g_2(interactor.getCancelReason.execute(orderId).D(), SharedMappers.UNWRAP)
                val filteredReason = MaybeFilter(cancelReason, CancelFilters.HAS_VALUE)
                val predicate = qj.a_2.f
                // The reason and the status below both go through MaybeOnErrorComplete with the
                // same predicate, so an error that matches it ends its Maybe empty instead of
                // failing.
                val reasonOrComplete = MaybeOnErrorComplete(filteredReason, predicate)
                val status = interactor.getOrderStatus.execute(orderId).R(OrderStatusMappers.TO_STATUS).D()
                val statusOrComplete = MaybeOnErrorComplete(status, predicate)
                // The reason and status Maybes are combined, and the result is flattened through
                // CancelReasonFunction and mapped by CancelResultMapper into the value this kind
                // returns.
                val combined = vj.u_2(reasonOrComplete, statusOrComplete)
                val cancelResult = MaybeFlatten(combined, CancelReasonFunction(interactor))
                vj.g_2(cancelResult, CancelResultMapper.INSTANCE)
            }
            14 -> {
                val retryCount = first as Ref.IntRef
                val presenter = second as NavigationPresenter
                val state = input as NavigationState
                // Each navigation state maps to at most one trigger. User requests give
                // CHANGE_ORDER_STATUS_BUTTON, widget requests give AUTOSTART, and
                // NAVIGATION_NOT_REQUESTED gives xj.p0_2.a.
                when (state.navigationState) {
                    NavigationStatus.NAVIGATION_REQUESTED_BY_USER -> o_2.Q(NavigationTrigger.CHANGE_ORDER_STATUS_BUTTON)
                    NavigationStatus.NAVIGATION_NOT_REQUESTED -> xj.p0_2.a
                    NavigationStatus.NAVIGATION_REQUESTED_BY_WIDGET -> o_2.Q(NavigationTrigger.AUTOSTART)
                    NavigationStatus.NAVIGATION_STARTED -> {
                        // A started navigation resets the shared retry counter, so the next
                        // routes-not-found state waits again from attempt 0.
                        retryCount.element = 0
                        // Autostart is emitted again only when the screen session ID differs from
                        // the presenter's last route ID; the same session gives xj.p0_2.a.
                        if (state.activeOrderScreenSessionId != presenter.lastRouteId.get()) o_2.Q(NavigationTrigger.AUTOSTART) else xj.p0_2.a
                    }
                    // The counter is read and then incremented, so repeated misses ask for the
                    // delays of attempts 0, 1, 2 and so on. Each delay is then mapped to a
                    // trigger.
                    NavigationStatus.NAVIGATION_ROUTES_NOT_FOUND ->
                        presenter.routeRetryDelay.delayForAttempt(retryCount.element++).R(CommonMappers.TO_TRIGGER)
                }
            }
            15 -> {
                val handler = first as CancelEntityHandler
                val activeOrder = second as ActiveOrder
                val cancelEntity = input as OrderCancelEntity
                val orderId = activeOrder.order.id
                // The order ID comes from the captured active order, not from the input; the
                // emitted cancel entity is passed with it to observeCancelledOrder.
                handler.cancelInteractor.observeCancelledOrder(orderId, cancelEntity)
            }
            16 -> {
                val handler = first as ArrivalCheckHandler
                val orderId = second as String
                val activeOrder = input as ActiveOrder
                val order = activeOrder.order
                val notAssigned = order.status != OrderStatus.ASSIGNED
                val checkDisabled = order.pickupInfo.arrivalCheckDisabled
                // The arrival check runs only for an ASSIGNED order whose pickup arrival check is
                // enabled; any other order passes with true at once.
                if (!notAssigned && !checkDisabled) {
                    // The arrival info ends in a present-or-absent boolean. Errors and empty
                    // results both become OptionalValue.EMPTY first, so either one yields false.
                    handler.getArrivalInfo.execute(orderId)
                        .a0(OptionalValue.EMPTY)
                        .p(OptionalValue.EMPTY)
                        .R(CommonMappers.IS_PRESENT)
                } else {
                    o_2.Q(true)
                }
            }
            17 -> {
                val tracker = first as ScreenVisibilityTracker
                val state = second as ScreenVisibilityTracker.State
                val event = input as ScreenEvent
                // Each event updates the captured state. The visibility result below is then
                // worked out from the whole state, not from this event alone.
                when (event) {
                    is ScreenEvent.SheetStateChanged -> {
                        val wasExpanded = state.isExpanded
                        val sheetState = event.state
                        // Sheet states in ignoredSheetStates leave isExpanded unchanged but are
                        // still logged. Any other state sets it to whether the sheet is EXPANDED.
                        if (!tracker.ignoredSheetStates.contains(sheetState)) {
                            state.isExpanded = sheetState == WilhelmBottomSheetBehavior.State.EXPANDED
                        }
                        tracker.logChange(event, wasExpanded, state.isExpanded)
                    }
                    is ScreenEvent.VisibilityChanged -> {
                        val wasVisible = state.isVisible
                        state.isVisible = event.isVisible
                        tracker.logChange(event, wasVisible, state.isVisible)
                    }
                    is ScreenEvent.ModeChanged -> {
                        // The old mode's name is logged before the state is updated. On the first
                        // mode change there is no previous mode, so null is logged.
                        val previousMode = state.mode
                        val previousName = if (previousMode == null) null else ScreenModeNames.nameOf(previousMode)
                        tracker.logChange(event, previousName, ScreenModeNames.nameOf(event.mode))
                        state.mode = event.mode
                    }
                    is ScreenEvent.SlideChanged -> {
                        val offset = event.offset
                        // Above 0.8 counts as open, below 0.4 as closed, in between the last value is kept
                        if (!(0.8f <= offset && offset <= 0.4f)) {
                            if (offset > 0.8f) {
                                state.isSlideOpen = true
                            } else if (offset < 0.4f) {
                                state.isSlideOpen = false
                            }
                        }
                    }
                    // The initial event changes no field but still runs the visibility check
                    // below, so a first result is worked out and can be published.
                    ScreenEvent.Initial -> Unit
                }
                // isVisible starts from the raw visibility flag, and isOpened needs both an
                // expanded sheet and an open slide.
                var isVisible = state.isVisible
                val isOpened = state.isExpanded && state.isSlideOpen
                // With the toggle on, the mode decides. MAP needs visible and opened, DETAILS
                // needs only visible, and HIDDEN or no mode is hidden. For example, MAP, visible,
                // expanded and slide closed gives false.
                if (tracker.featureToggle.isEnabled()) {
                    isVisible = when (state.mode) {
                        null -> false
                        ScreenMode.MAP -> isVisible && isOpened
                        ScreenMode.DETAILS -> isVisible
                        ScreenMode.HIDDEN -> false
                    }
                }
                // An event goes on the bus only when the result differs from the last one, and
                // lastVisibility is then updated for the next call.
                if (state.lastVisibility != isVisible) {
                    val eventBus = tracker.eventBus
                    val reason = ScreenVisibilityEvent.Reason.EventReceived(event)
                    eventBus.onResult(ScreenVisibilityEvent(reason, isVisible))
                }
                state.lastVisibility = isVisible
                isVisible
            }
            18 -> {
                val handler = first as ActionButtonStateHandler
                val previousDetailsReference = second as AtomicReference<ActionButtonDetails?>
                val activeOrder = input as ActiveOrder
                // The previous details come from the shared reference, so this branch compares
                // across emissions only while the same AtomicReference is captured.
                val previousDetails = previousDetailsReference.get()
                val details = ActionButtonDetails.of(activeOrder, handler.featureToggle.isEnabled())
                // ActionButtonDetails are compared with equals, and a change event is posted only
                // when they differ. The first call compares with null.
                if (previousDetails != details) {
                    handler.eventBus.onResult(ActionButtonDetailsChanged(details))
                }
                previousDetailsReference.set(details)
                val holder = handler.buttonStateHolder
                // The holder always gets both the previous and the new details, and the button's
                // enabled flag comes from the holder afterwards.
                holder.previousDetails = previousDetails
                holder.currentDetails = details
                val button = ActionButtonModel.of(details, holder.isButtonEnabled())
                OptionalValue(button)
            }
            19 -> {
                val photoCheck = first as PhotoCheckActionModel?
                val mapper = second as PhotoCheckBlockingMapper
                val carBlockingState = input as CarBlockingState
                // The alert blocks only for an URGENT photo check while the car is Blocked; a null
                // photo check never blocks.
                val isBlocking = photoCheck?.type == CheckType.URGENT && carBlockingState is CarBlockingState.Blocked
                val title = photoCheck?.alertTitle.toString()
                val message = photoCheck?.alertMessage.toString()
                val buttonText = mapper.resourcesProvider.getString(R.string.blocking_car_new_car_blocking_button_text)
                val button = AlertButton(true, buttonText)
                // The alert always has a button with the car-blocking text from resources, and it
                // takes the timestamp of the emitted blocking state.
                val alert = AlertModel(title, message, AlertIcon(), false, null, button, null, false, null)
                val timestamp = carBlockingState.timestamp
                BlockingAlertState(isBlocking, alert, timestamp)
            }
            20 -> {
                val loader = first as RemoteResourceLoader
                val resourceUrl = second as String
                val response = input as okhttp3.Response
                val lastModifiedHeader = response.headers["Last-Modified"]
                // Without a Last-Modified header, or when fp.c_2.a returns null for it, the server
                // date is the epoch, so any existing cached file counts as current.
                val serverDate = (if (lastModifiedHeader != null) fp.c_2.a(lastModifiedHeader) else null) ?: Date(0L)
                val cacheDir = loader.context.cacheDir
                val path = URL(resourceUrl).path
                // The cached file path mirrors the URL path under the cache directory. For
                // example, a URL path of /img/a.png maps to cacheDir/img/a.png.
                val file = cacheDir.resolve(path.removePrefix("/"))
                val lastModified = file.lastModified()
                // A cached file is used when it exists and is not older than the server date. For
                // example, a file and server date both at the same moment count as current.
                if (file.exists() && !Date(lastModified).before(serverDate)) {
                    yj.b_2(CachedFileSource(file, loader), 1)
                } else {
                    // Otherwise CallbackActions writes the response to the file first, and the
                    // same cached-file source then reads it.
                    val download: lj.a_2 = tj.e_2(CallbackActions(file, response))
                    download.h(yj.b_2(CachedFileSource(file, loader), 1))
                }
            }
            21 -> {
                val viewModel = first as StatisticsViewModel
                val current = second as Date
                val tuple = input as Tuples.Tuple3<*, *, *>
                val statisticByDays = tuple.first as StatisticsModel.Days
                val statisticByWeeks = tuple.second as StatisticsModel.Weeks
                val statisticByMonths = tuple.third as StatisticsModel.Months
                // The current state is read only to keep the user's selected period; any state
                // that is not Ready content falls back to DAYS.
                val content = viewModel.state.d() as? StatisticsState.Content
                val chartsState = content?.chartsState
                val daysChart = DaysChartState.Data(statisticByDays)
                val weeksChart = WeeksChartState.Data(statisticByWeeks)
                val monthsChart = MonthsChartState.Data(statisticByMonths)
                val period = if (chartsState is StatisticsState.Charts.Ready) chartsState.period else StatisticsPeriod.DAYS
                // Each of the three series must have at least one item, since its last item
                // becomes the latest value; an empty series throws and fails the stream.
                val lastDay = statisticByDays.items.lastOrNull()
                    ?: throw IllegalStateException("days statistic is empty")
                val lastWeek = statisticByWeeks.items.lastOrNull()
                    ?: throw IllegalStateException("weeks statistic is empty")
                val lastMonth = statisticByMonths.items.lastOrNull()
                    ?: throw IllegalStateException("months statistic is empty")
                val latest = LatestStatistics(lastDay, lastWeek, lastMonth)
                StatisticsState.Charts.Ready(daysChart, weeksChart, monthsChart, current, period, latest)
            }
            22 -> {
                val uuids = first as List<String>
                val phone = second as String
                val response = input as ConfirmationCodeResponse
                val documentsHash = response.documentsHash
                // The response's allowNextCodeAfter is widened to Long and stored with the
                // captured phone and UUIDs.
                val allowNextCodeAfter = response.allowNextCodeAfter.toLong()
                ConfirmationCodeState(documentsHash, phone, allowNextCodeAfter, uuids)
            }
            23 -> {
                val interactor = first as ResendCodeInteractor
                val documentIds = second as List<String>
                val resendResult = input as ResendResult
                // On MAX_ATTEMPTS_REACHED a new code is requested for the same documents, and its
                // response is mapped to a delay. Any other status reuses the result's own
                // allowNextCodeAfter.
                if (resendResult.status == ResendStatus.MAX_ATTEMPTS_REACHED) {
                    interactor.documentsRepository.requestCode(documentIds).E().q(ResendMappers.TO_DELAY)
                } else {
                    w_2.p(resendResult.allowNextCodeAfter)
                }
            }
            24 -> {
                val activity = first as androidx.appcompat.app.AppCompatActivity
                val launcher = second as DsatLauncher
                val needToShow = input as Boolean
                // The fragment tag check keeps a second Dsat screen from being shown while one is
                // already attached to the activity.
                if (needToShow && activity.supportFragmentManager.findFragmentByTag("DsatFragment") == null) {
                    launcher.show(activity)
                }
                Unit
            }
            25 -> {
                val interactor = first as PhotoCheckGroupInteractor
                val groupType = second as PhotoCheckGroupType
                val state = input as PhotoCheckState
                // The items of the emitted state are saved for the captured group type, and
                // CallbackActions then runs with the interactor and that state.
                interactor.fenteNorRepository.saveGroup(groupType, state.itemsList).o(CallbackActions(interactor, state))
            }
            26 -> {
                val service = first as UploadImageService
                val imageId = second as String
                // The input is ignored; the notification ID comes from the image ID, so the
                // notification shown for that upload is the one cancelled.
                val notificationId = service.getNotificationId(imageId)
                val notificationManager = service.applicationContext.getSystemService("notification") as NotificationManager
                notificationManager.cancel(notificationId)
                Unit
            }
            27 -> {
                val handler = first as ImageChecksumHandler
                val messageId = second as String
                val checkSum = input as String
                // The emitted checksum confirms the captured chat message's image upload.
                handler.uploadRepository.confirmImage(messageId, checkSum)
            }
            28 -> {
                val handler = first as FileChecksumHandler
                val messageId = second as String
                val checkSum = input as String
                // The emitted checksum confirms the captured chat message's file upload.
                handler.uploadRepository.confirmFile(messageId, checkSum)
            }
            30 -> {
                // The input is the order's new state; the points are the same use case's for the id.
                val useCase = first as GetActiveOrderRouteDestinationsUseCaseImpl
                val activeOrderId = second as String
                useCase.zoomPoints(activeOrderId)
            }
            else -> {
                val list = first as List<ChatMessage>
                val syncer = second as ChatMessagesSyncer
                val messages = input as List<*>
                // An empty emitted list returns tj.i_2.a without syncing. The message checked
                // below is the last one of the captured list, not of the input.
                if (messages.isEmpty()) {
                    tj.i_2.a
                } else {
                    val lastMessage = list.last()
                    // Only a media message from the server can start an attachment sync; other
                    // last messages end in tj.i_2.a.
                    if (lastMessage is MediaMessage && lastMessage.source == MessageSource.SERVER) {
                        val attachments = lastMessage.attachments
                        if (attachments != null) {
                            Objects.toString(lastMessage)
                            val items = attachments.items
                            // Attachments with null or no items also end in tj.i_2.a, so a sync
                            // runs only when there is something to fetch.
                            if (items == null || items.isEmpty()) {
                                return tj.i_2.a
                            }
                            // The fastSync toggle picks the wait before syncing, 500 ms when it is
                            // on and 2000 ms when it is off.
                            val delayMillis = if (syncer.featureToggles.fastSync().value as Boolean) 500L else 2000L
                            val delay: lj.a_2 = tj.i_2.a.l(delayMillis, TimeUnit.MILLISECONDS)
                            // After the wait, the attachments are synced with a SyncRequest keyed
                            // by the last message's ID.
                            return delay.f(syncer.messageSync.sync(attachments, null, SyncRequest(lastMessage.id)))
                        }
                    }
                    tj.i_2.a
                }
            }
        }
    }

    /**
     * Order cancellation observation: the handler and the active order whose ID is used.
     */
    internal constructor(handler: CancelEntityHandler, activeOrder: ActiveOrder) : this(15, handler, activeOrder)

    constructor(handler: ArrivalCheckHandler, orderId: String) : this(16, handler, orderId)

    constructor(tracker: ScreenVisibilityTracker, currentState: ScreenVisibilityTracker.State) : this(17, tracker, currentState)

    constructor(handler: ActionButtonStateHandler, previousDetailsReference: AtomicReference<*>) : this(18, handler, previousDetailsReference)

    constructor(activity: androidx.appcompat.app.AppCompatActivity, launcher: DsatLauncher) : this(24, activity, launcher)

    constructor(backoff: QueueThrowableBackoff, errors: o_2<*>) : this(3, backoff, errors)

    /**
     * The parameters are taken as (orderId, repository) but stored as (repository, orderId), which
     * is the order branch 2 casts them in.
     */
    internal constructor(orderId: String, repository: ClientPhoneNumberRepository) : this(2, repository, orderId)

    /**
     * The parameters are taken as (firstConnectionId, socketName) but stored as (socketName,
     * firstConnectionId), which is the order branch 1 reads them in.
     */
    constructor(firstConnectionId: String, socketName: String) : this(1, socketName, firstConnectionId)

    /**
     * The phone comes first here but is stored second; branch 22 reads the UUIDs from first.
     */
    constructor(phone: String, uuids: List<*>) : this(22, uuids, phone)

    /**
     * Kind 29 has no branch of its own and is handled by the else branch. Any other kind above 28
     * has its own branch or none, since the private primary constructor allows only the kinds set
     * by these constructors.
     */
    constructor(list: List<*>, syncer: ChatMessagesSyncer) : this(29, list, syncer)

    /**
     * Statistics charts: the view model whose state supplies the period, and the date stored in
     * the Ready state.
     */
    constructor(viewModel: StatisticsViewModel, current: Date) : this(21, viewModel, current)

    /** The active order's zoom points for each new order state (the use case's own body). */
    internal constructor(useCase: GetActiveOrderRouteDestinationsUseCaseImpl, activeOrderId: String) : this(30, useCase, activeOrderId)

    constructor(loader: RemoteResourceLoader, resourceUrl: String) : this(20, loader, resourceUrl)

    constructor(handler: ImageChecksumHandler, messageId: String) : this(27, handler, messageId)

    constructor(handler: FileChecksumHandler, messageId: String) : this(28, handler, messageId)

    constructor(interactor: OrderCancelInteractor, orderId: String) : this(11, interactor, orderId)

    constructor(interactor: OrderCancelInteractor, orderCancelEntity: OrderCancelEntity) : this(10, interactor, orderCancelEntity)

    internal constructor(interactor: PaidWaitingCancelInteractor, orderId: String) : this(12, interactor, orderId)

    constructor(interactor: OrderStatusCancelInteractor, orderId: String) : this(13, interactor, orderId)

    constructor(taximeter: Taximeter, activeOrder: ActiveOrder) : this(9, taximeter, activeOrder)

    internal constructor(interactor: PhotoCheckGroupInteractor, groupType: PhotoCheckGroupType) : this(25, interactor, groupType)

    constructor(photoCheck: PhotoCheckActionModel?, mapper: PhotoCheckBlockingMapper) : this(19, photoCheck, mapper)

    constructor(service: UploadImageService, imageId: String) : this(26, service, imageId)

    constructor(repository: GeoSearchRepository, requestId: String) : this(6, repository, requestId)

    internal constructor(handler: DormeTixHeaderHandler, dormeTixHeader: DormeTixHeader) : this(7, handler, dormeTixHeader)

    /**
     * Branch 8 reads only the program list from second, and the emitted input supplies the read
     * goal IDs.
     */
    internal constructor(merger: LoyaltyProgramsMerger, loyaltyProgramList: List<*>) : this(8, merger, loyaltyProgramList)

    /**
     * Process diagnostics: the emitted input must be the started Process for this command.
     */
    constructor(runner: PingHostsCheck, command: String) : this(0, runner, command)

    constructor(handler: NotLicenseSupplySuggestHandler, suggest: SuggestModel.NotLicenseSupplySuggest) : this(4, handler, suggest)

    /**
     * The IntRef is shared mutable state, so one instance keeps counting route retries across
     * emissions until navigation starts.
     */
    constructor(retryCount: Ref.IntRef, presenter: NavigationPresenter) : this(14, retryCount, presenter)

    constructor(interactor: ResendCodeInteractor, documentIds: List<*>) : this(23, interactor, documentIds)

    constructor(handler: SuggestDisplayHandler, suggestModel: SuggestModel) : this(5, handler, suggestModel)
}
