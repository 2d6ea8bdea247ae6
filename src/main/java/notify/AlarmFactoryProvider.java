/*
 * Builds a new AlarmFactory on every get, reading the context and pool configuration from their
 * providers at that moment. NotifyInjector wraps it in a DoubleCheckProvider.
 */
package notify;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmFactoryProvider implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<NotifyComponent.PoolConfig> configProvider;

  public AlarmFactoryProvider(
      final Provider<Context> contextProvider,
      final Provider<NotifyComponent.PoolConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return new AlarmFactory(contextProvider.get(), configProvider.get());
  }
}
