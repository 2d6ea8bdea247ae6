package supply;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 1 provider, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SupplyFactory implements Provider {
    private final Provider p0;

    private final int id;

    public SupplyFactory(Provider p0, int id) {
        this.p0 = p0;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 26:
                return new city.mapping.CityGroupMapper((city.mapping.CityMapper) p0.get());
            case 27:
                return new app.analytics.tracking.ErrorReporter((analytics4.Tracker) p0.get());
            case 28:
                return new app.analytics.tracking.ProfileAnalytics((analytics4.Tracker) p0.get());
            case 29:
                return new app.analytics.tracking.PaymentAnalytics((analytics4.Tracker) p0.get());
            default:
                throw new AssertionError(id);
        }
    }
}
