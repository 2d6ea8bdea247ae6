/*
 * Deferred task that installs a ScrollShadowListener using one header shadow for all three roles.
 */
package app.dashboard

import android.view.View
import androidx.core.widget.NestedScrollView

class ScrollShadowRunnable(
    private val scrollView: View,
    private val headerShadow: View
) : Runnable {

    /**
     * scrollView must really be a NestedScrollView, or this cast throws ClassCastException.
     */
    override fun run() {
        (scrollView as NestedScrollView).setOnScrollChangeListener(
            ScrollShadowListener(
                hiddenView = headerShadow,
                visibleOnStart = headerShadow,
                visibleOnEnd = headerShadow
            )
        )
    }
}
