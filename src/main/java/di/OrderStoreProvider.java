/*
 * Serves the DriverNotifier from AppComponent.getOrderStore as a javax.inject Provider, fetching
 * it on every get() and throwing a NullPointerException when the component returns null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import app.events.DriverNotifier;

public final class OrderStoreProvider implements Provider {
    public final AppComponent component;
    public OrderStoreProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        DriverNotifier orderStore = this.component.getOrderStore();
        Objects.requireNonNull(orderStore, "Cannot return null from a non-@Nullable component method");
        return orderStore;
    }
}
