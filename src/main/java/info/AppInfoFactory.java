package info;

import dagger.internal.Factory;
import di.providers.EventBus;
import javax.inject.Provider;
import notify.core.worker.NotifyDispatcher;

/**
 * Builds the notification SDK's request runner (appinfo.AppInfo) for NotifyComponent. Of the
 * providers the component hands (dispatcher, network module, settings store, bus, verification
 * scheduler, request factory) the runner needs the dispatcher and the bus; kind 0 is the only binding.
 */
@SuppressWarnings("rawtypes")
public final class AppInfoFactory implements Factory<RequestRunner> {
    public final Provider dispatcherProvider;
    public final Provider busProvider;
    public final int kind;

    public AppInfoFactory(Provider dispatcherProvider, Provider moduleProvider, Provider settingsProvider,
            Provider busProvider, Provider schedulerProvider, Provider requestFactoryProvider, int kind) {
        this.dispatcherProvider = dispatcherProvider;
        this.busProvider = busProvider;
        this.kind = kind;
    }

    @Override
    public RequestRunner get() {
        return new RequestRunner((NotifyDispatcher) dispatcherProvider.get(), (EventBus) busProvider.get());
    }
}
