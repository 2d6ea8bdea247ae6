package map.widget

import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

/** When the button stub has grown into the menu, the robot rows fade in. */
class SwitchingMenuListener(
    private val menu: SwitchingMenuWidget
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        TransitionManager.beginDelayedTransition(menu.menuView as ViewGroup, Fade())
        menu.robotViews.values.forEach { it.view.visibility = View.VISIBLE }
    }
}
