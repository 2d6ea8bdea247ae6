/*
 * Hides the soft keyboard, either for a given view or for whichever view holds focus in an
 * activity. JvmName exposes these functions to Java as KeyboardUtils.
 */
@file:JvmName("KeyboardUtils")

package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(view: View, context: Context) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity?.hideKeyboardWhenFocused() {
    // A null activity, no focused view or no input service ends the call quietly.
    if (this == null) return
    val focusedView = currentFocus ?: return
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    val runnable = KeyboardRunnable(inputMethodManager, focusedView, 0)
    focusedView.post(runnable)
}
