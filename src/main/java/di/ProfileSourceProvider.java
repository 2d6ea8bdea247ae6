/*
 * Supplies the MapSizeListener from AppComponent.getProfileSource through javax.inject Provider,
 * fetching it on each get() and throwing a NullPointerException when the result is null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import map.geometry.MapSizeListener;

public final class ProfileSourceProvider implements Provider {
    public final AppComponent component;
    public ProfileSourceProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        MapSizeListener listener = this.component.getProfileSource();
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
        return listener;
    }
}
