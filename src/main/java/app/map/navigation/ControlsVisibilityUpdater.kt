/*
 * Shows or hides the navigation controls with animations. It restarts the side animator over the
 * clickable views, then the route and alerts button animators when view-model state allows, and
 * finally animates start-margin changes on the maneuver and traffic sign views. Each animator is
 * cancelled before it is replaced, so an earlier animation does not keep running alongside the new
 * one.
 */
package app.map.navigation

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import logging.Logger2
import util.MathUtils

class ControlsVisibilityUpdater(val mapFragment: NavigationControlsFragment) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        with(mapFragment) {
            Logger2.AppLogger.log("updateControlsVisibility $isVisible")
            sideAnimator?.cancel()
            sideAnimator = createVisibilityAnimator(isVisible, clickableViews).apply { start() }
            routeButtonLayout?.apply {
                // While the warning state is HiddenFab the route button is left untouched.
                if (routeControlViewModel.warningState.value == FabState.HiddenFab) return@apply
                fadeAnimator?.cancel()
                fadeAnimator = createVisibilityAnimator(isVisible, MathUtils.wrapInList(this)).apply { start() }
            }
            alertsImageView?.apply {
                // Only animate the alerts button while it is meant to be shown
                if (viewsPropertiesViewModel.selectedAddress.value?.isVisible != true) return@apply
                animator?.cancel()
                animator = createVisibilityAnimator(isVisible, MathUtils.wrapInList(this)).apply { start() }
            }
            // The delayed transition must begin before the margin changes below so that they
            // animate over 300 ms.
            rootLayout?.apply { TransitionManager.beginDelayedTransition(this, AutoTransition().apply { duration = 300L }) }
            applyStartMargin(maneuverInstructionView, isVisible)
            applyStartMargin(trafficSignWarningView, isVisible)
        }
    }
}
