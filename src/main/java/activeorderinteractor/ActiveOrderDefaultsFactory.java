package activeorderinteractor;

import activeorder.domain.GetRiderLocationRelevanceDelayUseCase;
import dagger.internal.Factory;

/**
 * The active order component's factory of its constant defaults (DaggerActiveOrderComponent hands
 * its INSTANCE to the details view model): the rider's location stays fresh for a minute.
 */
public final class ActiveOrderDefaultsFactory implements Factory<GetRiderLocationRelevanceDelayUseCase> {
    public static final long RIDER_LOCATION_RELEVANCE_DELAY_MS = 60_000L;

    @Override
    public GetRiderLocationRelevanceDelayUseCase get() {
        return () -> RIDER_LOCATION_RELEVANCE_DELAY_MS;
    }

    public static final class InstanceHolder {
        public static final ActiveOrderDefaultsFactory INSTANCE = new ActiveOrderDefaultsFactory();
    }
}
