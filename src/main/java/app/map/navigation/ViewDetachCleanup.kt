/*
 * On detach, unregisters itself from its view and removes the fragment's pending update runnable,
 * so the runnable does not fire after detachment.
 */
package app.map.navigation

import android.view.View

class ViewDetachCleanup(
    val view: View,
    val mapFragment: NavigationControlsFragment
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        view.removeCallbacks(mapFragment.updateRunnable)
    }
}
