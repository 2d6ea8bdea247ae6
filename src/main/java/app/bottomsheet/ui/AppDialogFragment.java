/*
 * Shows an alert-style dialog whose title, message, buttons, top image, progress spinner and
 * cancelability come from an AppDialogParams stored in the fragment arguments under
 * "dialog_param". onCreateView inflates the layout, removes the window title and background, binds
 * the views and shows or hides each one from the params. Button taps go through onClick to
 * listeners copied out of the params. The window width is set in onStart and again after every
 * configuration change. onDestroyView drops all view, listener and params references; the next
 * onCreateView rebuilds them.
 */
package app.bottomsheet.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import app.sheet2.DeviceQualifiers;
import ru.zennomex.driver.R;
import app.ui.DeviceUtils;

public class AppDialogFragment extends DialogFragment implements DialogInterface, View.OnClickListener {
    /**
     * Copied from params only when the neutral button is shown; otherwise it stays null and
     * onClick ignores the tap.
     */
    public DialogInterface.OnClickListener neutralListener;
    /**
     * Copied from params only when the positive button is shown; otherwise it stays null and
     * onClick ignores the tap.
     */
    public DialogInterface.OnClickListener positiveListener;
    public TextView neutralButton, positiveButton, negativeButton;
    public TextView messageView;
    public TextView titleView;
    public ImageView topImageView;
    public ProgressBar progressView;
    /**
     * Read from the arguments in onCreateView and cleared in onDestroyView, so it is null outside
     * that span.
     */
    public AppDialogParams params;

    /**
     * Height is always WRAP_CONTENT (-2). The method returns quietly when there is no dialog or
     * window yet.
     */
    public final void setWindowWidth(int width) {
        Window window;
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setLayout(width, -2);
    }

    /**
     * Tablets get the tab-width dimension plus 32dp; for example, a 400px dimension at density 2
     * gives 400 + 64 = 464px. Phones get MATCH_PARENT (-1) and fill the screen width.
     */
    public final void updateDialogWidth() {
        if (DeviceQualifiers.isTablet(getActivity())) {
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.core_ui_app_dialog_default_tab_width);
            setWindowWidth(DeviceUtils.dpToPx(32) + dimensionPixelSize);
            return;
        }
        setWindowWidth(-1);
    }


    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Passes this fragment as the DialogInterface, with BUTTON_NEUTRAL (-3) or BUTTON_POSITIVE
        // (-1). The negative button also routes here but matches no case, so its taps do nothing.
        switch (view.getId()) {
            case R.id.buttonNeutral:
                DialogInterface.OnClickListener onClickListener = this.neutralListener;
                if (onClickListener != null) {
                    onClickListener.onClick(this, -3);
                    break;
                }
                break;
            case R.id.buttonPositive:
                DialogInterface.OnClickListener onClickListener2 = this.positiveListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(this, -1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * A no-op, so a listener that calls cancel() on the DialogInterface it receives has no effect.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Width depends on device resources that can differ after the change, so it is reapplied.
        updateDialogWidth();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_app_dialog, viewGroup, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is FEATURE_NO_TITLE and ColorDrawable(0) is fully transparent, so only the
            // layout's own background shows. Both are set here because DialogFragment installs the
            // returned view as dialog content afterwards.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Missing arguments are reported, not thrown; params then stays null and every view keeps
        // its layout defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.params = arguments.getParcelable("dialog_param");
        } else {
            Throwable th = new NullPointerException("AppDialogFragment arguments is null");
            t11.a_2.a.e(th);
        }
        // Each button uses this fragment as its click listener; onClick tells them apart by view
        // id.
        this.neutralButton = (TextView) view.findViewById(R.id.buttonNeutral);
        this.neutralButton.setOnClickListener(this);
        this.positiveButton = (TextView) view.findViewById(R.id.buttonPositive);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton = (TextView) view.findViewById(R.id.buttonNegative);
        this.negativeButton.setOnClickListener(this);
        this.messageView = (TextView) view.findViewById(R.id.textViewDialogMessage);
        this.titleView = (TextView) view.findViewById(R.id.textViewDialogTitle);
        this.topImageView = (ImageView) view.findViewById(R.id.imageViewTop);
        this.progressView = (ProgressBar) view.findViewById(R.id.progressView);
        AppDialogParams appDialogParams = this.params;
        // The views below share one pattern: a null view is reported and skipped, empty content
        // hides the view (GONE, 8), and otherwise it is made VISIBLE (0) and filled.
        if (appDialogParams != null) {
            TextView textView = this.titleView;
            if (textView == null) {
                Throwable th2 = new NullPointerException("mTextViewDialogTitle is null");
                t11.a_2.a.e(th2);
            } else if (!TextUtils.isEmpty(appDialogParams.title)) {
                this.titleView.setVisibility(0);
                this.titleView.setText(this.params.title);
            } else {
                this.titleView.setVisibility(8);
            }
            TextView textView2 = this.messageView;
            if (textView2 == null) {
                Throwable th3 = new NullPointerException("mTextViewDialogMessage is null");
                t11.a_2.a.e(th3);
            } else {
                AppDialogParams appDialogParams2 = this.params;
                if (appDialogParams2 == null || TextUtils.isEmpty(appDialogParams2.message)) {
                    this.messageView.setVisibility(8);
                } else {
                    this.messageView.setVisibility(0);
                    this.messageView.setText(this.params.message);
                }
            }
            TextView textView3 = this.neutralButton;
            if (textView3 == null) {
                Throwable th4 = new NullPointerException("mButtonNeutral is null");
                t11.a_2.a.e(th4);
            } else {
                AppDialogParams appDialogParams3 = this.params;
                // The button needs both a non-empty label and a listener; for example, the text
                // "Later" with a null listener still hides it.
                if (appDialogParams3 == null || TextUtils.isEmpty(appDialogParams3.neutralText) || this.params.neutralListener == null) {
                    this.neutralButton.setVisibility(8);
                } else {
                    this.neutralButton.setVisibility(0);
                    this.neutralButton.setText(this.params.neutralText);
                    this.neutralListener = this.params.neutralListener;
                }
            }
            if (this.positiveButton == null) {
                Throwable th5 = new NullPointerException("mButtonPositive is null");
                t11.a_2.a.e(th5);
            }
            AppDialogParams appDialogParams4 = this.params;
            // Uses the same rule as the neutral button; the stored listener is what onClick later
            // calls with BUTTON_POSITIVE.
            if (appDialogParams4 == null || TextUtils.isEmpty(appDialogParams4.positiveText) || this.params.positiveListener == null) {
                this.positiveButton.setVisibility(8);
            } else {
                this.positiveButton.setVisibility(0);
                this.positiveButton.setText(this.params.positiveText);
                this.positiveListener = this.params.positiveListener;
            }
            if (this.negativeButton == null) {
                Throwable th6 = new NullPointerException("mButtonNegative is null");
                t11.a_2.a.e(th6);
            } else {
                AppDialogParams appDialogParams5 = this.params;
                if (appDialogParams5 != null && !TextUtils.isEmpty(appDialogParams5.negativeText)) {
                    Objects.requireNonNull(this.params);
                }
                // The negative button ends up GONE on every path through this branch.
                this.negativeButton.setVisibility(8);
            }
            // cancelable defaults to true in AppDialogParams, so the dialog can be dismissed
            // unless the caller turned this off.
            setCancelable(this.params.cancelable);
            ImageView imageView = this.topImageView;
            if (imageView == null) {
                Throwable th7 = new NullPointerException("mImageViewTop is null");
                t11.a_2.a.e(th7);
            } else {
                AppDialogParams appDialogParams6 = this.params;
                if (appDialogParams6 != null) {
                    int i = appDialogParams6.imageResId;
                    // An image resource id of 0 means no image and hides the view.
                    if (i == 0) {
                        imageView.setVisibility(8);
                    } else {
                        imageView.setVisibility(0);
                        this.topImageView.setImageResource(i);
                    }
                }
            }
            ProgressBar progressBar = this.progressView;
            if (progressBar == null) {
                Throwable th8 = new NullPointerException("mProgressView is null");
                t11.a_2.a.e(th8);
            } else {
                AppDialogParams appDialogParams7 = this.params;
                if (appDialogParams7 != null) {
                    if (appDialogParams7.progressVisible) {
                        progressBar.setVisibility(0);
                    } else {
                        progressBar.setVisibility(8);
                    }
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained instance, the dialog's dismiss message is cleared so tearing down the
        // view does not deliver it.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        // Listeners are unhooked and references nulled so the fragment keeps neither the dead view
        // hierarchy nor caller-supplied listeners.
        TextView textView = this.neutralButton;
        if (textView != null) {
            textView.setOnClickListener(null);
        }
        TextView textView2 = this.positiveButton;
        if (textView2 != null) {
            textView2.setOnClickListener(null);
        }
        TextView textView3 = this.negativeButton;
        if (textView3 != null) {
            textView3.setOnClickListener(null);
        }
        this.neutralButton = null;
        this.positiveButton = null;
        this.negativeButton = null;
        this.messageView = null;
        this.neutralListener = null;
        this.positiveListener = null;
        this.params = null;
        this.titleView = null;
        this.topImageView = null;
        this.progressView = null;
        super.onDestroyView();
        t11.a_2.a.i(":: AppDialogFragment.onDestroyView", new Object[0]);
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog by this point, so the width set here replaces the
        // window's default layout.
        updateDialogWidth();
    }
}
