package app.di.mapcontrols;

import app.di2.SourceProvider;
import map.geometry.MapRouteSource;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Uses getRouteSource(), not getRouteProvider(). Each get() re-reads it, and a null return throws
 * NullPointerException.
 */
public final class MapRouteSourceProvider implements Provider<MapRouteSource> {
   public final SourceProvider sourceProvider;

   public MapRouteSourceProvider(SourceProvider sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   @Override
   public MapRouteSource get() {
      return Objects.requireNonNull(this.sourceProvider.getRouteSource(), "Cannot return null from a non-@Nullable component method");
   }
}
