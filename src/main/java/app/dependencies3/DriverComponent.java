/*
 * Wires the address-selector fragments to their collaborators through javax.inject Providers. The
 * constructor calls initialize(), which builds small leaf providers over FeatureDependencies,
 * RouterProvider and ConfigModule, combines them into repository and view-model bindings, and ends
 * by assigning viewModelFactoryProvider. The three FeatureView setters then copy a
 * CombinedListener, a Tracker, in one case FeatureFlags, and a ViewModel factory into public
 * fragment fields. Each value the setters and nested providers take from a component method is
 * null-checked, so a missing binding surfaces as NullPointerException at injection time.
 */
package app.dependencies3;

import address.selector.AddressSelectorFragment;
import address.selector.AddressSelectorFragment2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import analytics4.Tracker;
import app.address.search.AddressRepository;
import app.auth2.AuthDataSource;
import app.di22.MapBindingHelper;
import app.features4.FeatureFlags;
import app.listeners.CombinedListener;
import app.listeners.ListenerProvider;
import app.offers.OfferEventSource;
import app.viewmodel2.ViewModelFactory;
import config.ConfigModule;
import geo.settings.GeoSettingsStore;
import app.factory2.ModuleFactory;
import app.factory2.ServiceFactory;
import fj.c_2;
import fj.f_2;
import map.BaseViewModel;
import map.MapViewModel;
import map.geometry.MapBoundsSource;
import navigation.contracts.RouterProvider;
import ru.zennomex.driver.data.geo.api.GeoServiceApi;
import schedulers.SchedulerProvider;
import geo.data.GeoServiceRepository;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class DriverComponent implements FeatureView {
    /**
     * Supplies the CombinedListener that every setter stores as the fragment's featureMediator.
     */
    public final ListenerProvider appComponent;
    /**
     * Read directly by the setters for analytics and feature flags; the same object is captured by
     * most nested providers.
     */
    public final FeatureDependencies dependencies;
    /**
     * Assigned last in initialize(); each setter calls get() on it to obtain the fragment's
     * ViewModel factory.
     */
    public Provider<Factory> viewModelFactoryProvider;
    /**
     * Class-to-provider map holding the BaseViewModel and MapViewModel bindings, handed to
     * ViewModelFactory.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoriesProvider;
    /**
     * Binding for BaseViewModel, built by ModuleFactory from the scheduler provider alone.
     */
    public Provider<BaseViewModel> repositoryProvider;
    public Provider<MapBoundsSource> workerProvider;
    public Provider<OfferEventSource> sessionProvider;
    public Provider<FeatureFlags> locationProvider;
    public Provider<SchedulerProvider> networkApiProvider;
    public Provider<GeoServiceApi> geoServiceApiProvider;
    public Provider<AddressRepository> mapperProvider;
    public Provider<GeoSettingsStore> configProvider2;
    public Provider<AuthDataSource> deviceInfoProvider;
    public Provider<GeoServiceRepository> useCaseProvider;
    public Provider<MapViewModel> stateProvider;

    public DriverComponent(FeatureDependencies featureDependencies, RouterProvider routerProvider, ListenerProvider listenerProvider, ConfigModule configModule, DriverModule driverModule) {
        this.appComponent = listenerProvider;
        this.dependencies = featureDependencies;
        initialize(featureDependencies, routerProvider, configModule);
    }

    /**
     * Builds providers leaf-first because each factory constructor receives the providers it
     * depends on; moving a step later would hand on a null field, as with this.networkApiProvider,
     * which is read for MapBindingHelper.
     */
    private void initialize(final FeatureDependencies featureDependencies, final RouterProvider routerProvider, ConfigModule configModule) {
        NetworkApiProvider networkApi = new NetworkApiProvider(featureDependencies);
        this.networkApiProvider = networkApi;
        // The double cast through raw Provider stores ModuleFactory under the generic type without
        // a check, so a wrong element type would only fail as ClassCastException where the value
        // is used.
        this.repositoryProvider = (Provider<BaseViewModel>) (Provider) new ModuleFactory(networkApi, 7);
        GeoServiceApiProvider geoServiceApi = new GeoServiceApiProvider(featureDependencies);
        this.geoServiceApiProvider = geoServiceApi;
        ConfigProvider config = new ConfigProvider(configModule);
        this.configProvider2 = config;
        DeviceInfoProvider deviceInfo = new DeviceInfoProvider(featureDependencies);
        this.deviceInfoProvider = deviceInfo;
        // Receives the three providers just built rather than resolved values, in the order geo
        // API, config store, auth source.
        ServiceFactory useCaseFacadeFactory = new ServiceFactory(geoServiceApi, config, deviceInfo, 4);
        this.useCaseProvider = (Provider<GeoServiceRepository>) (Provider) useCaseFacadeFactory;
        Object uninitialized = c_2.c;
        // reuse the provider if it is already wrapped, otherwise wrap it
        Provider provider;
        if ((Object) useCaseFacadeFactory instanceof c_2) {
            provider = useCaseFacadeFactory;
        } else {
            provider = new c_2<>(useCaseFacadeFactory);
        }
        // mapperProvider and useCaseProvider refer to the same ServiceFactory, the former possibly
        // through c_2; MapViewModel receives the mapperProvider form.
        this.mapperProvider = provider;
        WorkerProvider worker = new WorkerProvider(featureDependencies);
        this.workerProvider = worker;
        SessionProvider session = new SessionProvider(routerProvider);
        this.sessionProvider = session;
        LocationProvider2 location = new LocationProvider2(featureDependencies);
        this.locationProvider = location;
        // Provider inputs in order: scheduler, address repository, map bounds, offer events and
        // feature flags.
        this.stateProvider = (Provider<MapViewModel>) (Provider) new MapBindingHelper(this.networkApiProvider, provider, worker, session, location, 27);
        f_2.b_2 factoriesBuilder = f_2.a(2);
        Provider<BaseViewModel> repository = this.repositoryProvider;
        // Entries go straight into the builder's LinkedHashMap, which keeps insertion order;
        // BaseViewModel is inserted first.
        LinkedHashMap providers = factoriesBuilder.a;
        Objects.requireNonNull(repository, "provider");
        providers.put(BaseViewModel.class, repository);
        Provider<MapViewModel> state = this.stateProvider;
        // putAndBuild receives the MapViewModel provider, the builder's map and the MapViewModel
        // key along with the builder; its result is stored in viewModelFactoriesProvider and cast
        // to f_2 for ViewModelFactory.
        f_2 factoriesFactory = (f_2) (this.viewModelFactoriesProvider = MapBindingHelper.putAndBuild(state, "provider", factoriesBuilder.a, MapViewModel.class, state, factoriesBuilder));
        Provider viewModelFactory = new ViewModelFactory(factoriesFactory);
        // Same wrap rule as mapperProvider; all setters read the factory through this one field.
        this.viewModelFactoryProvider = !(viewModelFactory instanceof c_2) ? new c_2<>(viewModelFactory) : viewModelFactory;
    }

    @Override
    public void setListener(AddressSelectorFragment addressSelectorFragment) {
        CombinedListener combinedListener = this.appComponent.getCombinedListener();
        Objects.requireNonNull(combinedListener, "Cannot return null from a non-@Nullable component method");
        addressSelectorFragment.featureMediator = combinedListener;
        FeatureFlags features = this.dependencies.getNavigator();
        Objects.requireNonNull(features, "Cannot return null from a non-@Nullable component method");
        addressSelectorFragment.features = features;
        Tracker analytics = this.dependencies.getAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        addressSelectorFragment.analytics = analytics;
        // get() is called on every injection; whether the factory object is reused depends on the
        // provider, not on this method.
        addressSelectorFragment.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    @Override
    public void setItems(AddressSelectorFragment2 addressSelectorFragment) {
        CombinedListener combinedListener = this.appComponent.getCombinedListener();
        Objects.requireNonNull(combinedListener, "Cannot return null from a non-@Nullable component method");
        addressSelectorFragment.featureMediator = combinedListener;
        Tracker analytics = this.dependencies.getAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        addressSelectorFragment.analytics = analytics;
        addressSelectorFragment.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    @Override
    public void setDetails(addressselector.search.AddressSelectorFragment addressSelectorFragment) {
        CombinedListener combinedListener = this.appComponent.getCombinedListener();
        Objects.requireNonNull(combinedListener, "Cannot return null from a non-@Nullable component method");
        addressSelectorFragment.featureMediator = combinedListener;
        // Feature flags are null-checked but not assigned, so a null navigator still stops
        // injection before analytics and the factory are set.
        Objects.requireNonNull(this.dependencies.getNavigator(), "Cannot return null from a non-@Nullable component method");
        Tracker analytics = this.dependencies.getAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        addressSelectorFragment.analytics = analytics;
        addressSelectorFragment.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    /**
     * Provider view of getNavigator(), the feature-flags input of the MapViewModel binding, looked
     * up again on every get().
     */
    public static final class LocationProvider2 implements Provider {
        public final FeatureDependencies dependencies;

        public LocationProvider2(FeatureDependencies featureDependencies) {
            this.dependencies = featureDependencies;
        }

        @Override
        public Object get() {
            FeatureFlags featureFlags = this.dependencies.getNavigator();
            Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
            return featureFlags;
        }
    }

    /**
     * Provider view of RouterProvider.getRouter(), the offer-event input of the MapViewModel
     * binding.
     */
    public static final class SessionProvider implements Provider {
        public final RouterProvider routerProvider;

        public SessionProvider(RouterProvider routerProvider) {
            this.routerProvider = routerProvider;
        }

        @Override
        public Object get() {
            OfferEventSource offerEventSource = this.routerProvider.getRouter();
            Objects.requireNonNull(offerEventSource, "Cannot return null from a non-@Nullable component method");
            return offerEventSource;
        }
    }

    /**
     * Provider view of getPreferences(), supplying the map-bounds input of the MapViewModel
     * binding.
     */
    public static final class WorkerProvider implements Provider {
        public final FeatureDependencies dependencies;

        public WorkerProvider(FeatureDependencies featureDependencies) {
            this.dependencies = featureDependencies;
        }

        @Override
        public Object get() {
            MapBoundsSource mapBoundsSource = this.dependencies.getPreferences();
            Objects.requireNonNull(mapBoundsSource, "Cannot return null from a non-@Nullable component method");
            return mapBoundsSource;
        }
    }

    /**
     * Provider view of getDispatchers(), the auth input of the ServiceFactory binding.
     */
    public static final class DeviceInfoProvider implements Provider {
        public final FeatureDependencies dependencies;

        public DeviceInfoProvider(FeatureDependencies featureDependencies) {
            this.dependencies = featureDependencies;
        }

        @Override
        public Object get() {
            AuthDataSource authDataSource = this.dependencies.getDispatchers();
            Objects.requireNonNull(authDataSource, "Cannot return null from a non-@Nullable component method");
            return authDataSource;
        }
    }

    /**
     * The only nested provider backed by ConfigModule rather than FeatureDependencies; supplies
     * the config-store input of ServiceFactory.
     */
    public static final class ConfigProvider implements Provider {
        public final ConfigModule configModule;

        public ConfigProvider(ConfigModule configModule) {
            this.configModule = configModule;
        }

        @Override
        public Object get() {
            GeoSettingsStore configApi = this.configModule.provideConfigApi();
            Objects.requireNonNull(configApi, "Cannot return null from a non-@Nullable component method");
            return configApi;
        }
    }

    /**
     * Provider view of getGeoServiceApi(), the first ServiceFactory input.
     */
    public static final class GeoServiceApiProvider implements Provider {
        public final FeatureDependencies dependencies;

        public GeoServiceApiProvider(FeatureDependencies featureDependencies) {
            this.dependencies = featureDependencies;
        }

        @Override
        public Object get() {
            GeoServiceApi api = this.dependencies.getGeoServiceApi();
            Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
            return api;
        }
    }

    /**
     * Provider view of getStorage(); shared by the BaseViewModel and MapViewModel bindings.
     */
    public static final class NetworkApiProvider implements Provider {
        public final FeatureDependencies dependencies;

        public NetworkApiProvider(FeatureDependencies featureDependencies) {
            this.dependencies = featureDependencies;
        }

        @Override
        public Object get() {
            SchedulerProvider schedulerProvider = this.dependencies.getStorage();
            Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }
}
