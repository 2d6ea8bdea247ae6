/*
 * Decides how the navigation floating button and its target view look. Each state object applies
 * itself to the button, the target view and the alpha parameters it is given.
 */
package app.map.navigation

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor
import ru.zennomex.driver.wilhelm.design.system.buttons.FloatingActionButtonView
import ui.sheet.AlphaParameters

sealed class FabState {

    abstract fun applyTo(fab: FloatingActionButtonView, target: View, params: AlphaParameters)

    object HiddenFab : FabState() {
        override fun applyTo(fab: FloatingActionButtonView, target: View, params: AlphaParameters) {
            // HiddenFab only sets the target to GONE and leaves the button style unchanged, so a
            // style set earlier by VisibleFab stays on the button.
            target.visibility = View.GONE
        }
    }

    object VisibleFab : FabState() {
        override fun applyTo(fab: FloatingActionButtonView, target: View, params: AlphaParameters) {
            fab.setStyle(
                iconRes = R.drawable.ic_navigator_route,
                tint = ContextCompat.getColor(fab.context, R.color.wilhelm_icons_primary_1),
                style = ButtonColor.FAB_NAVI
            )
            // Alpha and visibility are both copied from params, so the target can end up visible
            // with zero alpha.
            target.alpha = params.alpha
            target.isVisible = params.visible
        }
    }
}
