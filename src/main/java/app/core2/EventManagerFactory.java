/*
 * Creates an EventManager from eleven providers each time get is called. The event bus, notify
 * dispatcher, session tracker and settings are obtained immediately. The other seven are wrapped
 * with DoubleCheck.lazy, so the alarm holder, app info, preferences, storage, time source, device
 * info and verification scheduler are first requested only when the manager touches them.
 */
package app.core2;

import javax.inject.Provider;

import app.notify.UserStorage;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.device2.Preferences;
import app.device2.VerificationScheduler;
import app.eventcache.EventsDao;
import api.DeviceInfo2;
import di.providers.EventBus;
import appinfo.AppInfo;
import notify.NotifyComponent;
import notify.core.worker.AlarmReceiverHolder;
import notify.core.worker.NotifyDispatcher;

public final class EventManagerFactory implements Factory {
    public final Provider<EventBus> dispatcherProvider;
    public final Provider<NotifyDispatcher> handlerProvider;
    public final Provider<SessionTracker> sessionProvider;
    public final Provider<NotifyComponent.Settings2> configProvider;
    public final Provider<AlarmReceiverHolder> alarmProvider;
    public final Provider<AppInfo> requestProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<EventsDao> storageProvider;
    public final Provider<UserStorage> timeSourceProvider;
    public final Provider<DeviceInfo2> deviceInfoProvider;
    public final Provider<VerificationScheduler> sessionTrackerProvider;

    public EventManagerFactory(Provider<EventBus> dispatcherProvider, Provider<NotifyDispatcher> handlerProvider, Provider<SessionTracker> sessionProvider, Provider<NotifyComponent.Settings2> configProvider, Provider<AlarmReceiverHolder> alarmProvider, Provider<AppInfo> requestProvider, Provider<Preferences> preferencesProvider, Provider<EventsDao> storageProvider, Provider<UserStorage> timeSourceProvider, Provider<DeviceInfo2> deviceInfoProvider, Provider<VerificationScheduler> sessionTrackerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.handlerProvider = handlerProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.alarmProvider = alarmProvider;
        this.requestProvider = requestProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
    }

    @Override
    public Object get() {
        // Arguments follow EventManager's constructor order: bus, dispatcher, session tracker,
        // settings, then the lazy values. Every call yields a distinct EventManager with its own
        // rate limiter, listener map and pending count, so sharing one instance needs scoping
        // above this factory.
        return new EventManager(
                dispatcherProvider.get(),
                handlerProvider.get(),
                sessionProvider.get(),
                configProvider.get(),
                DoubleCheck.lazy(alarmProvider),
                DoubleCheck.lazy(requestProvider),
                DoubleCheck.lazy(preferencesProvider),
                DoubleCheck.lazy(storageProvider),
                DoubleCheck.lazy(timeSourceProvider),
                DoubleCheck.lazy(deviceInfoProvider),
                DoubleCheck.lazy(sessionTrackerProvider)
        );
    }
}
