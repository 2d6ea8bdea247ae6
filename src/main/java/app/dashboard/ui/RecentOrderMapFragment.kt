/*
 * Shows a recent order's route on a small map that is slid and clipped over a screen rectangle,
 * and hides it with a transition on back press or the back button. In onViewCreated, a feature
 * flag picks the child map: either a factory-made MapView2 given a RouteRenderAction built from
 * this fragment, or a SupportMapFragment whose onMapReady draws with RouteMapRenderer. Both read
 * the route from the ARG_ROUTE_DATA argument. isShown survives recreation and drives the view's
 * visibility and whether the back callback is enabled.
 */
package app.dashboard.ui

import androidx.transition.ChangeClipBounds
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.webview.FragmentProvider as BottomSheetManager
import app.dashboard.di2.DashboardDependencies
import app.navigation5.ActivityResultHandler as InjectedDependency
import app.feature.di.MapComponentProvider
import app.feature.di.MapDependencies
import app.feature.di.MapFeatureFactory
import app.feature.di.MapInjector
import app.features4.FeatureFlags
import app.ui.Size2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import javax.inject.Inject
import map.route.EmptyRouteListener
import map.route.RouteMarkers
import map.route.RouteRenderAction
import map.route.RouteRenderer
import mapview.MapView2
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import t11.a_2

private const val ARG_ROUTE_DATA = "ARG_ROUTE_DATA"
private const val BUNDLE_IS_SHOWN = "BUNDLE_IS_SHOWN"

class RecentOrderMapFragment : Fragment(R.layout.dashboard_recent_order_details_map),
    OnMapReadyCallback, RouteRenderer {

    /**
     * Set true by positionMapAt, set false by MapHideTransitionListener when the hide ends, and
     * saved in onSaveInstanceState.
     */
    @JvmField var isShown: Boolean = false
    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var detailsMapFactory: BottomSheetManager

    @Inject
    lateinit var dependency: InjectedDependency

    /**
     * Assigned only in renderRoute, so on the SupportMapFragment path it stays null and
     * positionMapAt fits no camera.
     */
    private var contentMapView: MapView2? = null
    private var googleMap: GoogleMap? = null

    /**
     * Starts disabled. onViewCreated enables it only when restoring a shown state, and
     * hideWithTransition disables it before animating.
     */
    val backPressCallback = BackPressCallback()

    override fun onAttach(context: Context) {
        val applicationContext = requireActivity().applicationContext
        val dashboardComponent = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .resolve(DashboardDependencies::class.java, MapComponentProvider(applicationContext))
        val mapDependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationDependency as MapDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .resolve(MapInjector::class.java, MapFeatureFactory(dashboardComponent, mapDependencies))
            .injectMarkerOverlay(this)
        super.onAttach(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BUNDLE_IS_SHOWN, isShown)
    }

    /**
     * Drops the listener and map references so nothing holds the map after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        googleMap?.setOnMapClickListener(null)
        googleMap = null
        contentMapView = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // each new view adds the same instance once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isShown = savedInstanceState?.getBoolean(BUNDLE_IS_SHOWN) ?: false
        view.findViewById<View>(R.id.backButton)?.setOnClickListener { hideWithTransition() }

        // An existing child under the tag means the fragment is being recreated, so visibility and
        // the back callback follow the restored isShown. A new child leaves the layout's
        // visibility as it is.
        val mapFragmentWithTag = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)
        val mapFragment = mapFragmentWithTag as? SupportMapFragment

        if (features.recentOrderAbstractMap.value) {
            if (mapFragment == null) {
                val mapFragmentNew = detailsMapFactory.createFragment()
                (mapFragmentNew as? MapView2)?.apply {
                    setDismissListener(RouteRenderAction(this@RecentOrderMapFragment, this))
                    setViewListener(EmptyRouteListener())
                }
                childFragmentManager.commit { add(R.id.mapFragmentHolder, mapFragmentNew, MAP_FRAGMENT_TAG) }
            } else {
                view.isVisible = isShown
                backPressCallback.isEnabled = isShown
                (mapFragment as? MapView2)?.apply {
                    setDismissListener(RouteRenderAction(this@RecentOrderMapFragment, this))
                    setViewListener(EmptyRouteListener())
                }
            }
        } else {
            if (mapFragment == null) {
                childFragmentManager.commit {
                    add(R.id.mapFragmentHolder, SupportMapFragment().apply { getMapAsync(this@RecentOrderMapFragment) }, MAP_FRAGMENT_TAG)
                }
            } else {
                view.isVisible = isShown
                backPressCallback.isEnabled = isShown
                // getMapAsync is needed again because onDestroyView cleared googleMap.
                mapFragment.getMapAsync(this)
            }
        }


    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Gestures are off, marker clicks are consumed and map clicks are ignored, so the map acts
        // as a static preview.
        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.setOnMarkerClickListener { true }
        googleMap.setOnMapClickListener(null)

        RouteMapRenderer(requireContext(), googleMap)
            .drawRoute(routeData)
    }

    override fun renderRoute(contentMapView: MapView2) {
        this.contentMapView = contentMapView
        // contentMapView is kept even when detached. requireView still throws if no view exists.
        val context = context ?: return
        contentMapView.setAllGesturesEnabled(false)
        RouteMarkers.drawRoute(routeData, Size2(requireView().measuredWidth, requireView().measuredHeight), context, contentMapView)
    }

    fun positionMapAt(bounds: Rect) {
        val container = view as ViewGroup
        container.isVisible = true
        isShown = true

        val containerBounds = Rect()
        container.getGlobalVisibleRect(containerBounds)

        val containerCenterY = (container.top + container.bottom) / 2
        val mapHalfHeight = resources.getDimensionPixelSize(R.dimen.dashboard_map_height) / 2
        val mapCenterY = containerBounds.centerY()
        val left = bounds.left
        val right = bounds.right
        // Moves the map's top edge, at its global centre minus half the map height, onto
        // bounds.top. For example, with dashboard_map_height 200, a global centre Y of 600 and
        // bounds.top 300, the offset is 300 - 500 = -200.
        container.translationY = bounds.top.toFloat() - (mapCenterY - mapHalfHeight)
        // Clips to bounds' horizontal span and to a band one map height tall around the
        // container's centre. For example, top 0 and bottom 1200 give a band from 500 to 700.
        container.clipBounds = Rect(left, containerCenterY - mapHalfHeight, right, containerCenterY + mapHalfHeight)

        contentMapView?.let {
            val boundsSize = Size2(bounds.width(), bounds.height())
            RouteMarkers.fitRouteCamera(routeData, boundsSize, it)
        }
    }

    /**
     * Targets the global rectangle of mapContainer, looked up in the fragment view's parent.
     */
    fun hideWithTransition() {
        backPressCallback.isEnabled = false

        val parent = requireView().parent as ViewGroup
        val bounds = Rect()
        val container = parent.findViewById<View>(R.id.mapContainer)
        container.getGlobalVisibleRect(bounds)

        val mapView = view
        if (mapView == null) {
            a_2.a.t("Некорректный вызов метода: view = null")
            return
        }

        val mapViewParent = mapView.parent as ViewGroup

        val transition = TransitionSet().apply {
            addTransition(ChangeClipBounds())
            addTransition(RouteRevealTransition(RouteRevealTransition.MODE_TRANSLATE))
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(MapHideTransitionListener(mapView, this@RecentOrderMapFragment))
        }

        // The transition must begin before positionMapAt changes translationY and clipBounds. That
        // way those changes animate over 300 ms, and the listener then hides the view and resets
        // isShown.
        TransitionManager.beginDelayedTransition(mapViewParent, transition)
        positionMapAt(bounds)
    }

    inner class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hideWithTransition()
        }
    }

    /**
     * Read from the arguments on every access. It throws FragmentArgumentMissingException when the
     * argument is missing or not a RouteData.
     */
    private val routeData: RouteData
        get() = requireArguments().get(ARG_ROUTE_DATA) as? RouteData
            ?: throw FragmentArgumentMissingException(ARG_ROUTE_DATA)

    companion object {
        // This one tag is used for both kinds of child map fragment.
        val MAP_FRAGMENT_TAG = SupportMapFragment::class.java.canonicalName
        val TAG = RecentOrderMapFragment::class.java.canonicalName
    }
}
