/*
 * Completion action that copies the captured ServiceOptionModel with one flag changed, pairs the
 * unchanged service with that copy, and passes the pair to the owner's serviceStatesSubject.
 * Variant 0 or 2 sets loading, 1 clears checked, and any other value sets checked. The option's id
 * and title are carried over.
 */
package app.evlavo;

import app.model2.ServiceModel;
import app.model2.ServiceOptionModel;
import io.reactivex.functions.Action;

public final class ServiceOptionUpdater implements Action {
    public final int variant;
    public final ChangeTariffUseCaseImpl owner;
    public final ServiceOptionModel option;
    public final ServiceModel service;
    
    /**
     * The parameter order differs from the other updaters: option comes first, before owner and
     * service.
     */
    public ServiceOptionUpdater(final ServiceOptionModel option, final ChangeTariffUseCaseImpl owner, final ServiceModel service, final int variant) {
        this.variant = variant;
        this.option = option;
        this.owner = owner;
        this.service = service;
    }
    
    // The variant selects which flags of the option copy are set.
    @Override
    public final void run() {
        // Example: an option with checked true and loading false becomes checked false and loading
        // false under variant 1. Under variant 0 it becomes checked true and loading true.
        switch (this.variant) {
            case 0: {
                final ServiceOptionModel updatedOption = option.copy(option.id, option.getTitle(), option.isChecked(), true);
                // The service goes into the pair as captured; only the option side carries the
                // changed flag.
                owner.serviceStatesSubject.f(new kotlin.Pair<>(service, updatedOption));
                return;
            }
            case 1: {
                final ServiceOptionModel updatedOption = option.copy(option.id, option.getTitle(), false, option.isLoading());
                owner.serviceStatesSubject.f(new kotlin.Pair<>(service, updatedOption));
                return;
            }
            case 2: {
                final ServiceOptionModel updatedOption = option.copy(option.id, option.getTitle(), option.isChecked(), true);
                owner.serviceStatesSubject.f(new kotlin.Pair<>(service, updatedOption));
                return;
            }
            default: {
                final ServiceOptionModel updatedOption = option.copy(option.id, option.getTitle(), true, option.isLoading());
                owner.serviceStatesSubject.f(new kotlin.Pair<>(service, updatedOption));
                return;
            }
        }
    }
}
