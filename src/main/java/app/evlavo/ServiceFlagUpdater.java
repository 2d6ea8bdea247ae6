package app.evlavo;

import app.model2.ServiceModel;

/**
 * Always copies the service captured at construction, not whatever statesSubject last received.
 */
public final class ServiceFlagUpdater implements oj.a_2 {
    public final int variant;
    public final ChangeTariffUseCaseImpl owner;
    public final ServiceModel service;
    
    public ServiceFlagUpdater(final ChangeTariffUseCaseImpl owner, final ServiceModel service, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.service = service;
    }
    
    // The variant selects which flags of the service copy are set.
    @Override
    public final void run() {
        // Variants 0 and 2 build the same copy; 3 and any other value take the default branch.
        switch (this.variant) {
            case 0:
                owner.statesSubject.f(ServiceModel.copy$default(service, 0, null, null, null, null, false, false, true, null, 383));
                return;
            case 1:
                owner.statesSubject.f(ServiceModel.copy$default(service, 0, null, null, null, null, false, false, false, null, 447));
                return;
            case 2:
                owner.statesSubject.f(ServiceModel.copy$default(service, 0, null, null, null, null, false, false, true, null, 383));
                return;
            default:
                owner.statesSubject.f(ServiceModel.copy$default(service, 0, null, null, null, null, false, true, false, null, 447));
                return;
        }
    }
}
