/*
 * When the dialog is shown, this finds its view with id design_bottom_sheet, takes that view's
 * BottomSheetBehavior, stores it on the owning BindingBottomSheetFragment and, only if one was
 * found, passes it to the owner's attachSheetCallback.
 */
package bottomsheet3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.zennomex.driver.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BindingBottomSheetFragment owner;

    public final Dialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BindingBottomSheetFragment owner = this.owner;
        Dialog dialog = this.dialog;
        int defaultStyle = BindingBottomSheetFragment.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // A missing sheet view gives a null behavior, and BottomSheetBehavior.from is not called.
        BottomSheetBehavior behavior = bottomSheet == null ? null : BottomSheetBehavior.from(bottomSheet);
        if (behavior == null) {
            t11.a_2.a.q("Unable to get bottom sheet behavior", new Object[0]);
        }
        // The behavior is assigned even when null, so the owner's field reflects this show and
        // does not keep an older behavior.
        owner.bottomSheetBehavior = behavior;
        if (behavior != null) {
            owner.attachSheetCallback(behavior);
        }
    }

    public BottomSheetShowListener(BindingBottomSheetFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
