/*
 * Serves as a window-insets callback for the status fragment. On each insets pass it resizes both
 * of the fragment's top bars and returns the insets unconsumed.
 */
package app.statusinfo2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.sheet2.SheetDimens

// Stretches the top status bars by the top system window inset.
class StatusInfoInsetsApplier(
    private val fragment: StatusInfoTopErrorFragment
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {

    override fun invoke(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect
    ): WindowInsetsCompat {
        val layouts = listOf(
            fragment.locationProblemLayoutView,
            fragment.blockingLayoutView
        )
        layouts.forEach {
            val layout = requireNotNull(it)
            val layoutParams = layout.layoutParams as ViewGroup.LayoutParams
            // The new height is the top inset plus 48 dp: if 48 dp is 96 px and the inset is 24
            // px, the bar becomes 120 px. requireNotNull above throws if either bar is unset.
            layoutParams.height = insets.systemWindowInsetTop + SheetDimens.dpToPx(48)
            layout.layoutParams = layoutParams
        }
        return insets
    }
}
