package photocheck.feature;

import javax.inject.Provider;

/**
 * Dagger-style provider for the map controls component (app.di.mapcontrols.MapControlsComponent):
 * one class serves the bindings that take three providers, and the id passed last picks which one
 * get() builds. Each get() builds a new instance from the providers' current values.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ZoneStateRepositoryFactory implements Provider {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;

    private final int id;

    public ZoneStateRepositoryFactory(Provider p0, Provider p1, Provider p2, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 19:
                return new map2.ZoneStateRepository((location.LocationProvider2) p0.get(),
                        (usecases.MapLayersPreferencesUseCase) p1.get(), (app.listing.ItemsSource) p2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
