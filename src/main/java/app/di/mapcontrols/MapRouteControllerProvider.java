/*
 * Exposes SourceProvider.getSettings() as a Provider of MapRouteController. The getter is called
 * on each get(), nothing is cached, and a null return throws NullPointerException with a fixed
 * message.
 */
package app.di.mapcontrols;

import app.di2.SourceProvider;
import map.geometry.MapRouteController;

import java.util.Objects;

import javax.inject.Provider;

public final class MapRouteControllerProvider implements Provider<MapRouteController> {
   public final SourceProvider sourceProvider;

   public MapRouteControllerProvider(SourceProvider sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   @Override
   public MapRouteController get() {
      return Objects.requireNonNull(this.sourceProvider.getSettings(), "Cannot return null from a non-@Nullable component method");
   }
}
