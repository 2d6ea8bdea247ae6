package activeorder.data

import activeorder.domain.GetActiveOrderObservableUseCase
import android.location.Location
import api.contract.StatusApi
import api.contract.TokenApi
import app.analytics5.EventSink
import app.features4.FeatureFlags
import app.logging.AppLogger
import app.mappers.OptionalMappers
import app.order3.PointsState
import app.permission2.PermissionFlow
import app.permission2.PermissionRequest
import app.pickup.PickUpPointOrderConsumer
import app.prefs.KeyValueStorage
import app.search.StatusPredicates
import driver.contracts.StringPredicate
import io.reactivex.Observable
import location.api.LocationObservableProvider
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

class PickUpPointFloatingMessageUseCaseImpl(
    val getActiveOrderIdUseCase: TokenApi,
    val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    val lastLocationUseCase: LocationObservableProvider,
    val remoteConfigRepository: StringPredicate,
    val analyticsTracker: EventSink,
    val preferencesStorage: KeyValueStorage,
    val featureToggles: FeatureFlags
) : StatusApi {

    /**
     * A fresh request id is generated for each instance, and only its permissions list is kept.
     */
    val requiredPermissions: List<String> = PermissionRequest.Geolocation(
        requestId = UUID.randomUUID().toString(),
        currentStep = PermissionFlow.Step.INITIAL,
        rationaleDialogType = PermissionRequest.Geolocation.RationaleDialogType.FULL
    ).permissions
    /**
     * Read once at construction, so later toggle changes are not seen by this instance.
     */
    val minDistanceMeters = featureToggles.pickUpPointFloatingMessageDistance.value.toDouble()
    var isRequestInProgress = false
    /**
     * Restored from preferences at construction; an empty stored value becomes null.
     */
    var lastRequestedOrderId = AtomicReference(getPickUpPointOrderId())
    var lastReceivedCoordinateOrderId = AtomicReference(
        preferencesStorage.resolve("PickUpPointFloatingMessageLastReceivedCoordinateOrderId", "")
            .ifEmpty { null }
    )

    fun getPickUpPointOrderId(): String? {
        // An empty string and a missing key both read as null.
        return preferencesStorage.resolve("PickUpPointFloatingMessageOrderId", "").ifEmpty { null }
    }

    override fun fetchStatus(): Observable<PointsState> {
        // The toggle is checked on each call, unlike minDistanceMeters, which is fixed at
        // construction.
        return if (featureToggles.pickUpPointFloatingMessageEnabled.value) {
            // flatMap runs the inner streams for each order id concurrently without a limit, and
            // with delayErrors false an inner error ends the whole stream at once.
            getActiveOrderIdUseCase.fetchToken()
                .filter(StatusPredicates.IS_FLAG_B)
                .map(OptionalMappers.VALUE)
                .doOnNext(PickUpPointOrderConsumer(this))
                .flatMap(PickUpPointStateFunction(this, 0), false, Int.MAX_VALUE)
        } else {
            // When disabled, the stream completes immediately without emitting any state.
            Observable.empty()
        }
    }

    /**
     * Every computed distance is logged at debug level before it is returned.
     */
    fun Location.distanceBetween(destination: Location): Float {
        val distance = distanceTo(destination)
        AppLogger.debug("distance: $distance")
        return distance
    }
}
