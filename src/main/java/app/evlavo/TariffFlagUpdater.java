package app.evlavo;

import app.model2.TariffModel;
import app.model2.TariffOption;

/**
 * Always copies the tariff captured at construction, not whatever statesSubject last received.
 */
public final class TariffFlagUpdater implements oj.a_2 {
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
        // Variants 0 and 2 build the same copy; 3 and any other value take the default branch.
        switch (this.variant) {
            case 0:
                owner.statesSubject.f(TariffModel.copy$default(tariff, 0, null, null, false, null, null, null, null, null, null, false, true, null, 6143));
                return;
            case 1:
                owner.statesSubject.f(TariffModel.copy$default(tariff, 0, null, null, false, null, null, null, null, null, null, false, false, null, 7167));
                return;
            case 2:
                owner.statesSubject.f(TariffModel.copy$default(tariff, 0, null, null, false, null, null, null, null, null, null, false, true, null, 6143));
                return;
            default: {
                // A tariff without an option keeps a null option instead of failing; one with an
                // option also has that option copied with adjusted flags.
                final TariffOption option = tariff.option;
                owner.statesSubject.f(TariffModel.copy$default(tariff, 0, null, null, false, null, null, null, null, null, null, true, false,
                        option == null ? null : TariffOption.copy$default(option, null, true, false, null, null, null, 61), 3071));
                return;
            }
        }
    }
}
