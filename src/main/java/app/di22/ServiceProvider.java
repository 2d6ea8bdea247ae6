/*
 * Adapts the app component to a javax.inject Provider of WarningsLiveData by calling the
 * component's getPayments on every get.
 */
package app.di22;

import diagnostics3.WarningsLiveData;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceProvider
implements Provider<WarningsLiveData> {
    public final AppComponent component;

    public ServiceProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public WarningsLiveData get() {
        WarningsLiveData warningsLiveData = this.component.getPayments();
        // A null from the component throws NullPointerException here, so it never reaches the
        // injection site.
        Objects.requireNonNull(warningsLiveData, "Cannot return null from a non-@Nullable component method");
        return warningsLiveData;
    }
}
