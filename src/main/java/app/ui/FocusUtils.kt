/*
 * Keyboard and focus helpers for a view. Showing the keyboard goes through requestFocus, which
 * acts at once if the window has focus and otherwise registers a one-shot window-focus listener.
 * Hiding posts a FocusRunnable of kind 0 to the view's queue. The FocusUtils object forwards to
 * these top-level functions so that Java can call them as static methods.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Запрашивает фокус и показывает клавиатуру
 */
fun showKeyboard(view: View) {
    requestFocus(view, true)
}

fun hideKeyboard(view: View) {
    // Kind 0 picks FocusRunnable's hide branch, and posting it makes it run after work already
    // queued on the view.
    view.post(FocusRunnable(view, 0))
}

/** The two above as the address and document sheets call them, on the view. */
fun View.openKeyboard() = showKeyboard(this)

fun View.hideKeyboardLater() = hideKeyboard(this)

fun requestFocus(view: View, softInputShouldBeShown: Boolean) {
    view.requestFocus()
    // If the window lacks focus, the keyboard change waits until the window first gains focus.
    if (view.hasWindowFocus()) {
        showOrHideKeyboard(view, softInputShouldBeShown)
    } else view.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {

        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                showOrHideKeyboard(view, softInputShouldBeShown)
                // The listener removes itself after the first gain of focus, so the keyboard
                // action runs once. A loss of focus leaves it registered.
                view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            }
        }
    })
}

fun requestFocusWithoutKeyboard(view: View) {
    requestFocus(view, false)
}

private fun showOrHideKeyboard(view: View, show: Boolean) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } else if (view.isFocused) {
        view.post { inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0) }
    }
}

/** The helpers above as their callers name them: FocusUtils.showKeyboard(view) and so on. */
object FocusUtils {
    @JvmStatic fun showKeyboard(view: View) = app.ui.showKeyboard(view)
    @JvmStatic fun hideKeyboard(view: View) = app.ui.hideKeyboard(view)
    @JvmStatic fun requestFocus(view: View, softInputShouldBeShown: Boolean) = app.ui.requestFocus(view, softInputShouldBeShown)
    @JvmStatic fun requestFocusWithoutKeyboard(view: View) = app.ui.requestFocusWithoutKeyboard(view)
}
