/*
 * A Runnable posted to a view, which either hides the soft keyboard for the view's window or fades
 * the view to full opacity over 150 ms.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class FocusRunnable(
    private val view: View,
    private val kind: Int
)  : Runnable {

    override fun run() {
        // kind 0 hides the keyboard, any other value fades the view in
        if (kind == 0) {
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            // Only alpha is animated, so a view that is already fully opaque shows no change.
            view.animate()
                .alpha(1f)
                .setDuration(150)
                .start()
        }
    }
}
