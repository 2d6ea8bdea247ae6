package app.sheet2

import android.view.View

class WindowInsetsAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removed first, so the call below runs on the first attach only.
        v.removeOnAttachStateChangeListener(this)
        v3.x_2.h_2.c(v)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
