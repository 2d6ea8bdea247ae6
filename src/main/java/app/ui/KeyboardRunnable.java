/*
 * Performs one soft-keyboard action for a view, chosen by the action code. Action 1 restarts input
 * and then posts a second runnable with action 2 to the view, so the keyboard is shown on a later
 * turn of the view's message queue, after the restart.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.bottomsheet.BottomSheetFragment;

public final class KeyboardRunnable implements Runnable {
    // 0 hides the keyboard, 1 restarts input and then shows it, 2 and 3 show it, anything else uses the bottom sheet helper
    public final int action;
    public final InputMethodManager inputMethodManager;
    public final View view;

    public KeyboardRunnable(InputMethodManager inputMethodManager, View view, int action) {
        this.action = action;
        this.inputMethodManager = inputMethodManager;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Flags 0 hide the keyboard whatever way it was shown.
                this.inputMethodManager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
                return;
            case 1:
                this.inputMethodManager.restartInput(this.view);
                // Showing is posted instead of done right away, so it runs after the restart has
                // been handled.
                this.view.post(new KeyboardRunnable(this.inputMethodManager, this.view, 2));
                return;
            case 2:
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                this.inputMethodManager.showSoftInput(this.view, 1);
                return;
            case 3:
                this.inputMethodManager.showSoftInput(this.view, 1);
                return;
            default:
                BottomSheetFragment.showTheSoftInputRightNow(this.inputMethodManager, this.view);
                return;
        }
    }
}
