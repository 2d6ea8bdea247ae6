/*
 * Builds the objects the logging component hands out, using LoggingDependencies as its only input.
 * The constructor wires providers in dependency order: the context, time repository and Gson
 * adapters come first, then the mock, state, settings and config providers, then the flag source
 * that needs context, time and Gson, and finally the switching provider that combines all of them.
 * Most of the chained providers are wrapped in Dagger's DoubleCheck, which caches the first object
 * it builds. Each getter returns that cached instance, so repeated calls share one object per
 * component.
 */
package app.di.component2;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import app.contracts.AppConfigSource;
import app.contracts.AppStateProvider;
import app.mockserver.MockInterceptor;
import app.contracts.MockSettings;
import app.contracts.ObservableFlagSource;

import app.mockserver.AppConfigSourceFactory;
import app.mockserver.AppStateProviderFactory;
import app.mockserver.MockFactory;
import app.mockserver.MockSettingsFactory;
import app.mockserver.MockStore;
import app.mockserver.MockTrackerClient;

import logging.deps.LoggingComponent;
import logging.deps.LoggingDependencies;

import orders.OrderSource;

import photocheck.feature.SelectorFactory;

import schedulers.SchedulerProvider;

import app.chat.model.SwitchingProvider;

public final class DependencyComponent implements LoggingComponent {
    public Provider<Context> contextProvider;
    public Provider<ObservableFlagSource> factoryProvider;
    public Provider<AppConfigSource> localSourceProvider;
    public Provider<MockTrackerClient> apiProvider;
    public Provider<AppStateProvider> cacheProvider;
    public Provider<MockSettings> settingsProvider;
    public Provider<MockStore> mockStoreProvider;
    public Provider<SchedulerProvider> configProvider;
    public Provider<Gson> gsonProvider;
    public Provider<MockInterceptor> storeProvider;
    public Provider<OrderSource> switchingProvider;
    public Provider<Object> ordersProvider;

    /**
     * Adapts a LoggingDependencies getter to a Provider. The same pattern is used by
     * ContextProvider and GsonProvider. A null from the dependency throws NullPointerException at
     * get time, not when the component is built.
     */
    public static final class ConfigProvider implements Provider {
        public final LoggingDependencies deps;

        public ConfigProvider(LoggingDependencies deps) {
            this.deps = deps;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deps.getTimeRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ContextProvider implements Provider {
        public final LoggingDependencies deps;

        public ContextProvider(LoggingDependencies deps) {
            this.deps = deps;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deps.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class GsonProvider implements Provider {
        public final LoggingDependencies deps;

        public GsonProvider(LoggingDependencies deps) {
            this.deps = deps;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deps.getGsonInstance(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each provider must exist before the factory that takes it, so this order matters. For
     * example, configProvider and gsonProvider are created before SelectorFactory, which receives
     * both along with contextProvider.
     */
    public DependencyComponent(LoggingDependencies loggingDependencies) {
        ContextProvider contextProvider = new ContextProvider(loggingDependencies);
        this.contextProvider = contextProvider;
        Provider mockFactory = new MockFactory(contextProvider, 0);
        // mockStoreProvider keeps the plain factory, and storeProvider wraps the same factory in
        // DoubleCheck, so only storeProvider caches its result.
        this.mockStoreProvider = mockFactory;
        this.storeProvider = DoubleCheck.provider(mockFactory);
        this.cacheProvider = DoubleCheck.provider(AppStateProviderFactory.InstanceHolder.INSTANCE);
        this.settingsProvider = DoubleCheck.provider(MockSettingsFactory.InstanceHolder.INSTANCE);
        this.localSourceProvider = DoubleCheck.provider(AppConfigSourceFactory.InstanceHolder.INSTANCE);
        ConfigProvider configProvider = new ConfigProvider(loggingDependencies);
        this.configProvider = configProvider;
        GsonProvider gsonProvider = new GsonProvider(loggingDependencies);
        this.gsonProvider = gsonProvider;
        Provider selectorFactory = new SelectorFactory(configProvider, this.contextProvider, gsonProvider, 21);
        this.apiProvider = selectorFactory;
        // apiProvider keeps the plain selector factory, and factoryProvider caches it. The cached
        // one is what SwitchingProvider and getPool use.
        Provider flagSourceProvider = DoubleCheck.provider(selectorFactory);
        this.factoryProvider = flagSourceProvider;
        // Receives the cached providers, so it shares their instances with the getters below
        // rather than building its own.
        Provider switching = new SwitchingProvider(this.storeProvider, this.cacheProvider, this.settingsProvider, this.localSourceProvider, flagSourceProvider, 23);
        this.switchingProvider = switching;
        // ordersProvider caches the switching provider's object. No getter shown here returns it.
        this.ordersProvider = DoubleCheck.provider(switching);
    }

    /**
     * Each getter delegates to a DoubleCheck-wrapped provider, so the first call builds the object
     * and later calls return the same one.
     */
    @Override
    public MockInterceptor getMockInterceptor() {
        return this.storeProvider.get();
    }

    @Override
    public AppConfigSource getLocalSource() {
        return this.localSourceProvider.get();
    }

    @Override
    public ObservableFlagSource getPool() {
        return this.factoryProvider.get();
    }

    @Override
    public MockSettings getMockSettings() {
        return this.settingsProvider.get();
    }
}
