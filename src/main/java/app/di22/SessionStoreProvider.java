/*
 * Adapts the app component to a javax.inject Provider of FeatureFlags by calling the component's
 * getLocation on every get.
 */
package app.di22;

import app.features4.FeatureFlags;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionStoreProvider
implements Provider<FeatureFlags> {
    public final AppComponent component;

    public SessionStoreProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public FeatureFlags get() {
        FeatureFlags featureFlags = this.component.getLocation();
        // A null from the component throws NullPointerException here, so it never reaches the
        // injection site.
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        return featureFlags;
    }
}
