/*
 * Adapts the app component to a javax.inject Provider of TaskScheduler by calling the component's
 * getFeatureFlags on every get.
 */
package app.di22;

import app.ride.timer.TaskScheduler;

import java.util.Objects;

import javax.inject.Provider;

public final class GeoDataProvider
implements Provider<TaskScheduler> {
    public final AppComponent component;

    public GeoDataProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public TaskScheduler get() {
        TaskScheduler taskScheduler = this.component.getFeatureFlags();
        // A null from the component throws NullPointerException here, so it never reaches the
        // injection site.
        Objects.requireNonNull(taskScheduler, "Cannot return null from a non-@Nullable component method");
        return taskScheduler;
    }
}
