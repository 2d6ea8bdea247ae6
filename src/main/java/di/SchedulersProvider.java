/*
 * Supplies the SchedulerProvider from AppComponent.schedulerProvider() as a javax.inject Provider,
 * asking on every get() and throwing a NullPointerException with the stated message on null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import schedulers.SchedulerProvider;

public final class SchedulersProvider implements Provider {
    public final AppComponent component;
    public SchedulersProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        SchedulerProvider schedulers = this.component.schedulerProvider();
        Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
        return schedulers;
    }
}
