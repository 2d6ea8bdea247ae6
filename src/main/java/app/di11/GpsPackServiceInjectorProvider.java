/*
 * Each get() creates a GpsPackServiceInjectorFactory from the self field of the held
 * DriverAppComponent.
 */
package app.di11;

import javax.inject.Provider;

public class GpsPackServiceInjectorProvider implements Provider<Object> {
  public final DriverAppComponent source;

  public GpsPackServiceInjectorProvider(DriverAppComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new DriverAppComponent.GpsPackServiceInjectorFactory(source.self);
  }
}
