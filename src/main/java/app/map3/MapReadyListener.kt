/*
 * Sets up the Google map once it is ready and hands it to the fragment. The map is stored on the
 * fragment first, then the built-in controls, zoom cap, marker and camera listeners and a day or
 * night style are applied, and the Google watermark is moved. After that the fragment's view is
 * released and the map is passed to mapReadyEvent. Finally, mapReadyEvent is paired with
 * paddingSource so that each padding value is applied to the map and followed by a map state
 * notification.
 */
package app.map3

import android.view.View
import android.widget.RelativeLayout
import app.livedata.zip
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import livedata.observeData
import ru.zennomex.driver.R

internal class MapReadyListener(private val fragment: GoogleMapFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.googleMap = googleMap

        with(googleMap.uiSettings) {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isIndoorLevelPickerEnabled = false
        }

        googleMap.isBuildingsEnabled = true
        googleMap.setMaxZoomPreference(fragment.safeZoomLimit)
        // Each listener class is registered twice, once with argument 0 and once with 1, so the
        // integer is what tells the two instances of a class apart.
        googleMap.setOnMarkerClickListener(MarkerCameraListener(fragment, 0))
        googleMap.setOnCameraMoveStartedListener(CameraMoveListener(fragment, 0))
        googleMap.setOnCameraMoveListener(MarkerCameraListener(fragment, 1))
        googleMap.setOnCameraIdleListener(CameraMoveListener(fragment, 1))

        // The night style is chosen whenever the fragment reports isTabletLayout; otherwise the
        // day style is loaded from raw resources.
        val nightMode = fragment.isTabletLayout
        t11.a_2.a.a("getThemeResourceId: nightMode: $nightMode")
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                fragment.requireActivity(),
                if (nightMode) {
                    R.raw.map_night_simplified_style
                } else {
                    R.raw.map_day_simplified_style
                }
            )
        )

        // Move the Google logo to the top end corner of the map
        val googleWatermark: View = fragment.mapView!!.findViewWithTag("GoogleWatermark")
        // mapView must be non-null here, and the watermark's parent must give it RelativeLayout
        // params, or these lines throw.
        val layoutParams = googleWatermark.layoutParams as RelativeLayout.LayoutParams

        with(layoutParams) {
            // Passing 0 clears the left, start and bottom anchors; if they were left in place
            // alongside the new top rule, the view would be pinned to both top and bottom.
            addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        }

        // Reassigning the params makes the view apply the changed rules.
        googleWatermark.layoutParams = layoutParams
        fragment.releaseView()

        fragment.mapReadyEvent.k(fragment.googleMap)

        // The observer is bound to viewLifecycleOwner, so padding updates stop once the fragment's
        // view is destroyed.
        fragment.mapReadyEvent.zip(fragment.paddingSource).observeData(fragment.viewLifecycleOwner) { (googleMap, paddingData) ->
            t11.a_2.a.a("paddingData: $paddingData")

            googleMap.setPadding(
                paddingData.leftPadding,
                paddingData.topPadding,
                paddingData.rightPadding,
                paddingData.bottomPadding
            )
            fragment.notifyMapStateChanged(fragment.mapState)
        }
    }
}
