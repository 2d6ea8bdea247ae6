/*
 * Adapts a Kotlin no-argument function into an Android click listener that runs the function when
 * the view it is set on is clicked; kind chooses the branch.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements View.OnClickListener {
    // Selects the click behaviour; only the default branch tolerates a missing action.
    public final int kind;
    public final Function0 action;

    public ClickHandler(Function0 click, int kind) {
        this.kind = kind;
        this.action = click;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                if (this.action != null) {
                    this.action.invoke();
                }
                return;
        }
    }
}
