/*
 * Base for dialogs whose subclasses supply a layout resource and bind its views. onCreateDialog
 * builds the dialog. setupDialog then prepares the window, inflates getLayoutRes(), calls
 * initViews and installs the view. Finally it pads the view for window insets. The window size
 * comes from getDialogSize and is applied in onStart and after configuration changes.
 */
package app.bottomsheet.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.sheet2.DeviceQualifiers;
import app.sheet2.ViewExtensionsKt;
import app.ui.DeviceUtils;
import app.ui.Size2;

public abstract class BaseDialogFragment extends DialogFragment {

    public int getTabletWidth() {
        return DeviceUtils.dpToPx(360);
    }

    /**
     * Screen width minus 32dp; for example, a 1080px screen at density 3 gives 1080 - 96 = 984px.
     * Falls back to WRAP_CONTENT when the screen size is unavailable.
     */
    public int getPhoneWidth() {
        final Point screen = DeviceUtils.getRealScreenSize(getActivity());
        if (screen == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return screen.x - DeviceUtils.dpToPx(32);
    }

    /**
     * Landscape uses the fixed tablet width on any device and portrait uses the phone width;
     * height always wraps content. Subclasses may override either width getter.
     */
    public Size2 getDialogSize() {
        final boolean isLandscape = DeviceQualifiers.isLandscape(getContext());

        final int dialogWidth;
        if (isLandscape) {
            dialogWidth = getTabletWidth();
        } else {
            dialogWidth = getPhoneWidth();
        }

        return new Size2(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public abstract int getLayoutRes();

    public abstract void initViews(View view);

    public void setupDialog(final Dialog dialog) {
        // Configure window before setting the content view
        final Window window = dialog.getWindow();
        if (window != null) {
            // requestWindowFeature fails once content has been added, which is why this comes
            // before setContentView.
            configureWindow(dialog, window);
        }

        final View view = View.inflate(getContext(), getLayoutRes(), null);
        // initViews gets the inflated view before it is attached to the dialog.
        initViews(view);
        dialog.setContentView(view);

        ViewExtensionsKt.applyWindowInsetsPadding(view);
    }

    public void configureWindow(final Dialog dialog, final Window window) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void updateWindowLayout() {
        final Dialog dialog = getDialog();
        if (dialog == null) return;

        final Window window = dialog.getWindow();
        if (window == null) return;

        final Size2 size = getDialogSize();
        window.setLayout(size.getWidth(), size.getHeight());
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateWindowLayout();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        setupDialog(dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is shown by now, so this size replaces the window's default layout.
        updateWindowLayout();
    }
}
