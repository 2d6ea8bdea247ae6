/*
 * Each get() yields a new OrderOnWayServiceInjectorFactory built from the held
 * DriverAppComponent's self field.
 */
package app.di11;

import javax.inject.Provider;

public class OrderOnWayServiceInjectorProvider implements Provider<Object> {
  public final DriverAppComponent source;

  public OrderOnWayServiceInjectorProvider(DriverAppComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new DriverAppComponent.OrderOnWayServiceInjectorFactory(source.self);
  }
}
