/*
 * Exposes the MapRouteSource from AppComponent.getPaymentSource through javax.inject Provider;
 * each get() calls the component and throws a NullPointerException with the stated message on
 * null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import map.geometry.MapRouteSource;

public final class PaymentSourceProvider implements Provider {
    public final AppComponent component;
    public PaymentSourceProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        MapRouteSource source = this.component.getPaymentSource();
        Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
        return source;
    }
}
