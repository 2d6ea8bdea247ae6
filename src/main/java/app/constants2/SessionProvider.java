/*
 * Provides the component's SurgeZonesApi, taken from getUserRepository whenever get is called. A
 * null result is rejected with a NullPointerException carrying a fixed message.
 */
package app.constants2;

import app.network.api.SurgeZonesApi;

import app.api.contracts.AppDependencies;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionProvider implements Provider<SurgeZonesApi> {
    public final AppDependencies component;

    public SessionProvider(AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    @Override // javax.inject.Provider
    public SurgeZonesApi get() {
        SurgeZonesApi surgeZonesApi = this.component.getUserRepository();
        Objects.requireNonNull(surgeZonesApi, "Cannot return null from a non-@Nullable component method");
        return surgeZonesApi;
    }
}
