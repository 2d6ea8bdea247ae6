/*
 * Handles check-box changes for two screens, chosen by constructor. Kind 0 reports a tariff option
 * choice to a TariffClickListener, and kind 1 recolours the register button of
 * RegisterPolicyFragment to match the check state. The two Object fields hold the pair each
 * constructor received, and the switch casts them back.
 */
package app.tariff2;

import android.widget.Button;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ru.zennomex.driver.R;

import app.model2.TariffModel;
import app.offer.RegisterPolicyFragment;

import wk.j_2;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public CheckedChangeListener(TariffClickListener tariffClickListener, TariffModel tariffModel) {
        this.kind = 0;
        this.first = tariffClickListener;
        this.second = tariffModel;
    }

    public CheckedChangeListener(Button button, RegisterPolicyFragment registerPolicyFragment) {
        this.kind = 1;
        this.first = button;
        this.second = registerPolicyFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                TariffClickListener tariffClickListener = (TariffClickListener) this.first;
                TariffModel tariffModel = (TariffModel) this.second;
                j_2.e(tariffClickListener, "$clickListenerDelegate");
                j_2.e(tariffModel, "$model");
                // The checked flag is not read here, so both checking and unchecking report the
                // model's current option.
                tariffClickListener.onTariffOptionSelected(tariffModel, tariffModel.option);
                return;
            default:
                Button button = (Button) this.first;
                Fragment registerPolicyFragment = (RegisterPolicyFragment) this.second;
                j_2.e(registerPolicyFragment, "this$0");
                // Checked gives the green accent background and white text, and unchecked gives
                // the disabled colours. Only colours change; nothing here enables or disables the
                // button.
                int backgroundColor = isChecked ? R.color.colorAccentGreen : R.color.registerButtonDisable;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the box changes.
                button.setBackgroundColor(ContextCompat.getColor(registerPolicyFragment.requireContext(), backgroundColor));
                int textColor = isChecked ? R.color.colorWhite : R.color.colorRegisterPoneButtonDisable;
                button.setTextColor(ContextCompat.getColor(registerPolicyFragment.requireContext(), textColor));
                return;
        }
    }
}
