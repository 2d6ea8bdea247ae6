/*
 * Completion action that builds a copy of the captured ServiceModel with one flag changed and
 * passes it to the owner's statesSubject. The constructor's variant picks the flag: 0 or 2 sets
 * loading, 1 clears checked, and any other value sets checked. Every other field, including the
 * options, is carried over from the original.
 */
package app.evlavo;

import app.model2.ServiceModel;
import io.reactivex.functions.Action;

public final class ServiceFlagUpdater implements Action {
    public final int variant;
    public final ChangeTariffUseCaseImpl owner;
    /**
     * Captured at construction and read on each run, so repeated runs copy from this same original
     * and never from an earlier copy.
     */
    public final ServiceModel service;
    
    public ServiceFlagUpdater(final ChangeTariffUseCaseImpl owner, final ServiceModel service, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.service = service;
    }
    
    // The variant selects which flags of the service copy are set.
    @Override
    public final void run() {
        // Example: a service with checked false and loading false becomes checked false and
        // loading true under variant 0 or 2. Under variant 3 it becomes checked true and loading
        // false.
        switch (this.variant) {
            case 0:
                owner.statesSubject.f(service.copy(service.getInternalId(), service.id, service.getTitle(), service.getSubtitle(), service.getIconUri(), service.isEnabled(), service.isChecked(), true, service.getOptions()));
                return;
            case 1:
                owner.statesSubject.f(service.copy(service.getInternalId(), service.id, service.getTitle(), service.getSubtitle(), service.getIconUri(), service.isEnabled(), false, service.isLoading(), service.getOptions()));
                return;
            case 2:
                owner.statesSubject.f(service.copy(service.getInternalId(), service.id, service.getTitle(), service.getSubtitle(), service.getIconUri(), service.isEnabled(), service.isChecked(), true, service.getOptions()));
                return;
            default:
                owner.statesSubject.f(service.copy(service.getInternalId(), service.id, service.getTitle(), service.getSubtitle(), service.getIconUri(), service.isEnabled(), true, service.isLoading(), service.getOptions()));
                return;
        }
    }
}
