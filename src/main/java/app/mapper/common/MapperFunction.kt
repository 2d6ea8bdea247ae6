/*
 * Implements many small conversions in one class. Each instance keeps an integer code fixed at
 * construction, and apply switches on that code, casts its input to the expected type and returns
 * a converted value. Most branches unwrap or build values such as Optional contents, phone
 * numbers, robot toggles or addresses, and several replace or rewrap throwables. The
 * ORDER_WAYPOINTS branch derives map points from an active order's status and destinations. The
 * companion object defines the codes and holds a shared instance for most of them, which callers
 * use instead of building new ones.
 */
package app.mapper.common

import actions.UiAction
import app.order4.ActiveOrder
import app.address.search.GeoDecodingState as AddressAction
import app.address.Address as Address2
import app.order.model.AssignedOrderTimer
import driverstate.DriverState
import app.network.errors2.NetworkErrors
import extensions.isOneOf
import extensions.refundPickupPoint
import polygons.Demand
import java.util.concurrent.TimeUnit
import oj.i_2
import app.common.Optional
import app.dashboard.di2.MotivationEvents
import app.order3.OrderStatus2
import payload.Payload
import app.jalbevan.NeedFenteNorData as PhotoCheckAlert
import app.port.BelriNexInfo
import app.waypoint.DeliveryItemStatus as QueueStatus
import deliverystages.DeliveryStages
import ru.zennomex.driver.api.data.GeoPoint
import registration.address.RegistrationAddressModel as RegistrationAddress
import result.SearchMapping
import robot.state.FullRobotState
import robot.state.RobotType2 as RobotMode
import robot.state.SourcedRobot as RobotState
import robot.toggle.ToggleState
import app.map.marker.DestinationMarkerType as PointType
import app.map.marker.Marker as RoutePoint
import app.map.marker.OrderStatusLocationType as RoutePointRole
import app.map.marker.DestinationMarker as RouteWaypoint
import ru.zennomex.api.v2.model.ClientPhone
import ru.zennomex.api.v3.model.AddressRegistrationDriver
import ru.zennomex.driver.api.data.driver.LoyaltyProgramsData
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel
import ru.zennomex.driver.feature.photomoderationv2.impl.data.exception.NoActiveCarException
import ru.zennomex.driver.type.RobotType
import driver.navigation.NavigationTrigger as StartMode
import app.statuses.StatusInfo
import polygons.Demand as ZoneData
import io.reactivex.internal.operators.maybe.MaybeEmpty

/**
 * The constructor's code selects the branch in apply. ADDRESS_COMPLETE, and any code outside 0 to
 * 27, has no branch of its own and reaches the else branch.
 */
internal class MapperFunction(current: Int) : i_2<Any?, Any?> {
    private val current: Int

    init {
        this.current = current
    }

    /**
     * Every branch casts its input to the type it expects, so passing a value of the wrong type
     * throws ClassCastException instead of returning a result.
     */
    override fun apply(it: Any): Any? {
        when (current) {
            FIRST_OR_EMPTY -> {
                val list = it as List<*>
                // An empty list gives MaybeEmpty.INSTANCE. Otherwise only the first element goes
                // to l_2.f and the rest are ignored; for example, [a, b] gives l_2.f(a).
                return if (list.isEmpty()) MaybeEmpty.INSTANCE else lj.l_2.f(list[0])
            }

            SLEEP_TIMER -> {
                val sleepSec = it as Long
                // The input is a count of seconds and is paired with TimeUnit.SECONDS for g_2.r,
                // so a Long of 5 means five seconds.
                return lj.g_2.r(sleepSec, TimeUnit.SECONDS)
            }

            ZERO_ON_GRACEFUL_ERROR -> {
                val throwable = it as Throwable
                // Throwables that NetworkErrors.isGracefulDegradation accepts are replaced by
                // o_2.Q(0). Every other throwable is passed through qj.a_2.l_2 and wrapped in
                // xj.u_2.
                return if (NetworkErrors.isGracefulDegradation(throwable)) lj.o_2.Q(0) else xj.u_2<Any?>(
                    qj.a_2.l_2(throwable)
                )
            }

            CLIENT_PHONE_NUMBER -> {
                val phone = it as ClientPhone
                return phone.number
            }

            PORT_QUEUE_INFO -> {
                val optional = it as Optional<*>
                // An empty Optional yields null, and a value that is not BelriNexInfo throws on
                // the cast.
                return optional.value as BelriNexInfo?
            }

            IGNORE_NULL_PARAMETER_ERROR -> {
                // Only a NullPointerException whose message contains that exact
                // checkNotNullParameter text for a parameter named it maps to xj.t_2.a. A null
                // message counts as no match, and every other throwable is wrapped as in
                // ZERO_ON_GRACEFUL_ERROR.
                val throwable = it as Throwable
                // A failed Kotlin null check on a null item ends the stream quietly
                return if (throwable is NullPointerException && throwable.message.orEmpty().contains("Parameter specified as non-null is null: method kotlin.jvm.internal.Intrinsics.checkNotNullParameter, parameter it")) xj.t_2.a else xj.u_2<Any?>(
                    qj.a_2.l_2(throwable)
                )
            }

            LIST_TO_OBSERVABLE -> {
                val list = it as List<*>
                return xj.d0_2<Any?>(list)
            }

            THROWABLE_TO_ERROR_RESULT -> {
                val throwable = it as Throwable
                // The throwable becomes an ordinary SearchError value, so downstream code receives
                // a result object rather than the exception.
                return SearchMapping.SearchError<Any?>(throwable)
            }

            LOYALTY_PROGRAMS -> {
                // The V2 server's answer (ProfileApi.getLoyaltyPrograms) carries the payload as its body.
                val payload = Payload((it as retrofit2.Response<*>).body())
                // Null data or a null loyaltyPrograms field yields an empty list, while data of
                // another type throws on the cast.
                val loyaltyProgramsData = payload.data as LoyaltyProgramsData?
                return loyaltyProgramsData?.loyaltyPrograms ?: emptyList<Any>()
            }

            HOME_ROBOT_STATE -> {
                val robotState = it as FullRobotState
                return robotState.homeRobotState
            }

            ORDER_WAYPOINTS -> {
                val activeOrder = it as ActiveOrder
                val order = activeOrder.order
                val status: OrderStatus2 = order.status
                // A missing taximeter counts as no paid waiting, because only an explicit true
                // passes the comparison.
                val waitingPaid = activeOrder.orderTaximeter?.isPaidWaitingOn == true
                val refundNotPaid = status == OrderStatus2.MAKE_REFUND && !waitingPaid
                val refundPaid = status == OrderStatus2.MAKE_REFUND && waitingPaid
                // ASSIGNED, READY_FOR_COLLECTION and MAKE_REFUND count as pickup stages. Any other
                // status goes to the destination logic below.
                val isPickupStage = status == OrderStatus2.ASSIGNED || status == OrderStatus2.READY_FOR_COLLECTION ||
                    status == OrderStatus2.MAKE_REFUND || refundNotPaid || refundPaid
                if (!isPickupStage) {
                    // Destination points are shown only while heading to or being at the destination
                    val waitingForDestination = kotlinx.coroutines.a_2.o(status) && !waitingPaid &&
                        (order.details.deliveryInfoB2C?.let { DeliveryStages.currentStage(it) }?.status?.isOneOf(QueueStatus.IN_QUEUE, QueueStatus.ON_WAY) ?: true)
                    // This is also true when a_2.o(order.status) holds during paid waiting, or
                    // when the current stage has a non-null status that a_2.m accepts.
                    val drivingToDestination = waitingForDestination ||
                        (kotlinx.coroutines.a_2.o(order.status) && waitingPaid) ||
                        order.details.deliveryInfoB2C?.let { DeliveryStages.currentStage(it) }?.status.let { queueStatus ->
                            queueStatus != null && kotlinx.coroutines.a_2.m(queueStatus)
                        }
                    if (drivingToDestination) {
                        val waypoints = order.destinations
                        // Unfinished waypoints are kept, and the last one is always kept so the
                        // final destination stays even once completed; completed == null counts as
                        // unfinished. For example, [A done, B open, C done] keeps [B, C].
                        val remaining = waypoints.filterIndexed { index, waypoint ->
                            index == waypoints.lastIndex || waypoint.completed != true
                        }
                        // The last kept waypoint becomes DESTINATION_GEO_POINT and every earlier
                        // one becomes DESTINATION_WAYPOINT; with [B, C], B is a waypoint and C is
                        // the geo point.
                        return remaining.mapIndexed { index, waypoint ->
                            val pointType = if (index != remaining.lastIndex) PointType.DESTINATION_WAYPOINT
                            else PointType.DESTINATION_GEO_POINT
                            RouteWaypoint(RoutePoint(geoPoint = GeoPoint(waypoint.mapGeoPoint.latitude, waypoint.mapGeoPoint.longitude)), pointType, RoutePointRole.DESTINATION)
                        }
                    }
                    // When neither destination condition holds outside the pickup stage, no points
                    // are shown at all.
                    return emptyList<Any>()
                }
                // At pickup exactly one PICKUP point is returned, and a hidden destination marks
                // it DESTINATION_IRRELEVANT instead of DESTINATION_GEO_POINT.
                val pointType = if (order.details.isDestinationHidden) PointType.DESTINATION_IRRELEVANT
                else PointType.DESTINATION_GEO_POINT
                // MAKE_REFUND takes its point from order.refundPickupPoint(); other pickup
                // statuses use the collection address coordinates.
                val point = if (status == OrderStatus2.MAKE_REFUND || refundNotPaid || refundPaid) order.refundPickupPoint()
                else GeoPoint(order.collectionAddress.mapGeoPoint.latitude, order.collectionAddress.mapGeoPoint.longitude)
                return listOf(RouteWaypoint(RoutePoint(geoPoint = point), pointType, RoutePointRole.PICKUP))
            }

            ORDER_RIDER -> {
                val activeOrder = it as ActiveOrder
                return activeOrder.order.rider
            }

            ORDER_TO_OPTIONAL -> {
                val activeOrder = it as ActiveOrder?
                return Optional(activeOrder)
            }

            AUTOSTART -> {
                // The input is ignored, so every value maps to the same AUTOSTART trigger.
                return StartMode.AUTOSTART
            }

            UNIT_TO_UPDATE -> {
                // The cast only checks that the input is Unit; the result is always
                // UiAction.Update.
                it as Unit
                return UiAction.Update
            }

            TIMER_UNDER_HOUR -> {
                val assignedTimer = it as Optional<*>
                val timer = assignedTimer.value as AssignedOrderTimer?
                return !(timer != null && timer.secondsCount >= 3600)
            }

            DRIVER_STATE_CURRENT -> {
                val driverState = it as DriverState
                // Null details or a null current value both produce an Optional wrapping null.
                return Optional(driverState.details?.current)
            }

            ORDER_FINISHED -> {
                // This only checks that the input is an Optional; its contents are ignored and
                // ORDER_FINISHED is always returned.
                it as Optional<*>
                return MotivationEvents.DashboardEvent.ORDER_FINISHED
            }

            NO_ACTIVE_CAR_ERROR -> {
                val error = it as Throwable
                // Error code the server returns when the driver has no active car
                if (error is NetworkException && error.errorCode == 2100) {
                    // A missing error response or message leaves the exception with an empty
                    // message.
                    val message = error.errorResponse?.message ?: ""
                    return yj.l_2<Any?>(qj.a_2.l_2(NoActiveCarException(message)))
                }
                // Any other throwable, including a NetworkException with a different code, is
                // wrapped unchanged through the same yj.l_2 call.
                return yj.l_2<Any?>(qj.a_2.l_2(error))
            }

            PHOTO_CHECK_ALERT -> {
                val optional = it as Optional<*>
                // The cast is non-null, so the Optional must hold a PhotoCheckActionModel; an
                // empty one throws here.
                val model = optional.value as PhotoCheckActionModel
                return PhotoCheckAlert(model.alertTitle, model.alertMessage, model.timestamp)
            }

            REGISTRATION_ADDRESS -> {
                val driver = it as AddressRegistrationDriver
                // Each missing address part becomes an empty string, so the result holds no null
                // fields.
                return RegistrationAddress(
                    driver.regionCity ?: "",
                    driver.street ?: "",
                    driver.houseNumber ?: "",
                    driver.houseBuildingNumber ?: "",
                    driver.apartmentNumber ?: ""
                )
            }

            ROBOT_SWITCH -> {
                val robotState = it as RobotState
                // The when covers every RobotMode value as an expression, so adding a RobotMode
                // value will not compile until a branch is added here.
                val type = when (robotState.robotType) {
                    RobotMode.REQUIRED -> RobotType.ROBOT_REQUIRED
                    RobotMode.OFF -> RobotType.ROBOT_OFF
                    RobotMode.OFFLINE -> RobotType.ROBOT_OFFLINE
                    RobotMode.PORT_QUEUE -> RobotType.ROBOT_QUEUE
                    RobotMode.HOME -> RobotType.ROBOT_HOME
                    RobotMode.ALMOST_FINISHING -> RobotType.ROBOT_ALMOST_FINISHING
                    RobotMode.DESTINATION -> RobotType.ROBOT_DESTINATION
                    RobotMode.HOT_ORDERS -> RobotType.ROBOT_HOT_ORDERS
                }
                // The toggle is ON exactly when isOn() holds for the mapped RobotType, and OFF in
                // every other case.
                return if (type.isOn()) ToggleState.ON else ToggleState.OFF
            }

            STATUS_INFO -> {
                val optional = it as Optional<*>
                // An empty Optional yields null, and a value that is not StatusInfo throws on the
                // cast.
                return optional.value as StatusInfo?
            }

            ZONE_INFO -> {
                val zoneData = it as ZoneData
                return zoneData.info
            }

            ENTRY_KEY -> {
                val entry = it as Map.Entry<*, *>
                // A null key passes through as null, and a key of another type throws on the cast.
                return entry.key as Demand?
            }

            IS_EMPTY_OPTIONAL -> {
                val info = it as Optional<*>
                // The Optional's emptiness goes to o_2.Q: true when it holds no value, false
                // otherwise.
                return lj.o_2.Q(info.value == null)
            }

            OPTIONAL_PAYLOAD_CAST -> {
                val optional = it as Optional<*>
                // The content is returned without a cast, so an empty Optional gives null and any
                // type passes.
                return optional.value
            }

            else -> {
                // ADDRESS_COMPLETE and any unmatched code land here, so the input must be an
                // Address or the cast throws.
                val address = it as Address2
                return AddressAction.Complete(address)
            }
        }
    }

    companion object {
        /**
         * apply reads these codes, and each must stay distinct because the when takes the first
         * branch whose constant matches.
         */
        private const val FIRST_OR_EMPTY = 0
        private const val SLEEP_TIMER = 1
        private const val ZERO_ON_GRACEFUL_ERROR = 2
        const val CLIENT_PHONE_NUMBER = 3
        private const val PORT_QUEUE_INFO = 4
        private const val IGNORE_NULL_PARAMETER_ERROR = 5
        private const val LIST_TO_OBSERVABLE = 6
        private const val THROWABLE_TO_ERROR_RESULT = 7
        const val LOYALTY_PROGRAMS = 8
        private const val HOME_ROBOT_STATE = 9
        const val ORDER_WAYPOINTS = 10
        private const val ORDER_RIDER = 11
        private const val ORDER_TO_OPTIONAL = 12
        private const val AUTOSTART = 13
        private const val UNIT_TO_UPDATE = 14
        private const val TIMER_UNDER_HOUR = 15
        private const val DRIVER_STATE_CURRENT = 16
        private const val ORDER_FINISHED = 17
        private const val NO_ACTIVE_CAR_ERROR = 18
        private const val PHOTO_CHECK_ALERT = 19
        private const val REGISTRATION_ADDRESS = 20
        private const val ROBOT_SWITCH = 21
        private const val STATUS_INFO = 22
        private const val ZONE_INFO = 23
        private const val ENTRY_KEY = 24
        private const val IS_EMPTY_OPTIONAL = 25
        private const val ADDRESS_COMPLETE = 26
        private const val OPTIONAL_PAYLOAD_CAST = 27

        @JvmField val sleepTimer = MapperFunction(SLEEP_TIMER)
        @JvmField val zeroOnGracefulError = MapperFunction(ZERO_ON_GRACEFUL_ERROR)
        @JvmField val clientPhoneNumber = MapperFunction(CLIENT_PHONE_NUMBER)
        @JvmField val belriNexInfo = MapperFunction(PORT_QUEUE_INFO)
        @JvmField val ignoreNullParameterError = MapperFunction(IGNORE_NULL_PARAMETER_ERROR)
        @JvmField val listToObservable = MapperFunction(LIST_TO_OBSERVABLE)
        @JvmField val throwableToErrorResult = MapperFunction(THROWABLE_TO_ERROR_RESULT)
        @JvmField val loyaltyPrograms = MapperFunction(LOYALTY_PROGRAMS)
        @JvmField val homeRobotState = MapperFunction(HOME_ROBOT_STATE)
        @JvmField val orderWaypoints = MapperFunction(ORDER_WAYPOINTS)
        @JvmField val orderRider = MapperFunction(ORDER_RIDER)
        @JvmField val orderToOptional = MapperFunction(ORDER_TO_OPTIONAL)
        @JvmField val autostart = MapperFunction(AUTOSTART)
        @JvmField val unitToUpdate = MapperFunction(UNIT_TO_UPDATE)
        @JvmField val timerUnderHour = MapperFunction(TIMER_UNDER_HOUR)
        @JvmField val driverStateCurrent = MapperFunction(DRIVER_STATE_CURRENT)
        @JvmField val orderFinished = MapperFunction(ORDER_FINISHED)
        @JvmField val noActiveCarError = MapperFunction(NO_ACTIVE_CAR_ERROR)
        @JvmField val photoCheckAlert = MapperFunction(PHOTO_CHECK_ALERT)
        @JvmField val registrationAddress = MapperFunction(REGISTRATION_ADDRESS)
        @JvmField val robotSwitch = MapperFunction(ROBOT_SWITCH)
        @JvmField val statusInfo = MapperFunction(STATUS_INFO)
        @JvmField val zoneInfo = MapperFunction(ZONE_INFO)
        @JvmField val entryKey = MapperFunction(ENTRY_KEY)
        @JvmField val isEmptyOptional = MapperFunction(IS_EMPTY_OPTIONAL)
        @JvmField val addressComplete = MapperFunction(ADDRESS_COMPLETE)
        @JvmField val optionalPayloadCast = MapperFunction(OPTIONAL_PAYLOAD_CAST)
    }
}
