/*
 * One-shot attach hook: on first attach it unregisters itself, then requests an inset pass for the
 * view.
 */
package app.sheet2

import android.view.View

class WindowInsetsAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        androidx.core.view.ViewCompat.requestApplyInsets(v)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
