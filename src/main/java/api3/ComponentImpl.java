/*
 * Wires a small dependency graph from one ApiDependencies instance and exposes two results through
 * the MapDependencies methods. Each of the four nested providers reads one object from
 * ApiDependencies on every get() call and throws NullPointerException if it is null. The
 * constructor feeds the domain-API provider into a DependencyProviderFactory, and the analytics,
 * Gson and feature-toggle providers into a ProviderFactory. It wraps each factory in fj.c_2, and
 * getMapApi and getLocationApi read those wrapped providers.
 */
package api3;

import com.google.gson.Gson;

import app.api2.DalroMexApi;
import app.lanlalio.DalroMexRepository;
import app.brarobex.DalroMexProvider;
import app.brarobex.ConfigProvider;
import analytics4.Tracker;
import app.core2.ProviderFactory;
import di.providers.DependencyProviderFactory;
import app.network.api.FeatureTogglesApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ComponentImpl implements MapDependencies {
    /**
     * dataProvider and cacheProvider keep the bare factories, while apiProvider and
     * cacheStorageProvider hold the fj.c_2-wrapped versions that the two getters read.
     */
    public Provider<DalroMexApi> repositoryProvider;
    public Provider<DalroMexRepository> dataProvider;
    public Provider<DalroMexProvider> apiProvider;
    public Provider<Tracker> routeProvider;
    public Provider<Gson> gsonProvider;
    public Provider<FeatureTogglesApi> gatewayProvider;
    public Provider<ConfigProvider> cacheProvider;
    public Provider<ConfigProvider> cacheStorageProvider;

    /**
     * Reads the feature-toggles API from the owner on each call; no value is kept between calls
     * here, and the other three nested providers work the same way.
     */
    public static final class GatewayProvider implements Provider {
        public final ApiDependencies owner;

        public GatewayProvider(ApiDependencies apiDependencies) {
            this.owner = apiDependencies;
        }

        @Override
        public Object get() {
            FeatureTogglesApi retrofitApi = this.owner.getRetrofitApi();
            // requireNonNull turns a null from the owner into a NullPointerException with this
            // message, so null never reaches the factories.
            Objects.requireNonNull(retrofitApi, "Cannot return null from a non-@Nullable component method");
            return retrofitApi;
        }
    }

    public static final class GsonProvider implements Provider {
        public final ApiDependencies owner;

        public GsonProvider(ApiDependencies apiDependencies) {
            this.owner = apiDependencies;
        }

        @Override
        public Object get() {
            Gson gson = this.owner.getGson();
            Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    public static final class RepositoryProvider implements Provider {
        public final ApiDependencies owner;

        public RepositoryProvider(ApiDependencies apiDependencies) {
            this.owner = apiDependencies;
        }

        @Override
        public Object get() {
            DalroMexApi domainApi = this.owner.getDomainApi();
            Objects.requireNonNull(domainApi, "Cannot return null from a non-@Nullable component method");
            return domainApi;
        }
    }

    public static final class StorageProvider implements Provider {
        public final ApiDependencies owner;

        public StorageProvider(ApiDependencies apiDependencies) {
            this.owner = apiDependencies;
        }

        @Override
        public Object get() {
            Tracker analytics = this.owner.getAnalytics();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    /**
     * Build order matters: each leaf provider must exist before the factory that takes it, so the
     * repository provider comes before DependencyProviderFactory, and the tracker, Gson and
     * gateway providers come before ProviderFactory.
     */
    public ComponentImpl(ApiDependencies apiDependencies) {
        RepositoryProvider repository = new RepositoryProvider(apiDependencies);
        this.repositoryProvider = repository;
        Provider data = new DependencyProviderFactory(repository, 2);
        this.dataProvider = data;
        Object uninitialized = fj.c_2.c;
        // the factory is wrapped in a double check unless it already is one
        this.apiProvider = !(data instanceof fj.c_2) ? new fj.c_2<>(data) : data;
        StorageProvider tracker = new StorageProvider(apiDependencies);
        this.routeProvider = tracker;
        GsonProvider gson = new GsonProvider(apiDependencies);
        this.gsonProvider = gson;
        GatewayProvider gateway = new GatewayProvider(apiDependencies);
        this.gatewayProvider = gateway;
        Provider cache = new ProviderFactory(tracker, gson, gateway, 3);
        this.cacheProvider = cache;
        // Same wrap-once rule as apiProvider: an instance that is already fj.c_2 is stored as is,
        // and anything else is wrapped.
        this.cacheStorageProvider = !(cache instanceof fj.c_2) ? new fj.c_2<>(cache) : cache;
    }

    /**
     * Every call goes through the wrapped apiProvider, not the bare dataProvider factory.
     */
    @Override
    public DalroMexProvider getMapApi() {
        return this.apiProvider.get();
    }

    @Override
    public ConfigProvider getLocationApi() {
        return this.cacheStorageProvider.get();
    }
}
