/*
 * Exposes the AppComponent's Tracker as a javax.inject Provider; every get() asks the component
 * again and throws a NullPointerException with the given message if it returns null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import analytics4.Tracker;

public final class AnalyticsProvider implements Provider {
    public final AppComponent component;
    public AnalyticsProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        Tracker tracker = this.component.getAnalytics();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }
}
