/*
 * Delivers a view's system window insets to a callback as ContainerPadding so the layout can draw
 * edge to edge. On API 30 and above it stops the decor fitting system windows, makes the status
 * bar transparent and leaves inset handling to a WindowInsetsListener built with this helper.
 * Below API 30 it sets adjustResize and builds the padding itself, adding extraBottom and
 * remembering the bottom inset in lastInset.
 */
package app.insets

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.sheet2.applyWindowInsets

class EdgeToEdgeHelper {

    var lastInset = 0
    var extraBottom = 0

    var onInsetsChanged: (ContainerPadding) -> Unit = {}

    /**
     * Swaps in a no-op callback so a detached screen stops getting insets, and drops any extra
     * bottom padding.
     */
    fun clearListener() {
        onInsetsChanged = {}
        extraBottom = 0
    }

    fun attach(activity: Activity, view: View, callback: (ContainerPadding) -> Unit) {
        onInsetsChanged = callback

        if (Build.VERSION.SDK_INT >= 30) {
            val window = activity.window
            window.setDecorFitsSystemWindows(false)
            window.statusBarColor = Color.TRANSPARENT
            view.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
        } else {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            view.applyWindowInsets { _, insets, _ ->
                onInsetsChanged.invoke(
                    ContainerPadding(
                        insets.systemWindowInsetLeft,
                        insets.systemWindowInsetTop,
                        insets.systemWindowInsetRight,
                        insets.systemWindowInsetBottom,
                        extraBottom
                    )
                )
                // Set after the callback runs, so during the callback lastInset still holds the
                // previous bottom inset.
                lastInset = insets.systemWindowInsetBottom
                insets
            }
        }
    }

}
