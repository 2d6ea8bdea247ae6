package app.core2;

import android.content.Context;

import app.chat.model.ActionTarget;
import app.device2.DeviceInfoProvider;
import app.device2.Preferences;
import api.DeviceInfo2;
import appinfo.AppInfo;
import dagger.Lazy;
import dagger.internal.Factory;
import di.providers.EventBus;
import inject.DoubleCheckProvider;
import javax.inject.Provider;
import notify.core.worker.AlarmReceiverHolder;
import notify.core.worker.NotifyDispatcher;

/**
 * Each get() builds a new NotifyApiSettings from the ten providers NotifyComponent hands, in the
 * constructor's order: the bus and the dispatcher are resolved now, the rest go in as lazy
 * wrappers. kind is kept as NotifyComponent passes it; 0 is its only binding.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NotifyApiSettingsFactory implements Factory<NotifyApiSettings> {
    public final Provider[] providers;
    public final int kind;

    public NotifyApiSettingsFactory(Provider bus, Provider dispatcher, Provider events, Provider deviceInfo,
            Provider alarms, Provider appInfo, Provider requests, Provider preferences, Provider context,
            Provider pushToken, int kind) {
        this.providers = new Provider[] {bus, dispatcher, events, deviceInfo, alarms, appInfo, requests, preferences,
                context, pushToken};
        this.kind = kind;
    }

    private Lazy lazy(int i) {
        return DoubleCheckProvider.lazy(this.providers[i]);
    }

    @Override
    public NotifyApiSettings get() {
        return new NotifyApiSettings((EventBus) providers[0].get(), (NotifyDispatcher) providers[1].get(),
                (Lazy<EventStore>) lazy(2), (Lazy<DeviceInfoProvider>) lazy(3), (Lazy<AlarmReceiverHolder>) lazy(4),
                (Lazy<AppInfo>) lazy(5), (Lazy<DeviceInfo2>) lazy(6), (Lazy<Preferences>) lazy(7),
                (Lazy<Context>) lazy(8), (Lazy<ActionTarget>) lazy(9));
    }
}
