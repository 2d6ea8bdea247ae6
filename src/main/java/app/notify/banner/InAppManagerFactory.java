/*
 * Dagger factory that builds a new InAppManager on each get() call from the nine providers it
 * holds. The bus, config, Preferences and NotifyComponent are resolved at once. App info, device
 * info, user storage, event store and session tracker are wrapped with DoubleCheckProvider.lazy
 * and handed to the manager as Lazy values.
 */
package app.notify.banner;

import javax.inject.Provider;

import di.providers.EventBus;

import inject.DoubleCheckProvider;
import dagger.internal.Factory;

import appinfo.AppInfo;
import api.DeviceInfo2;

import app.core2.EventStore;
import app.core2.SessionTracker;

import app.device2.Preferences;

import app.notify.NotifyComponent;
import app.notify.UserStorage;


public final class InAppManagerFactory implements Factory {
    public final Provider<EventBus> busProvider;
    public final Provider<AppInfo> infoProvider;
    public final Provider<DeviceInfo2> requestFactoryProvider;
    public final Provider<UserStorage> settingsProvider;
    public final Provider<notify.NotifyComponent.Settings2> configProvider;
    public final Provider<EventStore> trackerProvider;
    public final Provider<SessionTracker> userProvider;
    public final Provider<Preferences> storageProvider;
    public final Provider<NotifyComponent> logicContextProvider;

    /**
     * Parameter order differs from field order; get() passes arguments in the order the
     * InAppManager constructor expects, with tracker and session providers ahead of config.
     */
    public InAppManagerFactory(final Provider<EventBus> busProvider,
                               final Provider<AppInfo> infoProvider,
                               final Provider<DeviceInfo2> requestFactoryProvider,
                               final Provider<UserStorage> settingsProvider,
                               final Provider<EventStore> trackerProvider,
                               final Provider<SessionTracker> userProvider,
                               final Provider<notify.NotifyComponent.Settings2> configProvider,
                               final Provider<Preferences> storageProvider,
                               final Provider<NotifyComponent> logicContextProvider) {
        this.busProvider = busProvider;
        this.infoProvider = infoProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.logicContextProvider = logicContextProvider;
    }

    @Override
    public Object get() {
        return new InAppManager(busProvider.get(),
                DoubleCheckProvider.lazy(infoProvider),
                DoubleCheckProvider.lazy(requestFactoryProvider),
                DoubleCheckProvider.lazy(settingsProvider),
                DoubleCheckProvider.lazy(trackerProvider),
                DoubleCheckProvider.lazy(userProvider),
                configProvider.get(),
                storageProvider.get(),
                logicContextProvider.get());
    }
}
