package app.map.navigation

import t11.Logger2
import util.MathUtils

class ControlsVisibilityUpdater(val mapFragment: NavigationControlsFragment) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        with(mapFragment) {
            Logger2.AppLogger.log("updateControlsVisibility $isVisible")
            // Each running animator is cancelled before its replacement starts, so two animations
            // never drive the same views.
            sideAnimator?.cancel()
            sideAnimator = createVisibilityAnimator(isVisible, showAndHideAnimatedViews).apply { start() }
            routeButtonLayout?.apply {
                // While the FAB is hidden, the route button is left unanimated.
                if (routeControlViewModel.warningState.value == RouteControlState.HiddenFab) return@apply
                fadeAnimator?.cancel()
                fadeAnimator = createVisibilityAnimator(isVisible, MathUtils.wrapInList(this)).apply { start() }
            }
            alertsImageView?.apply {
                // Only animate the alerts button while it is meant to be shown
                if (viewsPropertiesViewModel.selectedAddress.value?.visible != true) return@apply
                animator?.cancel()
                animator = createVisibilityAnimator(isVisible, MathUtils.wrapInList(this)).apply { start() }
            }
            rootLayout?.apply { a5.u_2.a(this, a5.b_2().apply { c_4 = 300L }) }
            // Both start margins follow the same visibility flag as the side controls.
            applyStartMargin(maneuverInstructionView, isVisible)
            applyStartMargin(trafficSignWarningView, isVisible)
        }
    }
}
