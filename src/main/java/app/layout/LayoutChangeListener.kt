package app.layout

import android.view.View
import app.listeners.FeatureAction
import app.statusinfo.StatusInfoFragment
import app.ui.margin.MarginChange

/**
 * Keeps the hosts' margin in step with the status strip's real height: the fragment adds and
 * removes 48 dp when a status shows or goes, and each later change of the container's height while
 * a status shows (the top window inset, a taller item) is handed on as the difference.
 */
class LayoutChangeListener(private val fragment: StatusInfoFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val height = bottom - top
        val oldHeight = oldBottom - oldTop
        // A strip that appears or goes (height 0 on one side) is the fragment's own 48 dp change.
        if (height == 0 || oldHeight == 0 || height == oldHeight) return
        val action = if (height > oldHeight) {
            FeatureAction.AddMargin(MarginChange.AdditionMargin(height - oldHeight))
        } else {
            FeatureAction.RemoveMargin(MarginChange.RemovingMargin(oldHeight - height))
        }
        fragment.featureMediator.onResult(action)
    }
}
