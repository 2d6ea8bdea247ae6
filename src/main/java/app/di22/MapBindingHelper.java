package app.di22;

import fj.f_2;

import java.util.LinkedHashMap;
import java.util.Objects;

import javax.inject.Provider;

public final class MapBindingHelper implements Provider<Object> {
    public final Provider schedulerProvider;
    public final Provider addressRepository;
    public final Provider cameraStates;
    public final Provider locations;
    public final Provider features;
    public final int kind;

    /** The address selector's view model factory (kind 27, the only kind made: app.dependencies3.DriverComponent). */
    public MapBindingHelper(Provider schedulerProvider, Provider addressRepository, Provider cameraStates, Provider locations, Provider features, int kind) {
        this.schedulerProvider = schedulerProvider;
        this.addressRepository = addressRepository;
        this.cameraStates = cameraStates;
        this.locations = locations;
        this.features = features;
        this.kind = kind;
    }

    /** A new map.MapViewModel on each call, its parts fetched from the providers. */
    @Override
    public Object get() {
        return new map.MapViewModel((schedulers.SchedulerProvider) schedulerProvider.get(),
                (app.address.search.AddressRepository) addressRepository.get(), (map.geometry.MapBoundsSource) cameraStates.get(),
                (app.offers.OfferEventSource) locations.get(), (app.features4.FeatureFlags) features.get());
    }

    // Checks the provider, binds the value provider under its key and builds the result.
    public static f_2 putAndBuild(Provider provider, String message, LinkedHashMap map, Class key, Provider valueProvider, f_2.b_2 builder) {
        // The check runs first, so on failure the map is left unchanged and nothing is built.
        Objects.requireNonNull(provider, message);
        // An existing entry under the same key is replaced.
        map.put(key, valueProvider);
        return builder.build();
    }
}
