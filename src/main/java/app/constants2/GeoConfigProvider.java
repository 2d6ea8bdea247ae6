/*
 * Hands out the component's FeatureFlags, obtained from getNetworkClient, on each get call. If the
 * component returns null, requireNonNull throws a NullPointerException instead of passing the null
 * along.
 */
package app.constants2;

import app.api.contracts.AppDependencies;

import java.util.Objects;

import javax.inject.Provider;

import app.features4.FeatureFlags;

public final class GeoConfigProvider implements Provider<FeatureFlags> {
    public final AppDependencies component;

    public GeoConfigProvider(AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    @Override // javax.inject.Provider
    public FeatureFlags get() {
        FeatureFlags featureFlags = this.component.getNetworkClient();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        return featureFlags;
    }
}
