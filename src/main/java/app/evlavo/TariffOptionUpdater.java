/*
 * Completion action that copies the captured TariffModel, puts a modified copy of a separately
 * supplied TariffOption in its option slot, and passes the result to the owner's statesSubject.
 * Variant 0 or 2 sets the option's loading flag, 1 clears its checked flag, and any other value
 * sets it checked. The tariff's own checked and loading flags, ids, name and icon URLs are carried
 * over.
 */
package app.evlavo;

import app.model2.TariffModel;
import app.model2.TariffOption;
import io.reactivex.functions.Action;

public final class TariffOptionUpdater implements Action {
    public final int variant;
    /**
     * Supplied apart from the tariff. run copies this option rather than tariff.option, so the
     * copy published holds this option in place of whatever the tariff held.
     */
    public final TariffOption option;
    public final ChangeTariffUseCaseImpl owner;
    public final TariffModel tariff;
    
    public TariffOptionUpdater(final ChangeTariffUseCaseImpl owner, final TariffModel tariff, final TariffOption option, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.tariff = tariff;
        this.option = option;
    }
    
    // The variant selects which flags of the option copy are set.
    @Override
    public final void run() {
        // Example: an option with checked false and loading false becomes checked false and
        // loading false under variant 1. Under variant 3 it becomes checked true and loading
        // false. The tariff copy keeps its own flags in both cases.
        switch (this.variant) {
            case 0:
                // The option is dereferenced without a null check, unlike TariffFlagUpdater's
                // default branch, so it must be non-null: a null option makes run throw
                // NullPointerException at option.id.
                owner.statesSubject.f(tariff.copy(tariff.getInternalId(), tariff.id, tariff.getName(), tariff.isEnabled(), tariff.getIconEnabledDayUrl(), tariff.getIconActiveDayUrl(), tariff.getIconDisabledDayUrl(), tariff.getIconEnabledNightUrl(), tariff.getIconActiveNightUrl(), tariff.getIconDisabledNightUrl(), tariff.isChecked(), tariff.isLoading, option.copy(option.id, option.isChecked(), true, option.getName(), option.getOptionImageDay(), option.getOptionImageNight())));
                return;
            case 1:
                owner.statesSubject.f(tariff.copy(tariff.getInternalId(), tariff.id, tariff.getName(), tariff.isEnabled(), tariff.getIconEnabledDayUrl(), tariff.getIconActiveDayUrl(), tariff.getIconDisabledDayUrl(), tariff.getIconEnabledNightUrl(), tariff.getIconActiveNightUrl(), tariff.getIconDisabledNightUrl(), tariff.isChecked(), tariff.isLoading, option.copy(option.id, false, option.isLoading(), option.getName(), option.getOptionImageDay(), option.getOptionImageNight())));
                return;
            case 2:
                owner.statesSubject.f(tariff.copy(tariff.getInternalId(), tariff.id, tariff.getName(), tariff.isEnabled(), tariff.getIconEnabledDayUrl(), tariff.getIconActiveDayUrl(), tariff.getIconDisabledDayUrl(), tariff.getIconEnabledNightUrl(), tariff.getIconActiveNightUrl(), tariff.getIconDisabledNightUrl(), tariff.isChecked(), tariff.isLoading, option.copy(option.id, option.isChecked(), true, option.getName(), option.getOptionImageDay(), option.getOptionImageNight())));
                return;
            default:
                owner.statesSubject.f(tariff.copy(tariff.getInternalId(), tariff.id, tariff.getName(), tariff.isEnabled(), tariff.getIconEnabledDayUrl(), tariff.getIconActiveDayUrl(), tariff.getIconDisabledDayUrl(), tariff.getIconEnabledNightUrl(), tariff.getIconActiveNightUrl(), tariff.getIconDisabledNightUrl(), tariff.isChecked(), tariff.isLoading, option.copy(option.id, true, option.isLoading(), option.getName(), option.getOptionImageDay(), option.getOptionImageNight())));
                return;
        }
    }
}
