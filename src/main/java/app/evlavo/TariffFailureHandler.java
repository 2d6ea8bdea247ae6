/*
 * Failure callback that passes the TariffModel it was constructed with, unmodified, to the owner's
 * statesSubject, without reading the error it receives.
 */
package app.evlavo;

import app.model2.TariffModel;

public final class TariffFailureHandler implements oj.f_2 {
    public final int variant;
    public final ChangeTariffUseCaseImpl owner;
    public final TariffModel tariff;
    
    public TariffFailureHandler(final ChangeTariffUseCaseImpl owner, final TariffModel tariff, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.tariff = tariff;
    }
    
    // On failure the unchanged tariff is published again.
    @Override
    public final void d(final Object error) {
        // The four branches (0, 1, 2 and default) make the same call, so any variant value gives
        // the same outcome.
        switch (this.variant) {
            case 0:
                owner.statesSubject.f(tariff);
                return;
            case 1:
                owner.statesSubject.f(tariff);
                return;
            case 2:
                owner.statesSubject.f(tariff);
                return;
            default:
                owner.statesSubject.f(tariff);
                return;
        }
    }
}
