/*
 * Reacts to settings-screen events for a SettingsFragment, with one observer instance per action
 * code fixed at construction. Codes 0 to 5 open the navigator sound dialog, go back, open the
 * logout dialog, show a flashlight-unsupported toast, open navigator settings, or call
 * handleEvent. Any other code opens the always-on-top dialog. The value passed to onChanged is
 * ignored. The routers are fragment fields and must be assigned before their event arrives, or a
 * Kotlin UninitializedPropertyAccessException is thrown.
 */
package settings.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.bottomsheet.ui.DialogHelper;
import app.callbacks3.FragmentCallback;
import app.ride.ui.FragmentLauncher;
import app.settings7.NavigatorSoundSettingsFragment;
import app.window.Toast2;
import androidx.activity.OnBackPressedDispatcher;
import base.ActionAdapter;
import driver.navigation.NavigationDialogLauncher;

import ru.zennomex.driver.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActionObserver implements Observer {
    /**
     * Selects the branch in onChanged; every value outside 0 to 5 takes the default branch.
     */
    public final int action;
    public final SettingsFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0:
                SettingsFragment owner = this.owner;
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // requireActivity and requireParentFragment throw if the fragment is detached or
                // has no parent fragment, so this event must arrive while the fragment is attached
                // inside a parent; the parent's id and a fixed tag go to showDialogIfAbsent.
                DialogHelper.showDialogIfAbsent(new NavigatorSoundSettingsFragment(), owner.getActivity(), owner.requireActivity().getSupportFragmentManager(), owner.requireParentFragment().getId(), "3e9cf6a3-7e73-4484-a5fb-b07da9c8067b");
                return;
            case 1:
                SettingsFragment owner2 = this.owner;
                SettingsFragment.Companion companion2 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // Nothing happens if the fragment is detached or the activity has no back handler.
                // The cast throws if the host is not the app's base activity (ActionAdapter).
                ActionAdapter commonActivity = (ActionAdapter) owner2.getActivity();
                if (commonActivity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = commonActivity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SettingsFragment owner3 = this.owner;
                SettingsFragment.Companion companion3 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // Read once and null-checked; a null router throws rather than skipping the event.
                FragmentLauncher toLogoutDialogRouter = owner3.callbackUnsafe;
                if (toLogoutDialogRouter != null) {
                    FragmentActivity activity = owner3.getActivity();
                    FragmentManager supportFragmentManager = owner3.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                    toLogoutDialogRouter.launch(activity, supportFragmentManager, owner3.requireParentFragment().getId());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbackUnsafe");
                    throw null;
                }
            // Duration 0 is Toast.LENGTH_SHORT; the makeText result is cast to Toast2 to reach its
            // wrapped toast.
            case 3:
                SettingsFragment owner4 = this.owner;
                SettingsFragment.Companion companion4 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                ((Toast2) Toast2.makeText(owner4.requireContext(), R.string.settings_flashlight_not_supported, 0)).toast.show();
                return;
            case 4:
                SettingsFragment owner5 = this.owner;
                SettingsFragment.Companion companion5 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                // Same pattern as the logout case, with a fixed tag passed as the last argument.
                NavigationDialogLauncher toSettingsNavigatorRouter = owner5.toSettingsNavigatorRouter;
                if (toSettingsNavigatorRouter != null) {
                    FragmentActivity activity2 = owner5.getActivity();
                    FragmentManager supportFragmentManager2 = owner5.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "requireActivity().supportFragmentManager");
                    toSettingsNavigatorRouter.launch(activity2, supportFragmentManager2, owner5.requireParentFragment().getId(), "ae1cc1fc-c039-4254-b3b5-65aacb848dd4");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toSettingsNavigatorRouter");
                    throw null;
                }
            case 5:
                SettingsFragment owner6 = this.owner;
                SettingsFragment.Companion companion6 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                // Delegates to the fragment's notification manager proxy; this branch changes
                // nothing else.
                owner6.getNotificationManagerProxy().handleEvent();
                return;
            // Only calls onFragmentChanged with the activity, which is null if the fragment is
            // detached.
            default:
                SettingsFragment owner7 = this.owner;
                SettingsFragment.Companion companion7 = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner7, "this$0");
                FragmentCallback toAlwaysOnTopDialogRouter = owner7.toAlwaysOnTopDialogRouter;
                if (toAlwaysOnTopDialogRouter != null) {
                    toAlwaysOnTopDialogRouter.onFragmentChanged(owner7.getActivity());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toAlwaysOnTopDialogRouter");
                    throw null;
                }
        }
    }

    /**
     * The switch has only a default branch, so owner is stored for every action value.
     */
    public SettingsActionObserver(SettingsFragment owner, int action) {
        this.action = action;
        switch (action) {
            default:
                this.owner = owner;
                return;
        }
    }
}
