/*
 * Adapts the app component to a javax.inject Provider of EventSink by calling the component's
 * getNotifications on every get.
 */
package app.di22;

import app.analytics5.EventSink;

import java.util.Objects;

import javax.inject.Provider;

public final class ConfigStoreProvider
implements Provider<EventSink> {
    public final AppComponent component;

    public ConfigStoreProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public EventSink get() {
        EventSink eventSink = this.component.getNotifications();
        // A null from the component throws NullPointerException here, so it never reaches the
        // injection site.
        Objects.requireNonNull(eventSink, "Cannot return null from a non-@Nullable component method");
        return eventSink;
    }
}
