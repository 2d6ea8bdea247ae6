package app.di22;

import fj.f_2;

import java.util.LinkedHashMap;
import java.util.Objects;

import javax.inject.Provider;

public final class MapBindingHelper {
    // Checks the provider, binds the value provider under its key and builds the result.
    public static f_2 putAndBuild(Provider provider, String message, LinkedHashMap map, Class key, Provider valueProvider, f_2.b_2 builder) {
        // The check runs first, so on failure the map is left unchanged and nothing is built.
        Objects.requireNonNull(provider, message);
        // An existing entry under the same key is replaced.
        map.put(key, valueProvider);
        return builder.build();
    }
}
