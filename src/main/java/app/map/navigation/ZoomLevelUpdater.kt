/*
 * Forwards each bottom margin value to the fragment's applyBottomMargin.
 */
package app.map.navigation

class ZoomLevelUpdater(val mapFragment: NavigationControlsFragment) :
    (Int) -> Unit {
    override fun invoke(bottomMargin: Int) {
        mapFragment.applyBottomMargin(bottomMargin)
    }
}
