/*
 * Each get() creates a ChatWithDispatcherFragmentInjectorFactory from the held subcomponent's
 * parent and module. Every factory it returns therefore shares those two objects.
 */
package app.di11;

import javax.inject.Provider;

public class ChatWithDispatcherFragmentInjectorProvider implements Provider<Object> {
  public final DriverAppComponent.ChatWithDispatcherSubcomponent source;

  public ChatWithDispatcherFragmentInjectorProvider(DriverAppComponent.ChatWithDispatcherSubcomponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new DriverAppComponent.ChatWithDispatcherSubcomponent.ChatWithDispatcherFragmentInjectorFactory(source.parent, source.module);
  }
}
