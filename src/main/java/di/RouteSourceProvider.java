/*
 * Exposes the MapEventListener from AppComponent.getRouteSource through javax.inject Provider;
 * get() queries the component each time and throws a NullPointerException if it returns null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import map.geometry.MapEventListener;

public final class RouteSourceProvider implements Provider {
    public final AppComponent component;
    public RouteSourceProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        MapEventListener listener = this.component.getRouteSource();
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
        return listener;
    }
}
