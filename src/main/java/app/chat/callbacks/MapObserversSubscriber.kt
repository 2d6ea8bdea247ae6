/*
 * On its result callback, binds each view model stream the map fragment draws to an observer tied
 * to the fragment's view lifecycle. It then signals that the map is ready and logs a successful
 * initialization with the map type. The observers are this package's handler classes plus
 * MapObserver and MapDataObserver, which take the fragment and a small integer. Since
 * viewLifecycleOwner is read for every observer, onResult must run while the fragment's view
 * exists.
 */
package app.chat.callbacks

import app.inject2.LogParams
import livedata.observeNotNull as observeNonNull
import app.livedata.copyLiveData
import mapview.BaseMapFragment
import mapview.DismissListener
import ru.zennomex.driver.R
import ru.zennomex.driver.map.MapFragment

class MapObserversSubscriber(
    private val fragment: MapFragment,
    private val binding: BaseMapFragment<*, *>
) : DismissListener {

    override fun onResult() {
        with(fragment) {
            viewModel.zoomLiveData.observe(viewLifecycleOwner, MapDataObserver(this, 0))
            viewModel.statusLiveData.observeNonNull(viewLifecycleOwner, LocationIconTypeHandler(this))
            // Two observers receive camera states: this one sets the position and refreshes
            // markers, while cameraStateStream below only moves the camera.
            viewModel.cameraStateLiveData.copyLiveData().observeNonNull(
                viewLifecycleOwner,
                CameraStateHandler(this)
            )
            viewModel.cameraStateStream.observeNonNull(
                viewLifecycleOwner,
                CameraStateForwarder(this)
            )
            // The integer arguments run from 0 to 6, and each value appears exactly once with
            // MapObserver and once with MapDataObserver.
            viewModel.polylineStream.observe(viewLifecycleOwner, MapObserver(this, 2))
            viewModel.secondaryPolylineStream.observe(viewLifecycleOwner, MapDataObserver(this, 3))
            viewModel.polygonsStream.observe(viewLifecycleOwner, MapObserver(this, 3))
            viewModel.markersStream.observe(viewLifecycleOwner, MapDataObserver(this, 4))
            viewModel.riderMarkerStream.observe(viewLifecycleOwner, MapObserver(this, 4))
            viewModel.polygonStateLiveData.observe(viewLifecycleOwner, MapDataObserver(this, 5))
            viewModel.polygonWithMarkerLiveData.observe(viewLifecycleOwner, MapObserver(this, 5))
            viewModel.polygonWithLabelLiveData.observe(viewLifecycleOwner, MapDataObserver(this, 6))
            viewModel.markerPopupStream.observe(viewLifecycleOwner, MapObserver(this, 6))
            viewModel.markerActionStream.copyLiveData()
                .observe(viewLifecycleOwner, MapObserver(this, 0))
            viewModel.markersListStream.observe(viewLifecycleOwner, MapDataObserver(this, 1))
            viewModel.locationInfoStream.observe(viewLifecycleOwner, MapObserver(this, 1))
            viewModel.routePointsStream.observe(viewLifecycleOwner, MapDataObserver(this, 2))
            // Move data is applied only while the map is visible, whereas markerStream below
            // always restarts the marker animation.
            viewModel.markerAnimationLiveData.observeNonNull(
                viewLifecycleOwner,
                MarkerMoveHandler(this)
            )
            viewModel.markerStream.observeNonNull(
                viewLifecycleOwner,
                MarkerAnimationStarter(this)
            )
            viewModel.sourceStream.observeNonNull(
                viewLifecycleOwner,
                MapLocationForwarder(this)
            )
            viewModel.routeState.copyLiveData().observeNonNull(
                viewLifecycleOwner,
                MapLocationEventForwarder(this)
            )
            // The ready listener is called only after every observer is attached; if it is null,
            // nothing is called.
            mapReadyListener?.onResult()
            val params = LogParams()
            // The map type comes from the binding given at construction; the qualified this is
            // needed because inside with(fragment) a plain this means the fragment.
            params.putString("MAP_TYPE", this@MapObserversSubscriber.binding.getMapType().stringType)
            params.putBoolean("is_successful", true)
            supportLog.logEvent(R.string.map_initialization_result, params)
        }
    }

}
