/*
 * Exposes MapDependencies.getLocationTracker() as a Provider of Tracker. Every get() calls the
 * getter again, and a null result throws NullPointerException instead of being returned.
 */
package app.di.mapcontrols;

import analytics4.Tracker;

import java.util.Objects;

import javax.inject.Provider;

public final class MapKitProvider implements Provider<Tracker> {
   public final MapDependencies mapDependencies;

   public MapKitProvider(MapDependencies mapDependencies) {
      this.mapDependencies = mapDependencies;
   }

   @Override
   public Tracker get() {
      return Objects.requireNonNull(this.mapDependencies.getLocationTracker(), "Cannot return null from a non-@Nullable component method");
   }
}
