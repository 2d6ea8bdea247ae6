/*
 * Every get() constructs a new OrderChangesActivityInjectorFactory from the held
 * DriverAppComponent's self field.
 */
package app.di11;

import javax.inject.Provider;

public class OrderChangesActivityInjectorProvider implements Provider<Object> {
  public final DriverAppComponent source;

  public OrderChangesActivityInjectorProvider(DriverAppComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new DriverAppComponent.OrderChangesActivityInjectorFactory(source.self);
  }
}
