package app.di.mapcontrols;

import app.di2.SourceProvider;
import map.geometry.MapRouteSource;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Uses the getter that returns a MapRouteSource (SourceProvider goes by type). Each get() re-reads it, and a null return throws
 * NullPointerException.
 */
public final class MapRouteSourceProvider implements Provider<MapRouteSource> {
   public final SourceProvider sourceProvider;

   public MapRouteSourceProvider(SourceProvider sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   @Override
   public MapRouteSource get() {
      return Objects.requireNonNull(this.sourceProvider.getPaymentSource(), "Cannot return null from a non-@Nullable component method");
   }
}
