package app.chat.callbacks

import app.inject2.LogParams
import livedata.observeNotNull as observeNonNull
import app.livedata.copyLiveData
import mapview.BaseMapFragment
import mapview.DismissListener
import ru.zennomex.driver.R
import ru.zennomex.driver.map.MapFragment

/**
 * On onResult, subscribes the fragment to every map presenter stream, then notifies
 * mapReadyListener and logs a successful initialization.
 */
class MapObserversSubscriber(
    private val fragment: MapFragment,
    private val binding: BaseMapFragment<*, *>
) : DismissListener {

    override fun onResult() {
        with(fragment) {
            // All observers are bound to viewLifecycleOwner, so they stop with the fragment's view
            // rather than the fragment itself.
            mapPresenter.zoomLiveData.observe(viewLifecycleOwner, MapDataObserver(this, 0))
            mapPresenter.statusLiveData.observeNonNull(viewLifecycleOwner, LocationIconTypeHandler(this))
            mapPresenter.cameraStateLiveData.copyLiveData().observeNonNull(
                viewLifecycleOwner,
                CameraStateHandler(this)
            )
            mapPresenter.cameraStateStream.observeNonNull(
                viewLifecycleOwner,
                CameraStateForwarder(this)
            )
            // MapObserver and MapDataObserver each use the indices 0–6 exactly once here; keep
            // every class/index pair unique when adding a stream.
            mapPresenter.polylineStream.observe(viewLifecycleOwner, MapObserver(this, 2))
            mapPresenter.secondaryPolylineStream.observe(viewLifecycleOwner, MapDataObserver(this, 3))
            mapPresenter.polygonsStream.observe(viewLifecycleOwner, MapObserver(this, 3))
            mapPresenter.markersStream.observe(viewLifecycleOwner, MapDataObserver(this, 4))
            mapPresenter.riderMarkerStream.observe(viewLifecycleOwner, MapObserver(this, 4))
            mapPresenter.polygonStateLiveData.observe(viewLifecycleOwner, MapDataObserver(this, 5))
            mapPresenter.polygonWithMarkerLiveData.observe(viewLifecycleOwner, MapObserver(this, 5))
            mapPresenter.polygonWithLabelLiveData.observe(viewLifecycleOwner, MapDataObserver(this, 6))
            mapPresenter.markerPopupStream.observe(viewLifecycleOwner, MapObserver(this, 6))
            mapPresenter.locationStream.copyLiveData()
                .observe(viewLifecycleOwner, MapObserver(this, 0))
            mapPresenter.markersListStream.observe(viewLifecycleOwner, MapDataObserver(this, 1))
            mapPresenter.locationInfoStream.observe(viewLifecycleOwner, MapObserver(this, 1))
            mapPresenter.routePointsStream.observe(viewLifecycleOwner, MapDataObserver(this, 2))
            mapPresenter.markerAnimationLiveData.observeNonNull(
                viewLifecycleOwner,
                MarkerMoveHandler(this)
            )
            mapPresenter.markerStream.observeNonNull(
                viewLifecycleOwner,
                MarkerAnimationStarter(this)
            )
            mapPresenter.sourceStream.observeNonNull(
                viewLifecycleOwner,
                MapLocationForwarder(this)
            )
            mapPresenter.routeState.copyLiveData().observeNonNull(
                viewLifecycleOwner,
                MapLocationEventForwarder(this)
            )
            // Notified only after every observer above is attached.
            mapReadyListener?.onResult()
            // The analytics event records the map type and a success flag under
            // map_initialization_result.
            val params = LogParams()
            params.putString("MAP_TYPE", binding.mapType.analyticsValue())
            params.putBoolean("is_successful", true)
            supportLog.logEvent(R.string.map_initialization_result, params)
        }
    }

}
