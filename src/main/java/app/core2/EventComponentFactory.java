/*
 * Builds a NotifyApiImpl from eighteen injected providers each time get is called. The event bus,
 * notify dispatcher, settings and activity tracker are resolved immediately. The other fourteen
 * are wrapped by DoubleCheck.lazy, so each is obtained from its provider only on first use and
 * then reused by that NotifyApiImpl. Because the constructor arguments are positional, the order
 * in get must keep matching NotifyApiImpl's parameter order.
 */
package app.core2;

import javax.inject.Provider;

import app.chat.model.ActionTarget;
import app.notify.NotifyApiImpl;
import app.notify.UserPropertiesSender;
import app.notify.UserStorage;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.device2.DeviceInfoProvider;
import app.eventcache.EventsDao;
import notify.image.DownloadManager2;
import di.providers.EventBus;
import appinfo.AppInfo;
import app.notify4.NotificationDispatcher;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import app.tracking.ActivityTracker;
import notify.core.worker.NotifyDispatcher;

public final class EventComponentFactory implements Factory {
    public final Provider<EventBus> dispatcherProvider;
    public final Provider<NotifyDispatcher> handlerProvider;
    public final Provider<NotifyComponent.Settings2> configProvider;
    public final Provider<DeviceInfoProvider> settingsProvider;
    public final Provider<SessionTracker> sessionProvider;
    public final Provider<AppInfo> requestProvider;
    public final Provider<EventStore> eventManagerProvider;
    public final Provider<UserStorage> timeSourceProvider;
    public final Provider<ActionTarget> trackerProvider;
    public final Provider<EventsDao> storageProvider;
    public final Provider<Object> reporterProvider;
    public final Provider<ConfigurableModule> eventFilterProvider;
    /**
     * reporterProvider and optionalProvider are typed as Object, so nothing here checks what their
     * bindings produce before the values reach NotifyApiImpl.
     */
    public final Provider<Object> optionalProvider;
    public final Provider<DownloadManager2> logProvider;
    /**
     * Holds the ActivityTracker provider. Unlike most of its neighbours it is called directly in
     * get, so a tracker is obtained for every NotifyApiImpl built.
     */
    public final Provider<ActivityTracker> appInfo;
    public final Provider<LowMemoryListener> formatterProvider;
    public final Provider<NotificationDispatcher> cryptoProvider;
    public final Provider<UserPropertiesSender> limitsProvider;

    /**
     * Only stores the providers without calling them, so no dependency is created until get runs.
     */
    public EventComponentFactory(Provider<EventBus> dispatcherProvider, Provider<NotifyDispatcher> handlerProvider, Provider<NotifyComponent.Settings2> configProvider, Provider<DeviceInfoProvider> settingsProvider, Provider<SessionTracker> sessionProvider, Provider<AppInfo> requestProvider, Provider<EventStore> eventManagerProvider, Provider<UserStorage> timeSourceProvider, Provider<ActionTarget> trackerProvider, Provider<EventsDao> storageProvider, Provider<Object> reporterProvider, Provider<ConfigurableModule> eventFilterProvider, Provider<Object> optionalProvider, Provider<DownloadManager2> logProvider, Provider<ActivityTracker> appInfo, Provider<LowMemoryListener> formatterProvider, Provider<NotificationDispatcher> cryptoProvider, Provider<UserPropertiesSender> limitsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.handlerProvider = handlerProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.requestProvider = requestProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.trackerProvider = trackerProvider;
        this.storageProvider = storageProvider;
        this.reporterProvider = reporterProvider;
        this.eventFilterProvider = eventFilterProvider;
        this.optionalProvider = optionalProvider;
        this.logProvider = logProvider;
        this.appInfo = appInfo;
        this.formatterProvider = formatterProvider;
        this.cryptoProvider = cryptoProvider;
        this.limitsProvider = limitsProvider;
    }

    @Override
    public Object get() {
        // Every call returns a new NotifyApiImpl with new lazy wrappers. Cached lazy values are
        // therefore per result and are not shared between results unless the providers themselves
        // are scoped.
        return new NotifyApiImpl(
                dispatcherProvider.get(),
                handlerProvider.get(),
                configProvider.get(),
                DoubleCheck.lazy(settingsProvider),
                DoubleCheck.lazy(sessionProvider),
                DoubleCheck.lazy(requestProvider),
                DoubleCheck.lazy(eventManagerProvider),
                DoubleCheck.lazy(timeSourceProvider),
                DoubleCheck.lazy(trackerProvider),
                DoubleCheck.lazy(storageProvider),
                DoubleCheck.lazy(reporterProvider),
                DoubleCheck.lazy(eventFilterProvider),
                DoubleCheck.lazy(optionalProvider),
                DoubleCheck.lazy(logProvider),
                appInfo.get(),
                DoubleCheck.lazy(formatterProvider),
                DoubleCheck.lazy(cryptoProvider),
                DoubleCheck.lazy(limitsProvider)
        );
    }
}
