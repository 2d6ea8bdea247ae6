package notify;

import android.content.Context;

import dagger.internal.Factory;
import di.providers.EventBus;
import javax.inject.Provider;

/**
 * Builds the SDK's network module for NotifyComponent from the context, the bus and the pool
 * config; the fourth provider (NotifyStorageProvider's variant 2) gives nothing and is not read.
 */
@SuppressWarnings("rawtypes")
public final class ConfigurableModuleFactory implements Factory<ConfigurableModule> {
    public final Provider contextProvider;
    public final Provider busProvider;
    public final Provider poolConfigProvider;

    public ConfigurableModuleFactory(Provider contextProvider, Provider busProvider, Provider poolConfigProvider,
            Provider unusedProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.poolConfigProvider = poolConfigProvider;
    }

    @Override
    public ConfigurableModule get() {
        return new NetworkModule((Context) contextProvider.get(), (EventBus) busProvider.get(),
                (NotifyComponent.PoolConfig) poolConfigProvider.get());
    }
}
