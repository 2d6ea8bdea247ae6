/*
 * One-shot insets listener. On the first insets it gets, it unregisters itself from the view and
 * removes that view from the button's window manager. It then passes the four system window insets
 * to the callback as a ContainerPadding.
 */
package map.widget

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.insets.ContainerPadding

internal class InsetsApplier(
    private val view: View,
    private val controller: FloatingDriverButton,
    private val onInsetsChanged: (ContainerPadding) -> Unit
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {

    override fun invoke(view: View, insets: WindowInsetsCompat, context: Rect): WindowInsetsCompat {
        // Unregistering first stops later inset dispatches from removing the view again.
        ViewCompat.setOnApplyWindowInsetsListener(this.view, null)
        controller.windowManager.removeView(this.view)
        onInsetsChanged(
            ContainerPadding(
                leftPadding = insets.systemWindowInsetLeft,
                topPadding = insets.systemWindowInsetTop,
                rightPadding = insets.systemWindowInsetRight,
                bottomPadding = insets.systemWindowInsetBottom
            )
        )
        // Returned unconsumed, so other handlers still see them.
        return insets
    }
}
