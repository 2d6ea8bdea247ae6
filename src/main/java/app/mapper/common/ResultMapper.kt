/*
 * Converts values moving through RxJava chains into domain, UI, tracking and diagnostic types,
 * choosing one conversion per integer kind in apply. The companion holds one shared instance per
 * kind, and a chain passes an instance such as activeOrderRoutes to a map or flatMap operator.
 * That instance casts the incoming value to the type its kind expects. Some kinds return plain
 * values, others return Completable, Single or Observable for flatMap-style operators, and kinds 4
 * and 24 ignore their input and return a constant. A value of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.mapper.common

import android.location.Location
import android.os.Build
import androidx.paging.PagingSource
import app.common.Optional
import app.country.GetCountriesResponse
import app.feedback.StatusResponse
import app.map.marker.RoutePoints
import app.order4.ActiveOrder
import extensions.refundPickupPoint as refundPoint
import app.order.model.ActiveOrderData
import app.order.model.OrderChangedEvent
import app.order3.OrderStatus2 as OrderStatus
import app.port.BelriNexInfo
import app.state.FetchState
import app.urls.AppUrls
import app.waypoint.DeliveryItemStatus
import deliverystages.DeliveryStages
import com.patloew.rxlocation.LocationSettingsNotSatisfiedException
import ru.zennomex.driver.api.data.GeoPoint
import kotlinx.coroutines.a_2
import logging.Logger
import ru.zennomex.driver.api.data.GeoPoint as MapPoint
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableError
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.internal.functions.Functions
import ride.order.state.BottomSheetEvent
import ride.order.state.SheetState
import ride.order.state.ViewState
import robot.state.DestinationAddress
import location.model.Location2
import robot.state.RobotType2 as RobotMode
import robot.state.SourcedRobot
import robot.toggle.ToggleState
import ru.zennomex.api.v2.model.QueueResponse
import ru.zennomex.api.v2.model.UrlsResponse
import ru.zennomex.api.v3.model.PartnerCopyStatus
import ru.zennomex.api.v3.model.RobotResponse
import ru.zennomex.driver.api.data.SetTokenStatusData
import ru.zennomex.driver.api.data.order.AssignOrderData
import ru.zennomex.driver.data.viewedorders.entity.PreOrder
import ru.zennomex.driver.domain.DiagnosticIssue
import ru.zennomex.driver.feature.partners.data.PartnersRepositoryImpl
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.CheckType
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.computeTtlInMs
import ru.zennomex.driver.type.RobotType
import tracking.TrackPoint
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * One stateless Function whose behaviour is fixed by mapperKind. Each companion instance binds one
 * kind, so callers share those instances instead of building new ones.
 */
class ResultMapper(
    val mapperKind: Int
) : Function<Any?, Any?> {

    /**
     * The dispatch reads only the immutable mapperKind, so calls on one shared instance do not
     * affect one another. Any kind without its own branch falls through to else, which treats the
     * input as a Throwable.
     */
    override fun apply(value: Any): Any? = when (mapperKind) {
        // True completes at once. False fails with LocationSettingsNotSatisfiedException, so a
        // flatMapCompletable chain ends with that error.
        0 -> if (value as Boolean) {
            CompletableEmpty.INSTANCE
        } else {
            CompletableError(LocationSettingsNotSatisfiedException())
        }

        1 -> (value as SetTokenStatusData).robotType

        2 -> (value as AssignOrderData).robotType

        3 -> {
            val response = value as UrlsResponse
            // Arguments are positional, so their order must match the AppUrls constructor. Every
            // section except the last three is dereferenced directly. The last three sections are
            // nullable and pass null into AppUrls when they are absent.
            AppUrls(
                response.support.url,
                response.driverMessages.url,
                response.ordersHistory.url,
                response.paymentsHistory.url,
                response.fuelCards.url,
                response.penalties.url,
                response.selfEmployed.url,
                response.gold.url,
                response.buyShift.url,
                response.loyalty.url,
                response.surcharge.url,
                response.driverPromo.url,
                response.services.url,
                response.points.url,
                response.robot.url,
                response.robotSpa.url,
                response.profile.url,
                response.tutorial.url,
                response.tariffPolicy.url,
                response.offices.url,
                response.oferta.url,
                response.privacyPolicy.url,
                response.inviteFriend.url,
                response.addBalance.url,
                response.qiwiPayment.url,
                response.uploadDocScans.url,
                response.preworkInspection.url,
                response.cabinet.url,
                response.cabinetDriverInfo.url,
                response.priorityLevel.url,
                response.cabinetRobot.url,
                response.privacy.url,
                response.tariffsJson.url,
                response.training.url,
                response.appNews.url,
                response.elecsnet.url,
                response.paymentOther.url,
                response.tariffsInterface.url,
                response.autoAccept.url,
                response.quickRegistration.url,
                response.gotoDocuments.url,
                response.messages.url,
                response.supportForm.url,
                response.geominimalsSchedule?.url,
                response.homeAddress?.url,
                response.freightContract?.url
            )
        }

        // The input is ignored, and every emission becomes this constant issue.
        4 -> DiagnosticIssue.FONT_SCALE_NOT_STANDARD

        5 -> {
            val error = value as Throwable
            // Only a timeout becomes a successful true. Any other error is re-raised as a failed
            // Single, so the chain keeps propagating it.
            if (error is TimeoutException) {
                Single.just(true)
            } else {
                SingleError<Boolean>(Functions.justCallable(error))
            }
        }

        // A granted permission (true) yields no items. False yields exactly one
        // NO_OVERLAY_PERMISSION issue.
        6 -> if (value as Boolean) {
            ObservableEmpty.INSTANCE
        } else {
            Observable.just(DiagnosticIssue.NO_OVERLAY_PERMISSION)
        }

        7 -> (value as OrderChangedEvent).orderId

        8 -> BelriNexInfo((value as QueueResponse).text)

        9 -> (value as PreOrder).orderId

        10 -> {
            // This when has no else and is exhaustive over RobotMode, so adding a RobotMode
            // constant will not compile until it is mapped here.
            val robotType = when ((value as SourcedRobot).robotType) {
                RobotMode.REQUIRED -> RobotType.ROBOT_REQUIRED
                RobotMode.OFF -> RobotType.ROBOT_OFF
                RobotMode.OFFLINE -> RobotType.ROBOT_OFFLINE
                RobotMode.PORT_QUEUE -> RobotType.ROBOT_QUEUE
                RobotMode.HOME -> RobotType.ROBOT_HOME
                RobotMode.ALMOST_FINISHING -> RobotType.ROBOT_ALMOST_FINISHING
                RobotMode.DESTINATION -> RobotType.ROBOT_DESTINATION
                RobotMode.HOT_ORDERS -> RobotType.ROBOT_HOT_ORDERS
            }
            // The toggle is ON exactly when the mapped RobotType reports isOn().
            if (robotType.isOn()) ToggleState.ON else ToggleState.OFF
        }

        // This is true only for PORT_QUEUE and false for every other mode.
        11 -> (value as SourcedRobot).robotType == RobotMode.PORT_QUEUE

        // The value passes through unchanged but is cast, so a non-Completable fails here instead
        // of further downstream.
        12 -> value as Completable

        13 -> (value as SourcedRobot).robotType

        14 -> {
            val address = (value as RobotResponse).destination?.address
            // A missing destination and a missing address both give Unavailable.
            if (address == null) {
                DestinationAddress.Unavailable
            } else {
                val title = address.title
                val subtitle = address.subtitle
                val locality = address.locality
                val point = Location2(address.latitude.toDouble(), address.longitude.toDouble(), false)
                DestinationAddress.Available(locality, title, subtitle, point)
            }
        }

        15 -> {
            val activeOrder = value as ActiveOrder
            val order = activeOrder.order
            var start: MapPoint? = null
            var waypoints: List<MapPoint> = emptyList()
            val status = order.status
            // For ASSIGNED, the route starts at the collection address and has no waypoints.
            if (status == OrderStatus.ASSIGNED) {
                start = MapPoint(order.collectionAddress.mapGeoPoint.latitude, order.collectionAddress.mapGeoPoint.longitude)
            } else if (status == OrderStatus.MAKE_REFUND) {
                // For MAKE_REFUND, the start is whatever refundPoint yields. A null there ends as
                // Optional.EMPTY below.
                start = order.refundPoint()
            } else {
                // Route is shown while the current delivery item is queued or on its way
                val waitingForItem = a_2.o(status) &&
                    activeOrder.order.pickupInfo.routeDisabled &&
                    activeOrder.order.details.deliveryInfoB2C?.let { DeliveryStages.currentStage(it) }?.status.let {
                        // A null stage status counts as waiting, the same as IN_QUEUE or ON_WAY.
                        // That status is null when there is no B2C delivery info or no current
                        // stage.
                        it == null || it in arrayOf(DeliveryItemStatus.IN_QUEUE, DeliveryItemStatus.ON_WAY)
                    }
                // The route is shown if any one of three conditions holds. These are the waiting
                // case above, a_2.o on the status with routing not disabled, or a current stage
                // status for which a_2.m is true.
                val showRoute = waitingForItem ||
                    (a_2.o(activeOrder.order.status) && !activeOrder.order.pickupInfo.routeDisabled) ||
                    activeOrder.order.details.deliveryInfoB2C?.let { DeliveryStages.currentStage(it) }?.status.let { it != null && a_2.m(it) }
                if (showRoute) {
                    val points = order.destinations
                    // With no destinations, start stays null and the result is EMPTY even when
                    // showRoute is true.
                    if (points.isNotEmpty()) {
                        // The first destination is always the start, even if it is completed,
                        // because drop(1) runs before the filter. For example, destinations [A, B
                        // completed, C] give start A and waypoints [C]. A completed value of null
                        // counts as not completed, since only true is filtered out.
                        start = points.first().mapGeoPoint.let { MapPoint(it.latitude, it.longitude) }
                        waypoints = points.drop(1)
                            .filter { it.completed != true }
                            .map { MapPoint(it.mapGeoPoint.latitude, it.mapGeoPoint.longitude) }
                    }
                }
            }
            // Whether a start exists decides the result. The waypoints may be empty either way.
            if (start == null) {
                Optional.EMPTY
            } else {
                Optional(RoutePoints(start, waypoints))
            }
        }

        16 -> {
            val location = value as Location
            val trackPoint = TrackPoint()
            // Infinite or NaN coordinates become null instead of being stored, and speed is
            // treated the same way.
            trackPoint.latitude = location.latitude.takeIf { !it.isInfinite() && !it.isNaN() }
            trackPoint.longitude = location.longitude.takeIf { !it.isInfinite() && !it.isNaN() }
            trackPoint.time = location.time
            trackPoint.speed = location.speed.takeIf { !it.isInfinite() && !it.isNaN() }
            trackPoint.hasSpeed = location.hasSpeed()
            // The speed-accuracy getters exist only from API 26 (Android O). Below that level,
            // these two fields keep TrackPoint's defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                trackPoint.speedAccuracy =
                    location.speedAccuracyMetersPerSecond.takeIf { !it.isInfinite() && !it.isNaN() }
                trackPoint.hasSpeedAccuracy = location.hasSpeedAccuracy()
            }
            trackPoint
        }

        17 -> (value as ActiveOrder).order.status

        18 -> {
            val data = value as ActiveOrderData
            // The result is an empty Optional when the driver is not on an order, or is on one but
            // the order is null. The order id is returned only when both are present.
            if (data.isOnOrder) {
                val order = data.order
                if (order == null) Optional<String>(null) else Optional(order.id)
            } else {
                Optional<String>(null)
            }
        }

        // This is only a cast, and any other SheetState subtype throws ClassCastException.
        19 -> value as SheetState.SheetOrderIdChanged

        20 -> BottomSheetEvent.ScrollEnabledChange(value as Boolean)

        21 -> ViewState.Enabled(value as Boolean)

        22 -> (value as GetCountriesResponse).countries

        23 -> (value as ActiveOrderData).isOnOrder

        24 -> DiagnosticIssue.ROOTED_DEVICE

        // The throwable is wrapped as a paging load error, so a PagingSource can report failure as
        // a result instead of throwing.
        25 -> PagingSource.LoadResult.Error<Any, Any>(value as Throwable)

        26 -> (value as StatusResponse).needToShow

        // Conversion is delegated to the repository's mapCopyStatus.
        27 -> PartnersRepositoryImpl.mapCopyStatus(value as PartnerCopyStatus)

        28 -> {
            val optional = value as Optional<*>
            val action = optional.value
            // Only REGULAR checks are delayed. An empty Optional and every other check type are
            // emitted immediately.
            if (action != null && (action as PhotoCheckActionModel).type == CheckType.REGULAR) {
                // Emit one day (in ms) before the check's TTL runs out
                val delayMs = (optional.value as PhotoCheckActionModel).computeTtlInMs() - 86400000
                // The delay is the TTL minus one day. For example, a TTL of 90,000,000 ms gives a
                // delay of 3,600,000 ms, so the Optional is emitted one hour later.
                ObservableJust(optional).delay(delayMs, TimeUnit.MILLISECONDS)
            } else {
                ObservableJust(optional)
            }
        }

        else -> {
            // Kind 29 (errorToFailedState) and any kind without its own branch reach this point.
            // They log the throwable and map to FetchState.Failed. Input that is not a Throwable
            // fails the cast before anything is logged.
            Logger.error(value as Throwable)
            FetchState.Failed
        }
    }

    companion object {

        @JvmField
        val setTokenRobotType = ResultMapper(mapperKind = 1)

        @JvmField
        val assignOrderRobotType = ResultMapper(mapperKind = 2)

        @JvmField
        val urlsResponseToUrls = ResultMapper(mapperKind = 3)

        @JvmField
        val fontScaleStatus = ResultMapper(mapperKind = 4)

        @JvmField
        val errorToResult = ResultMapper(mapperKind = 5)

        @JvmField
        val overlayPermissionStatus = ResultMapper(mapperKind = 6)

        @JvmField
        val changedOrder = ResultMapper(mapperKind = 7)

        @JvmField
        val belriNexInfo = ResultMapper(mapperKind = 8)

        @JvmField
        val preOrderId = ResultMapper(mapperKind = 9)

        @JvmField
        val robotOnState = ResultMapper(mapperKind = 10)

        @JvmField
        val isBelriNex = ResultMapper(mapperKind = 11)

        @JvmField
        val identity = ResultMapper(mapperKind = 12)

        @JvmField
        val robotTypeOf = ResultMapper(mapperKind = 13)

        @JvmField
        val destinationAddress = ResultMapper(mapperKind = 14)

        @JvmField
        val activeOrderRoutes = ResultMapper(mapperKind = 15)

        @JvmField
        val locationToTrackPoint = ResultMapper(mapperKind = 16)

        @JvmField
        val activeOrderStatus = ResultMapper(mapperKind = 17)

        @JvmField
        val optionalOrderId = ResultMapper(mapperKind = 18)

        @JvmField
        val castToSubtype = ResultMapper(mapperKind = 19)

        @JvmField
        val booleanToSheetEvent = ResultMapper(mapperKind = 20)

        @JvmField
        val booleanToState = ResultMapper(mapperKind = 21)

        @JvmField
        val countriesOf = ResultMapper(mapperKind = 22)

        @JvmField
        val activeOrderState = ResultMapper(mapperKind = 23)

        @JvmField
        val rootedDeviceStatus = ResultMapper(mapperKind = 24)

        @JvmField
        val errorToFailure = ResultMapper(mapperKind = 25)

        @JvmField
        val feedbackStatus = ResultMapper(mapperKind = 26)

        @JvmField
        val toCopyResult = ResultMapper(mapperKind = 27)

        @JvmField
        val photoCheckTtlDelay = ResultMapper(mapperKind = 28)

        /**
         * Kind 29 has no branch of its own and is handled by else, so it logs the error and yields
         * FetchState.Failed.
         */
        @JvmField
        val errorToFailedState = ResultMapper(mapperKind = 29)
    }
}
