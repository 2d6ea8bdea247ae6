/*
 * Exposes MapDependencies.getSettingsStore() as a Provider of SchedulerProvider. It calls the
 * getter anew on every get() and throws NullPointerException if the getter returns null.
 */
package app.di.mapcontrols;

import schedulers.SchedulerProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulersProvider implements Provider<SchedulerProvider> {
   public final MapDependencies mapDependencies;

   public SchedulersProvider(MapDependencies mapDependencies) {
      this.mapDependencies = mapDependencies;
   }

   @Override
   public SchedulerProvider get() {
      return Objects.requireNonNull(this.mapDependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method");
   }
}
