/*
 * Failure callback that passes the ServiceModel it was constructed with, unmodified, to the
 * owner's statesSubject, without reading the error it is given.
 */
package app.evlavo;

import app.model2.ServiceModel;

public final class ServiceFailureHandler implements oj.f_2 {
    public final int variant;
    public final ChangeTariffUseCaseImpl owner;
    public final ServiceModel service;
    
    public ServiceFailureHandler(final ChangeTariffUseCaseImpl owner, final ServiceModel service, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.service = service;
    }
    
    // On failure the unchanged service is published again.
    @Override
    public final void d(final Object error) {
        // Variant 0 and every other value take the same path, so the variant does not change the
        // outcome.
        switch (this.variant) {
            case 0:
                owner.statesSubject.f(service);
                return;
            default:
                owner.statesSubject.f(service);
                return;
        }
    }
}
