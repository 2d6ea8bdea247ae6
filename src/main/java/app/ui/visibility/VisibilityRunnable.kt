package app.ui.visibility

import android.view.View
import ixtavex.IxtaVexFragment

/** Shows or hides the progress in the welcome screen's sign-in button; skipped once view is no longer the screen's. */
class VisibilityRunnable(
    private val fragment: IxtaVexFragment,
    private val isVisible: Boolean,
    private val view: View
) : Runnable {
    override fun run() {
        if (fragment.view !== view) return
        fragment.signButton?.apply {
            showProgress = isVisible
            updateProgress()
        }
    }
}
