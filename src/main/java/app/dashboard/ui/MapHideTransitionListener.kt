/*
 * When the hide transition ends, makes the map view invisible, resets its translation and
 * background, and marks the fragment as not shown. This undoes what positionMapAt and
 * MapShowTransitionListener set.
 */
package app.dashboard.ui

import android.view.View
import androidx.core.view.isInvisible
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class MapHideTransitionListener(
    val target: View,
    val fragment: RecentOrderMapFragment
) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        target.isInvisible = true
        target.translationY = 0f
        fragment.isShown = false
        target.background = null
    }
}
