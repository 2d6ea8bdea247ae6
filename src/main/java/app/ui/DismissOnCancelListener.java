/*
 * Stateless cancel listener that dismisses whichever dialog was cancelled, so any number of
 * dialogs can share the single INSTANCE.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public static final DismissOnCancelListener INSTANCE = new DismissOnCancelListener();

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
