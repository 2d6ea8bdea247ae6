/*
 * Completion action that copies the captured TariffModel with its checked or loading flag changed
 * and passes the copy to the owner's statesSubject. Variant 0 or 2 sets loading, and 1 clears
 * checked. Any other value sets checked and, when the tariff has an option, also sets the checked
 * flag on a copy of that option. Ids, name, enabled state and the six day and night icon URLs are
 * carried over.
 */
package app.evlavo;

import app.model2.TariffModel;
import app.model2.TariffOption;
import io.reactivex.functions.Action;

public final class TariffFlagUpdater implements Action {
    public final int variant;
    public final ChangeTariffUseCaseImpl owner;
    public final TariffModel tariff;
    
    public TariffFlagUpdater(final ChangeTariffUseCaseImpl owner, final TariffModel tariff, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.tariff = tariff;
    }
    
    // The variant selects which flags of the tariff copy are set.
    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                owner.statesSubject.f(tariff.copy(tariff.getInternalId(), tariff.id, tariff.getName(), tariff.isEnabled(), tariff.getIconEnabledDayUrl(), tariff.getIconActiveDayUrl(), tariff.getIconDisabledDayUrl(), tariff.getIconEnabledNightUrl(), tariff.getIconActiveNightUrl(), tariff.getIconDisabledNightUrl(), tariff.isChecked(), true, tariff.option));
                return;
            case 1:
                // Only the tariff's own checked flag is cleared. tariff.option is passed as the
                // same reference, with its own flags untouched.
                owner.statesSubject.f(tariff.copy(tariff.getInternalId(), tariff.id, tariff.getName(), tariff.isEnabled(), tariff.getIconEnabledDayUrl(), tariff.getIconActiveDayUrl(), tariff.getIconDisabledDayUrl(), tariff.getIconEnabledNightUrl(), tariff.getIconActiveNightUrl(), tariff.getIconDisabledNightUrl(), false, tariff.isLoading, tariff.option));
                return;
            case 2:
                owner.statesSubject.f(tariff.copy(tariff.getInternalId(), tariff.id, tariff.getName(), tariff.isEnabled(), tariff.getIconEnabledDayUrl(), tariff.getIconActiveDayUrl(), tariff.getIconDisabledDayUrl(), tariff.getIconEnabledNightUrl(), tariff.getIconActiveNightUrl(), tariff.getIconDisabledNightUrl(), tariff.isChecked(), true, tariff.option));
                return;
            default: {
                // The option is read once into a local, so the null check and the copy see the
                // same reference. A tariff without an option keeps a null option in the copy.
                final TariffOption option = tariff.option;
                // Example: a tariff with checked false, holding an option with checked false,
                // becomes checked true with option checked true. Both loading flags stay as they
                // were.
                owner.statesSubject.f(tariff.copy(tariff.getInternalId(), tariff.id, tariff.getName(), tariff.isEnabled(), tariff.getIconEnabledDayUrl(), tariff.getIconActiveDayUrl(), tariff.getIconDisabledDayUrl(), tariff.getIconEnabledNightUrl(), tariff.getIconActiveNightUrl(), tariff.getIconDisabledNightUrl(), true, tariff.isLoading, option == null ? null : option.copy(option.id, true, option.isLoading(), option.getName(), option.getOptionImageDay(), option.getOptionImageNight())));
                return;
            }
        }
    }
}
