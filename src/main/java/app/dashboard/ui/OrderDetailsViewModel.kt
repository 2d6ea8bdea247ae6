/*
 * Builds the details of a past order as one list of BookingState items and publishes it through
 * LiveData. loadOrderDetails requests the order history and its route, and a combining lambda
 * turns the two responses into a list in a fixed order: payment lines, the route, the rider,
 * schedule and distance lines, then an optional trailing Empty item. RecentOrderMapper supplies
 * the feature flags that pick which commissions are listed and whether the freight contract item
 * appears, plus the analytics and support-log sinks. A finished list is stored as Success; errors
 * are handed to ErrorConsumer.
 */
package app.dashboard.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Money
import app.dashboard.heatmap.CommissionsCashbackRecentOrdersEvent
import app.driver.model.Order2
import app.orders.api2.RideApi
import app.places.BookingState
import app.places.PaymentState
import app.places.PlaceAddress
import app.places.SavedAddress
import app.places.SavedPlace
import app.places.ScheduleState
import base.viewmodel.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import dates.toDate
import errors.ErrorConsumer
import lj.w_2
import oj.c_2
import ru.zennomex.api.v2.model.OrderHistory
import ru.zennomex.api.v2.model.Payment
import ru.zennomex.api.v2.model.RouteResponse
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import t11.a_2

internal class OrderDetailsViewModel(
    private val statisticRepository: RideApi,
    private val schedulerProvider: SchedulerProvider,
    private val recentOrderDetailsMapper: RecentOrderMapper
) : BaseViewModel() {

    /**
     * Read-only view for observers; the view model writes through stateLiveData.
     */
    val state: LiveData<OrderDetailsState>
        get() = stateLiveData
    @JvmField val stateLiveData = MutableLiveData<OrderDetailsState>()

    var currentOrderId: String? = null

    init {
        // Observers see Loading from the start, before loadOrderDetails has produced a result.
        stateLiveData.value = OrderDetailsState.Loading
    }

    fun loadOrderDetails(orderId: String) {
        // Both requests use the same orderId and feed the lambda below, which gets the history and
        // the route together; the subscription is kept with addDisposable.
        addDisposable(w_2.H(
            statisticRepository.loadOrderHistory(orderId),
            statisticRepository.loadRoute(orderId),
            c_2 { history: OrderHistory, route: RouteResponse ->
                val resultData = arrayListOf<BookingState>()
                // Without a payment block no payment lines are added, and the list starts with
                // whatever comes next.
                history.payment?.let { payment ->
                    val paymentItems = mutableListOf<BookingState>().apply {
                        payment.totalCost?.let { totalCost ->
                            val orderPayment = when (payment.type) {
                                Payment.TypeEnum.CASH -> Order2.PaymentType.Cash
                                Payment.TypeEnum.CASHLESS -> Order2.PaymentType.Cashless
                                else -> {
                                    val error = NullPointerException(
                                        "Payment type from server is null. Default value has " +
                                            "been set"
                                    )
                                    a_2.a.e(error)
                                    Order2.PaymentType.Cashless
                                }
                            }
                            // The total goes through Int, so any fraction is dropped before it
                            // becomes Money.
                            add(BookingState.Detailed(
                                PaymentState.PaymentSelected(orderPayment),
                                Money(totalCost.toInt().toLong())
                            ))
                        }
                        // Waiting is listed only when its Int value is positive: 120 gives a 120
                        // line, while 0 or a missing value gives none.
                        payment.paidWaitingCost
                            ?.toInt()
                            ?.takeIf { it > 0 }
                            ?.let {
                                add(BookingState.Detailed(
                                    PaymentState.Idle,
                                    Money(it.toLong())
                                ))
                            }
                        // An option needs a name and a cost whose Int value is above zero; a null
                        // cost counts as 0, and a cost of 0.5 truncates to 0, so both are skipped.
                        // Kept options keep their list order.
                        payment.paidOptions
                            ?.asSequence()
                            ?.filter { option ->
                                option?.name != null && option.cost?.toInt() ?: 0 > 0
                            }
                            ?.forEach { option ->
                                add(BookingState.Detailed(
                                    PaymentState.Warning(option.name),
                                    Money(option.cost.toInt().toLong())
                                ))
                            }
                        // The flag picks one commission source: signed commissions as Failure
                        // lines, or plain commissions as Success lines. Either way one analytics
                        // event records the list used and which branch ran.
                        if (recentOrderDetailsMapper.features.earningsCashbackCommissionsEnabled.value) {
                            // Signed commissions only need a name and an amount, so zero or
                            // negative amounts are listed too, unlike the plain branch below.
                            payment.signCommissions
                                ?.asSequence()
                                ?.filter { commission ->
                                    commission.name != null && commission.amount != null
                                }
                                ?.forEach { commission ->
                                    add(BookingState.Detailed(
                                        PaymentState.Failure(commission.name),
                                        Money(commission.amount.toLong())
                                    ))
                                }
                            // The event gets the raw list, even when null, with true marking the
                            // signed branch.
                            recentOrderDetailsMapper.analytics.dispatchEvent(CommissionsCashbackRecentOrdersEvent(
                                payment.signCommissions,
                                true
                            ))
                        } else {
                            // Plain commissions also need an amount above zero as a Long; their
                            // event is sent with false.
                            payment.commissions
                                ?.asSequence()
                                ?.filter { commission ->
                                    commission?.name != null && commission.amount != null && commission.amount.toLong() > 0
                                }
                                ?.forEach { commission ->
                                    add(BookingState.Detailed(
                                        PaymentState.Success(commission.name),
                                        Money(commission.amount.toLong())
                                    ))
                                }
                            recentOrderDetailsMapper.analytics.dispatchEvent(CommissionsCashbackRecentOrdersEvent(
                                payment.commissions,
                                false
                            ))
                        }
                    }
                    resultData.addAll(paymentItems)
                }
                // Needs at least one point. A single point, e.g. of an order without a destination,
                // is both the start and the destination; with none, requireNotNull throws.
                history.points?.let { points ->
                    val routePoints = route.route.points
                    val stops = mutableListOf<SavedPlace>()
                    var from: SavedAddress? = null
                    var to: PlaceAddress? = null
                    // The first point is the start, the last one the destination, the rest are stops
                    points.forEachIndexed { index, orderPoint ->
                        val location = LatLng(orderPoint.latitude.toDouble(), orderPoint.longitude.toDouble())
                        // Index 0 is checked first, so with one point that point becomes from and
                        // to stays null; with two points, index 1 equals size - 1 and becomes to,
                        // leaving stops empty.
                        when (index) {
                            0 -> from = SavedAddress(orderPoint.name, location)
                            points.size - 1 -> to = PlaceAddress(orderPoint.name, location)
                            else -> stops.add(SavedPlace(orderPoint.name, location))
                        }
                    }
                    val checkedFrom = requireNotNull(from)
                    val checkedTo = to ?: PlaceAddress(checkedFrom.address, checkedFrom.position)
                    // The encoded route is attached only when the route response has points;
                    // otherwise null is passed.
                    resultData.add(BookingState.Confirmed(
                        checkedFrom,
                        stops,
                        checkedTo,
                        routePoints?.let { EncodedRoute(it) }
                    ))
                }
                // The rider item carries the avatar URL and name and is skipped when there is no
                // rider.
                history.rider?.let { rider ->
                    resultData.add(BookingState.Pair2(
                        rider.avatarUrl,
                        rider.name
                    ))
                }
                // Schedule lines are collected apart and appended after the rider, in order:
                // tariff, acceptance time, arrival at start, ride start, finish and duration, then
                // distance.
                val schedule = mutableListOf<BookingState>()
                history.tariffName?.let { tariffName ->
                    schedule.add(BookingState.Wrapped(ScheduleState.Message2(tariffName)))
                }
                // Each checkpoint time goes through toInt().toDate(), and a missing one just
                // leaves its line out.
                history.passingCheckpoint?.let { passingCheckpoint ->
                    passingCheckpoint.orderAcceptance
                        ?.let { orderAcceptance ->
                            schedule.add(BookingState.Wrapped(ScheduleState.DatedState.Scheduled(orderAcceptance.toInt().toDate())))
                        }
                    passingCheckpoint.arrivalToStartPoint
                        ?.let { arrivalToStartPoint ->
                            schedule.add(BookingState.Wrapped(ScheduleState.DatedState.Expired(arrivalToStartPoint.toInt().toDate())))
                        }
                    val rideStart = passingCheckpoint.rideStart
                    val rideFinish = passingCheckpoint.rideFinish
                    // Start and finish each add their own line when present, and only with both is
                    // the duration added, e.g. start 1000 and finish 1900 give (1900 - 1000) / 60
                    // = 15; with neither, no ride line is added.
                    when {
                        rideStart != null && rideFinish != null -> {
                            schedule.add(BookingState.Wrapped(ScheduleState.DatedState.Postponed(rideStart.toInt().toDate())))
                            schedule.add(BookingState.Wrapped(ScheduleState.DatedState.Completed(rideFinish.toInt().toDate())))
                            // Ride duration in whole minutes
                            schedule.add(BookingState.Wrapped(ScheduleState.Progress((rideFinish - rideStart) / 60)))
                        }
                        rideStart != null && rideFinish == null -> {
                            schedule.add(BookingState.Wrapped(ScheduleState.DatedState.Postponed(rideStart.toInt().toDate())))
                        }
                        rideStart == null && rideFinish != null -> {
                            schedule.add(BookingState.Wrapped(ScheduleState.DatedState.Completed(rideFinish.toInt().toDate())))
                        }
                        else -> {
                            a_2.a.a("Both OrderHistory.passingCheckpoints.rideStart and\nOrderHistory.passingCheckpoints.rideStart are null")
                        }
                    }
                }

                // Distance goes through Int and becomes the last schedule line.
                history.distance?.let { distance ->
                    schedule.add(BookingState.Wrapped(ScheduleState.Count(distance.toInt())))
                }

                resultData.addAll(schedule)

                // The freight contract item needs the feature flag on and the order's own
                // availability flag true; a null availability counts as false.
                val freightContractFeatureEnabled = recentOrderDetailsMapper.features.freightContractEnabled.value
                val freightContractAvailable = history.isIsFreightContractAvailable() == true
                val isFreightContractEnabled = freightContractFeatureEnabled && freightContractAvailable

                // Every loaded order logs both inputs and the resulting visibility, whether or not
                // the item is shown.
                recentOrderDetailsMapper.supportLog.logEvent(R.string.dashboard_log_freight_contract_order_history_button_shown_status, sortedMapOf(
                    "feature_toggle" to freightContractFeatureEnabled.toString(),
                    "is_visible" to isFreightContractEnabled.toString(),
                    "order_id_hash" to orderId,
                    "order_is_freight_contract_available" to freightContractAvailable.toString()
                ))

                if (isFreightContractEnabled) {
                    // When present, Empty is the last item, after the schedule lines.
                    resultData.add(BookingState.Empty)
                }

                return@c_2 resultData
            })
            .r(schedulerProvider.trampoline())
            .z(schedulerProvider.newThread())
            .x(
                { data -> stateLiveData.value = OrderDetailsState.Success(data) },
                ErrorConsumer(this)
            ))
    }
}
