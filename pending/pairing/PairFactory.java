package pairing;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 2 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PairFactory implements Provider<Object> {
    private final Provider p0;
    private final Provider p1;

    private final int id;

    public PairFactory(Provider p0, Provider p1, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 27:
                return new registration.camera.RegistrationCameraViewModel((app.analytics.tracking.ErrorReporter) p0.get(), (logout.ObserveLogOutUseCase) p1.get());
            case 28:
                return new renvotor.RenvoTorStore((app.analytics.tracking.SessionAnalytics) p0.get(), (schedulers.SchedulerProvider) p1.get());
            case 29:
                return new app.cities.CitySearchUseCase((citygroups.CityGroupSource) p0.get(), (cities.mapping.CityModelMapper) p1.get());
            default:
                throw new AssertionError(id);
        }
    }
}
