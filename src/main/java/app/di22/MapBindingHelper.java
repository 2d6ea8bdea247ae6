package app.di22;

import inject.ViewModelComponent;

import java.util.LinkedHashMap;
import java.util.Objects;

import javax.inject.Provider;

public final class MapBindingHelper {
    // Checks the provider, binds the value provider under its key and builds the result.
    public static ViewModelComponent putAndBuild(Provider provider, String message, LinkedHashMap map, Class key, Provider valueProvider, ViewModelComponent.ViewModelComponentBuilder builder) {
        // The check runs first, so on failure the map is left unchanged and nothing is built.
        Objects.requireNonNull(provider, message);
        // An existing entry under the same key is replaced.
        map.put(key, valueProvider);
        return builder.build();
    }
}
