/*
 * Each get() builds a ChatFragmentInjectorFactory from the parent and module fields of the held
 * ChatWithRiderActivitySubcomponent. Those fields are read when get() runs.
 */
package app.di11;

import javax.inject.Provider;

public class ChatFragmentInjectorProvider implements Provider<Object> {
  public final DriverAppComponent.ChatWithRiderActivitySubcomponent source;

  public ChatFragmentInjectorProvider(DriverAppComponent.ChatWithRiderActivitySubcomponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new DriverAppComponent.ChatWithRiderActivitySubcomponent.ChatFragmentInjectorFactory(source.parent, source.module);
  }
}
