/*
 * Supplies the DeliveryApi that the AppDependencies component exposes as getTrackingRepository,
 * fetched again on every get call. A null result fails immediately with a NullPointerException.
 */
package app.constants2;

import app.api.contracts.AppDependencies;

import app.network.api.DeliveryApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ProfileDataProvider implements Provider<DeliveryApi> {
    public final AppDependencies component;

    public ProfileDataProvider(AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    @Override // javax.inject.Provider
    public DeliveryApi get() {
        DeliveryApi deliveryApi = this.component.getTrackingRepository();
        Objects.requireNonNull(deliveryApi, "Cannot return null from a non-@Nullable component method");
        return deliveryApi;
    }
}
