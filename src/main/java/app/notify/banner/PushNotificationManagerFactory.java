/*
 * Dagger factory that builds a PushNotificationManager from five providers. Each get() call asks
 * the providers for fresh dependencies and returns a new manager. The EventStore provider is
 * wrapped in DoubleCheck.lazy, so each manager resolves its stats store at most once and only when
 * it first needs it.
 */
package app.notify.banner;

import javax.inject.Provider;

import app.core2.EventStore;
import app.device2.Preferences;
import app.notify.NotifyComponent;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import di.providers.EventBus;

public final class PushNotificationManagerFactory implements Factory {
  public final Provider<EventBus> configProvider;

  public final Provider<Preferences> storageProvider;

  public final Provider<notify.NotifyComponent.Settings2> settingsProvider;

  public final Provider<NotifyComponent> timeSourceProvider;

  public final Provider<EventStore> statsProvider;

  @Override
  public Object get() {
    EventBus config = configProvider.get();
    Preferences storage = storageProvider.get();
    notify.NotifyComponent.Settings2 settings = settingsProvider.get();
    NotifyComponent timeSource = timeSourceProvider.get();
    // The wrapper defers statsProvider.get() until the manager calls get() on the Lazy, and caches
    // the result.
    Lazy<EventStore> stats = DoubleCheck.lazy(statsProvider);

    return new PushNotificationManager(config, storage, settings, timeSource, stats);
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public PushNotificationManagerFactory(Provider<EventBus> configProvider,
      Provider<Preferences> storageProvider, Provider<notify.NotifyComponent.Settings2> settingsProvider,
      Provider<NotifyComponent> timeSourceProvider, Provider<EventStore> statsProvider) {
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.statsProvider = statsProvider;
  }
}
