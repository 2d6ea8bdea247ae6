package app.settings6;

import android.widget.CompoundButton;

import wk.j_2;

/**
 * Copies the switch state into the fragment's view model on every toggle.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NavigatorDialogFragment settingsFragment;

    public SwitchCheckListener(NavigatorDialogFragment settingsFragment2) {
        this.settingsFragment = settingsFragment2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        NavigatorDialogFragment settingsFragment2 = this.settingsFragment;
        j_2.e(settingsFragment2, "this$0");
        // This fires for programmatic setChecked calls as well as user taps, so checkedState
        // always mirrors the switch.
        settingsFragment2.getViewModel().sendSettingsState.k(checked);
    }
}
