/*
 * Expands the route map from its place in the details layout. It measures the on-screen rect of
 * the map container, has the route fragment place its map at that rect and turn on its back press
 * callback, then animates the map view's clip and translation inside its parent. If the route
 * fragment or its view is missing, a message goes to a_2.a.t and nothing further happens.
 */
package app.dashboard.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.transition.ChangeClipBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import mapview.ActionListener
import ru.zennomex.driver.R
import t11.a_2

internal class MapCollapser(private val fragment: RecentOrderDetailsFragment) : ActionListener {

    override fun onAction() {
        val routeFragment = getRouteFragment() ?: return

        val mapContainer = fragment.requireView().findViewById<View>(R.id.mapContainer)

        val initialMapRect = Rect()
        mapContainer.getGlobalVisibleRect(initialMapRect)
        routeFragment.backPressCallback.isEnabled = true
        routeFragment.positionMapAt(initialMapRect)
        val mapView = routeFragment.view
        if (mapView == null) {
            a_2.a.t("Некорректный вызов метода: view = null")
            return
        }

        val rootLayout = mapView.parent as ViewGroup
        val startTransitions = TransitionSet()
        startTransitions.addTransition(ChangeClipBounds())
        startTransitions.addTransition(RouteRevealTransition(0))
        startTransitions.setDuration(300L)
        startTransitions.setInterpolator(AccelerateInterpolator())
        // beginDelayedTransition records the current state first, so the translationY and
        // clipBounds changes made right after it are animated over 300 ms; if they were set before
        // this call they would apply at once.
        TransitionManager.beginDelayedTransition(rootLayout, startTransitions.addListener(MapShowTransitionListener(routeFragment, mapView)))
        mapView.translationY = 0f
        mapView.clipBounds = Rect(0, 0, mapView.right, rootLayout.bottom)
    }

    private fun getRouteFragment(): RecentOrderMapFragment? =
        fragment.routeFragment
            ?: run {
                a_2.a.t("Отсутствует фрагмент с картой")
                null
            }
}
