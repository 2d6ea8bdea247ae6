/*
 * Exposes MapDependencies.getRouteHelper() as a Provider of IntSetting. It re-reads the getter on
 * every get() and throws NullPointerException when the getter returns null.
 */
package app.di.mapcontrols;

import app.setting.IntSetting;

import java.util.Objects;

import javax.inject.Provider;

public final class IntSettingProvider implements Provider<IntSetting> {
   public final MapDependencies mapDependencies;

   public IntSettingProvider(MapDependencies mapDependencies) {
      this.mapDependencies = mapDependencies;
   }

   @Override
   public IntSetting get() {
      return Objects.requireNonNull(this.mapDependencies.getRouteHelper(), "Cannot return null from a non-@Nullable component method");
   }
}
