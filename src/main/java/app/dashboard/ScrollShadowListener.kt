/*
 * Reacts to scroll direction events by changing view visibility. Scrolling up or down makes one of
 * two views visible, reaching the top makes a third invisible, and reaching the bottom changes
 * nothing.
 */
package app.dashboard

import android.view.View
import app.driver.support.ScrollDirectionListener

class ScrollShadowListener(
    private val hiddenView: View,
    private val visibleOnStart: View,
    private val visibleOnEnd: View
) : ScrollDirectionListener() {

    override fun onScrollUp() {
        visibleOnStart.visibility = View.VISIBLE
    }

    override fun onScrollDown() {
        visibleOnEnd.visibility = View.VISIBLE
    }

    override fun onReachedTop() {
        hiddenView.visibility = View.INVISIBLE
    }

    override fun onReachedBottom() {
    }
}
