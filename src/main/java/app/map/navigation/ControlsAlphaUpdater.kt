/*
 * Applies alpha parameters to the fragment's root layout, using INVISIBLE rather than GONE when
 * hidden; nothing happens while the layout is null.
 */
package app.map.navigation

import android.view.View
import ui.sheet.AlphaParameters

class ControlsAlphaUpdater(val mapFragment: NavigationControlsFragment) :
    (AlphaParameters) -> Unit {
    override fun invoke(alphaParameters: AlphaParameters) {
        mapFragment.rootLayout?.apply {
            visibility = if (alphaParameters.visible) View.VISIBLE else View.INVISIBLE
            alpha = alphaParameters.alpha
        }
    }
}
