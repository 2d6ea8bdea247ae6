/*
 * Failure callback that takes the owning use case, a service and one of its options, and passes a
 * kotlin.Pair of the service and option it was constructed with, unmodified, to the owner's
 * serviceStatesSubject through f.
 */
package app.evlavo;

import app.model2.ServiceModel;
import app.model2.ServiceOptionModel;

public final class OptionFailureHandler implements oj.f_2 {
    /**
     * Chooses the branch in d; 0 takes the first case and any other value the default.
     */
    public final int variant;
    public final ServiceOptionModel option;
    public final ChangeTariffUseCaseImpl owner;
    public final ServiceModel service;
    
    public OptionFailureHandler(final ChangeTariffUseCaseImpl owner, final ServiceModel service, final ServiceOptionModel option, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.service = service;
        this.option = option;
    }
    
    // On failure the unchanged service and option are published again.
    @Override
    public final void d(final Object error) {
        // The error argument is not read, and a new Pair is built on every call.
        switch (this.variant) {
            case 0:
                owner.serviceStatesSubject.f(new kotlin.Pair<>(service, option));
                return;
            default:
                owner.serviceStatesSubject.f(new kotlin.Pair<>(service, option));
                return;
        }
    }
}
