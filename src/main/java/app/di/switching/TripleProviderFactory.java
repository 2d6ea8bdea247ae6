package app.di.switching;

import javax.inject.Provider;

/**
 * Dagger-style provider for the dashboard component (app.dashboard.di2.AppComponentImpl):
 * one class serves several bindings that take 3 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TripleProviderFactory implements Provider {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;

    private final int id;

    public TripleProviderFactory(Provider p0, Provider p1, Provider p2, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 14:
                return new dashboard.mapper.MappersBundle((dashboard.mapper.TotalsMapper) p0.get(), (dashboard.mapper.BoosterMapper) p1.get(), (dashboard.mapper.PersonalGoalsMapper) p2.get());
            case 15:
                return new dashboard.mapper.ProfileMappers((dashboard.mapper.TotalsMapper) p0.get(), (dashboard.mapper.BoosterMapper) p1.get(), (dashboard.mapper.PersonalGoalsMapper) p2.get());
            case 16:
                return new dashboard.mapper.ProfileMapperSet((dashboard.mapper.TotalsMapper) p0.get(), (dashboard.mapper.BoosterMapper) p1.get(), (dashboard.mapper.PersonalGoalsMapper) p2.get());
            case 17:
                return new loyalty.domain.LoyaltyProgramsRepositoryImpl((loyalty.LoyaltyProgramRepository) p0.get(), (goals.ApplyUnreadGoalsUseCase) p1.get(), (app.features4.FeatureFlags) p2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
