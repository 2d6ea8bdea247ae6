/*
 * Each get() builds an OrderOfferFragmentInjectorFactory from the parent and module fields of the
 * held OrderOfferActivitySubcomponent, read at call time.
 */
package app.di11;

import javax.inject.Provider;

public class OrderOfferFragmentInjectorProvider implements Provider<Object> {
  public final DriverAppComponent.OrderOfferActivitySubcomponent source;

  public OrderOfferFragmentInjectorProvider(DriverAppComponent.OrderOfferActivitySubcomponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new DriverAppComponent.OrderOfferActivitySubcomponent.OrderOfferFragmentInjectorFactory(source.parent, source.module);
  }
}
