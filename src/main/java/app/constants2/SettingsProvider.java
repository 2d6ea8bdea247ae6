/*
 * Each get call returns the PolygonsApi that the component gives back from getLocationProvider.
 * requireNonNull throws if that value is null.
 */
package app.constants2;

import app.api2.PolygonsApi;

import app.api.contracts.AppDependencies;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsProvider implements Provider<PolygonsApi> {
    public final AppDependencies component;

    public SettingsProvider(AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    @Override // javax.inject.Provider
    public PolygonsApi get() {
        PolygonsApi polygonsApi = this.component.getLocationProvider();
        Objects.requireNonNull(polygonsApi, "Cannot return null from a non-@Nullable component method");
        return polygonsApi;
    }
}
