package app.dashboard.ui

import a5.w_2
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import mapview.ActionListener
import ru.zennomex.driver.R
import t11.a_2

/**
 * Collapses the route map back into this screen's map container: it places the map over the
 * container's on-screen rect, then animates it over 300 ms.
 */
internal class MapCollapser(private val fragment: RecentOrderDetailsFragment) : ActionListener {

    override fun onAction() {
        // If the route fragment is absent, the absence is logged and nothing changes.
        val routeFragment = getRouteFragment() ?: return

        val mapContainer = fragment.requireView().findViewById<View>(R.id.mapContainer)

        val initialMapRect = Rect()
        // The container's rect is read before the map is moved, so the map starts exactly over the
        // container.
        mapContainer.getGlobalVisibleRect(initialMapRect)
        routeFragment.backPressCallback.enabled = true
        routeFragment.positionMapAt(initialMapRect)
        val mapView = routeFragment.view
        // By this point the back-press callback is already enabled and the map positioned, even if
        // the view is null and the method returns here.
        if (mapView == null) {
            a_2.a.t("Некорректный вызов метода: view = null")
            return
        }

        val rootLayout = mapView.parent as ViewGroup
        val startTransitions = w_2()
        startTransitions.Q(a5.c_2())
        startTransitions.Q(RouteRevealTransition(0))
        startTransitions.S(300L)
        startTransitions.T(AccelerateInterpolator())
        a5.u_2.a(rootLayout, startTransitions.P(MapShowTransitionListener(routeFragment, mapView)))
        // The translation and clip changes come after the transition call on rootLayout.
        mapView.translationY = 0f
        // The clip spans the map's width and reaches down to the bottom of rootLayout.
        mapView.clipBounds = Rect(0, 0, mapView.right, rootLayout.bottom)
    }

    private fun getRouteFragment(): RouteFragment? =
        fragment.routeFragment
            ?: run {
                a_2.a.t("Отсутствует фрагмент с картой")
                null
            }
}
