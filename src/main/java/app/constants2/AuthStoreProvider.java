/*
 * Returns the SchedulerProvider that the AppDependencies component supplies through
 * getSettingsRepository, asking again on every get call. A null from the component becomes a
 * NullPointerException with a fixed message.
 */
package app.constants2;

import app.api.contracts.AppDependencies;

import java.util.Objects;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class AuthStoreProvider implements Provider<SchedulerProvider> {
    public final AppDependencies component;

    public AuthStoreProvider(AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    @Override // javax.inject.Provider
    public SchedulerProvider get() {
        SchedulerProvider schedulerProvider = this.component.getSettingsRepository();
        Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
        return schedulerProvider;
    }
}
