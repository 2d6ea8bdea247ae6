package processing;

import app.chat.model.ActionTarget;
import app.core2.EventStore;
import app.core2.ThreadPool;
import app.device2.DeviceInfoProvider;
import app.device2.LocationSource2;
import app.notify.ProviderService;
import app.notify.UserStorage;
import app.notify.items.NotificationItemsProvider;
import dagger.Lazy;
import dagger.internal.Factory;
import inject.DoubleCheckProvider;
import javax.inject.Provider;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import notify2.DiskCache;
import ru.pelraro.libnotify.requests.RequestFactory;

/**
 * Each get() builds a new RequestFactory (the notify requests' maker and restorer) from the eleven
 * providers NotifyComponent hands, in its constructor's order: the credentials, settings and push
 * provider are resolved now, the rest go in as lazy wrappers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProcessorRegistry implements Factory<RequestFactory> {
    public final Provider[] providers;

    public ProcessorRegistry(Provider credentials, Provider deviceInfo, Provider location, Provider pushToken,
            Provider userStorage, Provider events, Provider content, Provider simInfo, Provider client,
            Provider settings, Provider pushProvider) {
        this.providers = new Provider[] {credentials, deviceInfo, location, pushToken, userStorage, events, content,
                simInfo, client, settings, pushProvider};
    }

    private Lazy lazy(int i) {
        return DoubleCheckProvider.lazy(this.providers[i]);
    }

    @Override
    public RequestFactory get() {
        return new RequestFactory((ThreadPool) providers[0].get(), (Lazy<DeviceInfoProvider>) lazy(1),
                (Lazy<LocationSource2>) lazy(2), (Lazy<ActionTarget>) lazy(3), (Lazy<UserStorage>) lazy(4),
                (Lazy<EventStore>) lazy(5), (Lazy<DiskCache>) lazy(6), (Lazy<NotificationItemsProvider>) lazy(7),
                (Lazy<ConfigurableModule>) lazy(8), (NotifyComponent.Settings2) providers[9].get(),
                (ProviderService) providers[10].get());
    }
}
