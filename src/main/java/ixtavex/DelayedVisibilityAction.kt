/*
 * Posts a VisibilityRunnable for the fragment, flag and view: true runs with no delay, false runs
 * only after 100 ms.
 */
package ixtavex

import android.view.View
import app.ui.visibility.VisibilityRunnable

internal class DelayedVisibilityAction(
    private val view: View,
    private val fragment: IxtaVexFragment
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        val delay = if (isVisible) 0L else VISIBILITY_DELAY
        view.postDelayed(VisibilityRunnable(fragment, isVisible, view), delay)
    }

    companion object {
        private const val VISIBILITY_DELAY = 100L
    }
}
