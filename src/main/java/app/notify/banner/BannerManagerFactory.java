/*
 * Factory that builds a new BannerManager on each get() call. The router, feature flags, storage
 * preferences and logic config are fetched from their providers at once. App info, device info,
 * user storage and the event store are handed over as dagger Lazy wrappers, so their providers are
 * queried only when the manager asks for those values. Each call also creates its own
 * NotifyBannerStorage and an empty banner map, so managers built by separate calls share no
 * in-memory banner state.
 */
package app.notify.banner;

import app.notify.NotifyComponent;
import app.notify.UserStorage;
import appinfo.AppInfo;
import di.providers.EventBus;
import inject.DoubleCheckProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import api.DeviceInfo2;
import app.core2.EventStore;
import app.device2.Preferences;

public final class BannerManagerFactory implements Factory<BannerManager> {
    public final Provider<EventBus> routerProvider;
    public final Provider<AppInfo> analyticsProviderSource;
    public final Provider<DeviceInfo2> requestFactoryProviderSource;
    public final Provider<UserStorage> settingsProviderSource;
    public final Provider<EventStore> statsProviderSource;
    public final Provider<notify.NotifyComponent.Settings2> featureFlagsProvider;
    public final Provider<Preferences> storageConfigProvider;
    public final Provider<NotifyComponent> logicConfigProvider;

    public BannerManagerFactory(Provider<EventBus> router, Provider<AppInfo> analyticsProvider, Provider<DeviceInfo2> requestFactoryProvider, Provider<UserStorage> settingsProvider, Provider<EventStore> statsProvider, Provider<notify.NotifyComponent.Settings2> featureFlags, Provider<Preferences> storageConfig, Provider<NotifyComponent> logicConfig) {
        this.routerProvider = router;
        this.analyticsProviderSource = analyticsProvider;
        this.requestFactoryProviderSource = requestFactoryProvider;
        this.settingsProviderSource = settingsProvider;
        this.statsProviderSource = statsProvider;
        this.featureFlagsProvider = featureFlags;
        this.storageConfigProvider = storageConfig;
        this.logicConfigProvider = logicConfig;
    }

    @Override
    public BannerManager get() {
        // Argument order must match the BannerManager constructor, because several parameters
        // share provider shapes and are told apart only by position.
        return new BannerManager(
                this.routerProvider.get(),
                DoubleCheckProvider.lazy(this.analyticsProviderSource),
                DoubleCheckProvider.lazy(this.requestFactoryProviderSource),
                DoubleCheckProvider.lazy(this.settingsProviderSource),
                DoubleCheckProvider.lazy(this.statsProviderSource),
                this.featureFlagsProvider.get(),
                this.storageConfigProvider.get(),
                this.logicConfigProvider.get());
    }
}
