/*
 * Click listener that dismisses the clicked dialog through DialogHelper, casting the
 * DialogInterface to a DialogFragment; a single shared INSTANCE serves every caller.
 */
package app.lifecycle2;

import android.content.DialogInterface;

import app.bottomsheet.ui.DialogHelper;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener INSTANCE = new DialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int stable = BaseInjectedActivity.$stable;
        DialogHelper.dismissDialog((androidx.fragment.app.DialogFragment) dialog);
    }
}
