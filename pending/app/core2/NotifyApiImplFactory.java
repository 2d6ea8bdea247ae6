package app.core2;

import app.chat.model.ActionTarget;
import app.device2.DeviceInfoProvider;
import app.eventcache.EventsDao;
import app.notify.NotifyApiImpl;
import app.notify.UserPropertiesSender;
import app.notify.UserStorage;
import app.notify4.NotificationDispatcher;
import app.tracking.ActivityTracker;
import appinfo.AppInfo;
import dagger.Lazy;
import dagger.internal.Factory;
import di.providers.EventBus;
import inject.DoubleCheckProvider;
import javax.inject.Provider;
import notify.ConfigurableModule;
import notify.core.worker.NotifyDispatcher;
import notify.image.DownloadManager2;

/**
 * Each get() builds a new NotifyApiImpl from the eighteen providers NotifyComponent hands, in
 * NotifyApiImpl's constructor order. The bus, bridge, settings and activity tracker are resolved
 * now; the rest go in as lazy wrappers (as BannerManagerFactory does).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NotifyApiImplFactory implements Factory<NotifyApiImpl> {
    public final Provider[] providers;

    public NotifyApiImplFactory(Provider bus, Provider bridge, Provider config, Provider deviceInfo,
            Provider sessionTracker, Provider appInfo, Provider events, Provider userStorage, Provider push,
            Provider eventsDao, Provider gcm, Provider module, Provider chainHandler, Provider downloads,
            Provider activityTracker, Provider lowMemory, Provider notifications, Provider userProperties) {
        this.providers = new Provider[] {bus, bridge, config, deviceInfo, sessionTracker, appInfo, events,
                userStorage, push, eventsDao, gcm, module, chainHandler, downloads, activityTracker, lowMemory,
                notifications, userProperties};
    }

    private Lazy lazy(int i) {
        return DoubleCheckProvider.lazy(this.providers[i]);
    }

    @Override
    public NotifyApiImpl get() {
        Provider[] p = this.providers;
        return new NotifyApiImpl((EventBus) p[0].get(), (NotifyDispatcher) p[1].get(),
                (notify.NotifyComponent.Settings2) p[2].get(), (Lazy<DeviceInfoProvider>) lazy(3),
                (Lazy<SessionTracker>) lazy(4), (Lazy<AppInfo>) lazy(5), (Lazy<EventStore>) lazy(6),
                (Lazy<UserStorage>) lazy(7), (Lazy<ActionTarget>) lazy(8), (Lazy<EventsDao>) lazy(9),
                (Lazy<Object>) lazy(10), (Lazy<ConfigurableModule>) lazy(11), (Lazy<Object>) lazy(12),
                (Lazy<DownloadManager2>) lazy(13), (ActivityTracker) p[14].get(), (Lazy<LowMemoryListener>) lazy(15),
                (Lazy<NotificationDispatcher>) lazy(16), (Lazy<UserPropertiesSender>) lazy(17));
    }
}
