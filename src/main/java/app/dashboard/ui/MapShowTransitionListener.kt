/*
 * When a show transition ends, gives the target view the primary background colour, resolved
 * through the fragment's context, which must still be attached. MapHideTransitionListener clears
 * it again.
 */
package app.dashboard.ui

import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import orderfilter.ColorResources
import ru.zennomex.driver.R

class MapShowTransitionListener(
    val fragment: RecentOrderMapFragment,
    val target: View
) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        target.setBackgroundColor(ColorResources.getColor(fragment.requireContext(), R.color.wilhelm_bg_primary))
    }
}
