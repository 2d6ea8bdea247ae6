/*
 * Editor-action listener that lets the keyboard's Done action press an InputNumericInfoView's
 * confirm button.
 */
package app.orderdetails;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.zennomex.driver.wilhelm.design.system.component.InputNumericInfoView;

import wk.j_2;

public final class InputNumericEditorActionListener implements TextView.OnEditorActionListener {
    public final InputNumericInfoView view;

    public InputNumericEditorActionListener(InputNumericInfoView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        InputNumericInfoView inputView = this.view;
        int unused = InputNumericInfoView.DEFAULT_VALUE;
        j_2.e(inputView, "this$0");
        // Action id 6 is EditorInfo.IME_ACTION_DONE. The button is clicked only while it is both
        // enabled and clickable, so Done cannot confirm when the button itself would not respond.
        if (actionId == 6 && inputView.confirmButton.isEnabled() && inputView.confirmButton.isClickable()) {
            inputView.confirmButton.performClick();
            return true;
        }
        // True on every path, so every editor action is reported as handled, even one that clicked
        // nothing.
        return true;
    }
}
