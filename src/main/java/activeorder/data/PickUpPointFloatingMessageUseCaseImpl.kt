/*
 * Produces pick-up point states for the active order, but only while the pick-up point floating
 * message toggle is on. Active order ids that pass StatusPredicates.IS_FLAG_B are unwrapped to
 * strings and passed to an EventConsumer built with this instance. They are then flat-mapped
 * through PickUpPointFunction. The instance keeps mutable request state and two last-seen order
 * ids, both seeded from KeyValueStorage, plus a distance threshold read from a feature toggle.
 */
package activeorder.data

import app.features.Feature
import activeorder.domain.GetActiveOrderObservableUseCase
import android.location.Location
import api.contract.StatusApi
import api.contract.TokenApi
import app.EventConsumer
import app.analytics5.EventSink
import app.common.Optional
import app.features4.FeatureFlags
import app.logging.AppLogger
import app.mappers.ResultMapper
import app.order3.PointsState
import app.permission2.PermissionRequest
import app.prefs.KeyValueStorage
import app.search.StatusPredicates
import driver.contracts.StringPredicate
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import lj.o_2
import location.api.LocationObservableProvider
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

class PickUpPointFloatingMessageUseCaseImpl(
    val getActiveOrderIdUseCase: TokenApi,
    @JvmField val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    @JvmField val lastLocationUseCase: LocationObservableProvider,
    val remoteConfigRepository: StringPredicate,
    val analyticsTracker: EventSink,
    @JvmField val preferencesStorage: KeyValueStorage,
    val featureToggles: FeatureFlags
) : StatusApi {

    /**
     * The permission list comes from a dialog request built once at construction, with a fresh
     * random request id and the FULL rationale type.
     */
    val requiredPermissions: List<String> = PermissionRequest.DialogRequest(
        requestId = UUID.randomUUID().toString(),
        rationaleDialogType = PermissionRequest.DialogRequest.RationaleDialogType.FULL
    ).permissionsToCheck
    /**
     * The threshold is read once at construction, so later changes to the toggle's value do not
     * reach this instance.
     */
    @JvmField val minDistanceMeters = featureToggles.pickUpPointFloatingMessageDistance.value.toDouble()
    /**
     * This is a plain var, unlike the two order-id fields, which are AtomicReferences.
     */
    var isRequestInProgress = false
    /**
     * Starts as the stored pick-up point order id, or null when nothing non-empty is stored.
     */
    @JvmField var lastRequestedOrderId = AtomicReference(getPickUpPointOrderId())
    /**
     * An empty stored string becomes null, so a missing key and an empty value look the same.
     */
    @JvmField var lastReceivedCoordinateOrderId = AtomicReference(
        preferencesStorage.resolve("PickUpPointFloatingMessageLastReceivedCoordinateOrderId", "")
            .ifEmpty { null }
    )

    /**
     * The stored value is read with an empty default, and an empty result is turned into null.
     */
    fun getPickUpPointOrderId(): String? {
        return preferencesStorage.resolve("PickUpPointFloatingMessageOrderId", "").ifEmpty { null }
    }

    /** The floating message's events follow the pick-up point message's own toggle. */
    override fun messageEventsToggle(): Feature<Boolean> = featureToggles.pickUpPointFloatingMessageEnabled

    override fun fetchStatus(): o_2<PointsState> {
        // The toggle is checked once per call. When it is off, the returned stream completes with
        // no items, and turning the toggle on later does not change streams already returned.
        return if (featureToggles.pickUpPointFloatingMessageEnabled.value) {
            o_2.of(getActiveOrderIdUseCase.observeActiveOrderId()
                .filter(StatusPredicates.IS_FLAG_B)
                .map(ResultMapper.GET_STRING_VALUE as Function<Optional<String>, String>)
                .doOnNext(EventConsumer(this))
                .flatMap(PickUpPointFunction(this, 0) as Function<String, ObservableSource<PointsState>>, false, Int.MAX_VALUE))
        } else {
            o_2.of(Observable.empty())
        }
    }

    /**
     * An extension on Location that logs each distance at debug level and then returns it in
     * meters.
     */
    fun Location.distanceBetween(destination: Location): Float {
        val distance = distanceTo(destination)
        AppLogger.debug("distance: $distance")
        return distance
    }
}
