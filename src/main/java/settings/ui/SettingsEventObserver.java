/*
 * Another per-event observer for SettingsFragment, with its branch fixed by the event code at
 * construction. Codes 0 to 4 open the speed-excess tuner dialog, toggle the flashlight when both
 * access checks pass, open the system display settings, show the theme popup anchored to the theme
 * row, or call handleStateChange. Any other code inspects the observed value: a blank item kind
 * starts the start-activity router, a space kind shows a logout-failed toast, and any other value
 * is ignored. Only the default branch reads the value passed to onChanged.
 */
package settings.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.ui.DialogHelper;
import app.lifecycle.ActivityGate;
import app.navigation.callbacks.IntentLauncher;
import app.settings.AppSettings;
import app.settings.model.SettingsItemModel;
import app.settings4.ThemePopupAdapter;
import app.ui.DeviceUtils;
import app.window.Toast2;
import logging.AppLogger;

import kotlin.Unit;

import ru.zennomex.driver.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsEventObserver implements Observer {
    public final int event;
    public final SettingsFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (event) {
            case 0:
                SettingsFragment owner = this.owner;
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // requireActivity and requireParentFragment throw when the fragment is detached or
                // has no parent fragment; the parent's id and a fixed tag are passed to
                // showDialogIfAbsent.
                DialogHelper.showDialogIfAbsent(new SpeedExcessTunerFragment(), owner.getActivity(), owner.requireActivity().getSupportFragmentManager(), owner.requireParentFragment().getId(), "c90b9ee8-a1de-4621-ad61-dd2e6c3b92bc");
                return;
            case 1:
                SettingsFragment owner2 = this.owner;
                SettingsFragment.Companion companion2 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // flashlight must be assigned before this event; an unset field throws instead of
                // being skipped.
                ActivityGate availableAccessor = owner2.flashlight;
                if (availableAccessor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("flashlight");
                    throw null;
                }
                // Both checks must pass, the context check first and then the activity check; if
                // either fails, the event is dropped without a message.
                if (availableAccessor.isContextAllowed(owner2.getActivity())) {
                    // The field is read and checked again instead of reusing the first read.
                    ActivityGate availableAccessor2 = owner2.flashlight;
                    if (availableAccessor2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flashlight");
                        throw null;
                    }
                    if (availableAccessor2.isActivityAllowed(owner2.getActivity())) {
                        owner2.getNotificationManagerProxy().toggleFlashlight();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SettingsFragment owner3 = this.owner;
                SettingsFragment.Companion companion3 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // Standard platform action for the display settings screen.
                Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
                Object result;
                // Any Throwable from startActivity, for example when no activity handles the
                // intent, is caught and turned into a failure result instead of crashing.
                try {
                    owner3.startActivity(intent);
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result = kotlin.ResultKt.createFailure(th2);
                }
                // A failure is logged as a warning and shown as a short toast; success needs
                // nothing more.
                if (result instanceof kotlin.Result.Failure) {
                    AppLogger.tree.warn("Display settings Activity not found", new Object[0]);
                    ((Toast2) Toast2.makeText(owner3.requireContext(), R.string.settings_app_could_not_find_display, 0)).toast.show();
                    return;
                }
                return;
            case 3:
                SettingsFragment owner4 = this.owner;
                SettingsFragment.Companion companion4 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                ListPopupWindow popupWindow = new ListPopupWindow(owner4.requireActivity());
                // The popup is anchored to the theme row's view, looked up by the adapter position
                // the view model reports.
                int position = owner4.getViewModel().indexOfThemeItem();
                String message = Intrinsics.stringPlus("Settings theme position: ", Integer.valueOf(position));
                AppLogger.Tree logger = AppLogger.tree;
                logger.debug(message, new Object[0]);
                RecyclerView recyclerView = owner4.settingsRecyclerView;
                RecyclerView.ViewHolder viewHolder;
                View anchorView;
                // findViewHolderForAdapterPosition returns null when that row has no laid-out
                // view, for example when it is scrolled off screen; in that case, or with no
                // recycler view, no popup is shown.
                if (recyclerView != null && (viewHolder = recyclerView.findViewHolderForAdapterPosition(position)) != null) {
                    anchorView = viewHolder.itemView;
                } else {
                    anchorView = null;
                }
                if (anchorView != null) {
                    logger.debug(Intrinsics.stringPlus("anchorView: ", anchorView));
                    popupWindow.setAnchorView(anchorView);
                    FragmentActivity hostActivity = owner4.requireActivity();
                    // Must be assigned before this event; otherwise an
                    // UninitializedPropertyAccessException is thrown and the partly set-up popup
                    // is never shown.
                    AppSettings applicationPreferences = owner4.applicationPreferences;
                    if (applicationPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("applicationPreferences");
                        throw null;
                    }
                    popupWindow.setAdapter(new ThemePopupAdapter(hostActivity, applicationPreferences));
                    // Gravity.END
                    popupWindow.setDropDownGravity(8388613);
                    // 200 dp is converted to pixels, so the width keeps the same physical size
                    // across screen densities.
                    popupWindow.setWidth(DeviceUtils.dpToPx(200));
                    // The material padding dimension, truncated to int and negated, is used as the
                    // horizontal offset.
                    popupWindow.setHorizontalOffset((int) owner4.getResources().getDimension(R.dimen.dim_material_padding) * -1);
                    // Clicks go to NightModeItemClickListener, which dismisses this popup and
                    // applies the picked theme.
                    popupWindow.setOnItemClickListener(new NightModeItemClickListener(popupWindow, owner4));
                    // Modal, so the popup takes focus while it is shown.
                    popupWindow.setModal(true);
                    popupWindow.show();
                    return;
                }
                return;
            case 4:
                SettingsFragment owner5 = this.owner;
                SettingsFragment.Companion companion5 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                owner5.getNotificationManagerProxy().handleStateChange();
                return;
            default:
                SettingsFragment owner6 = this.owner;
                SettingsFragment.Companion companion6 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                // A blank kind launches the router only when getActivity() is non-null; the router
                // itself must still be assigned.
                if (Intrinsics.areEqual(obj, SettingsItemModel.SettingsItemKind.SettingsItemKindBlank.INSTANCE)) {
                    FragmentActivity activity = owner6.getActivity();
                    if (activity != null) {
                        IntentLauncher toStartActivityRouter = owner6.toStartActivityRouter;
                        if (toStartActivityRouter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("toStartActivityRouter");
                            throw null;
                        }
                        toStartActivityRouter.launch(activity, null);
                        return;
                    }
                    return;
                }
                // Any value that is neither blank nor space is ignored.
                if (!Intrinsics.areEqual(obj, SettingsItemModel.SettingsItemKind.SettingsItemKindSpace.INSTANCE)) {
                    return;
                }
                // Uses the application context and a plain Toast rather than Toast2.
                Toast.makeText(owner6.requireContext().getApplicationContext(), R.string.settings_logout_failed, 0).show();
                return;
        }
    }

    public SettingsEventObserver(SettingsFragment settingsFragment, int event) {
        this.event = event;
        this.owner = settingsFragment;
    }
}
