/*
 * For one order id, builds a MediatorLiveData of destination markers that is loaded once at the
 * start and again on each robot request address change. The load step prefers that address: when
 * set, it disposes any running use-case subscription and emits one marker at the point. When
 * absent, it starts the active-destination-markers use case unless the shared reference already
 * holds a live subscription.
 */
package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.map.marker.DestinationMarker
import app.map.marker.DestinationMarkerType
import app.map.marker.Marker as Marker2
import app.map.marker.OrderStatusLocationType
import kotlin.jvm.internal.Ref
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import app.order.model.AddressPoint

class LoadDestinationFunction(private val viewModel: ActiveOrderViewModel2, private val disposableRef: Ref.ObjectRef<nj.b_2?>) : (String
) -> LiveData<List<DestinationMarker>> {

    override fun invoke(orderId: String): LiveData<List<DestinationMarker>> {
        val result = MediatorLiveData<List<DestinationMarker>>()
        // Each address change reruns load for the same order id, so the markers follow the address
        // being set or cleared.
        result.addSource(viewModel.robotRequestRepository, object :
                Observer<AddressPoint?> {
            override fun onChanged(t: AddressPoint?) {
                load(viewModel, disposableRef, orderId, result)
            }
        })

        // Loads at once without waiting for the address source; a repeat call with no address
        // finds the live disposable and starts nothing new.
        load(viewModel, disposableRef, orderId, result)

        return result
    }

    companion object {

        fun load(viewModel: ActiveOrderViewModel2, disposableRef: Ref.ObjectRef<nj.b_2?>, orderId: String,
                 result: MediatorLiveData<List<DestinationMarker>>) {
            val addressLiveData = viewModel.robotRequestRepository
            val rrAddress = addressLiveData.value
            val disposable = disposableRef.element

            if (rrAddress == null) {
                // True when no disposable is held or the held one is disposed (null != false); a
                // live subscription is left running.
                if (disposable?.isDisposed != false) {
                    // Markers go through postValue because observeOn delivers them on the io
                    // scheduler, off the main thread.
                    val newDisposable: nj.b_2 = nj.b_2.of(viewModel.getActiveDestinationMarkersUseCase.execute(orderId)
                            .subscribeOn(viewModel.schedulerProvider.background())
                            .observeOn(viewModel.schedulerProvider.io())
                            .subscribe({ markers -> result.postValue(markers) }, ActiveOrderErrorConsumer(viewModel, 7),
                                    qj.a_2.c, qj.a_2.d))

                    viewModel.addDisposable(newDisposable)

                    // Stored in the shared ref so later loads see a live subscription and skip
                    // starting another.
                    disposableRef.element = newDisposable
                }
            } else {
                // A set address overrides the use case; once disposed, a later load with no
                // address sees isDisposed and subscribes again.
                disposable?.dispose()
                val geoPoint = GeoPoint2(rrAddress.latitude, rrAddress.longitude)
                val destinationMarker = DestinationMarker(Marker2(geoPoint = geoPoint),
                        DestinationMarkerType.DESTINATION_GEO_POINT,
                        OrderStatusLocationType.DESTINATION)
                // Uses setValue, which LiveData allows only on the main thread, so load must run
                // there whenever an address is present.
                result.value = listOf(destinationMarker)
            }
        }
    }

}
