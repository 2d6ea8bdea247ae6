/*
 * Supplies the MapLifecycleListener from AppComponent.getLocationSource through javax.inject
 * Provider; get() queries the component each time and throws a NullPointerException if it returns
 * null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import map.geometry.MapLifecycleListener;

public final class LocationSourceProvider implements Provider {
    public final AppComponent component;
    public LocationSourceProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        MapLifecycleListener listener = this.component.getLocationSource();
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
        return listener;
    }
}
