package app.di21;

import android.content.Context;

import com.google.gson.Gson;

import app.renletec.RenleTecModel;

import analytics4.Tracker;

import app.model2.GeoSuggestionBannerModel;

import bindings.ProviderFactory1;

import caching.CachingProvider;

import app.core2.ProviderFactory2;
import factories.ProviderFactory3;
import factories.ProviderFactory4;

import factorymodules.ProviderFactory5;

import app.util.compat.MultiTypeHolder;

import java.util.Objects;

import javax.inject.Provider;

import mapping.Mapper;

import messaging.RouteLogger;
import app.network.api.SocketMessageApi;

import providers.SingleDependencyFactory;

import ru.zennomex.driver.data.suggest.api.model.HighSurgeZoneModel;
import ru.zennomex.driver.data.suggest.api.model.SuggestModel;
import ru.zennomex.driver.data.suggest.api.model.websocket.WsAppGeoMinimalSuggest;

import schedulers.SchedulerProvider;

import settings.SettingsStorage;

import app.navigator.api.NavigatorDependencies;

import app.dispatch3.GeoMinimalSuggestAction;
import app.dispatch3.SharedSuggestPrefs;
import suggestdata.SuggestLookupDataSource;
import app.dispatch3.SuggestRepositoryImpl;
import suggestdata.SuggestSelectionDataSource;

import suggest.SuggestFormView;
import suggest3.SuggestSecondarySource;

import suggestinteractor.SuggestAlertInteractor;
import suggestinteractor.SuggestFilterInteractor;
import suggest3.SuggestFlagSource;
import suggestinteractor.SuggestListInteractor;
import suggestinteractor.SuggestModelInteractor;
import suggest3.SuggestRepositoryHolder;
import suggestinteractor.SuggestSortInteractor;
import suggestinteractor.SuggestStringInteractor;
import suggest3.SuggestThirdSource;

import suggestmapper.GeoMinimalSuggestMapperFactory;
import suggestmapper.HighSurgeZoneMapperFactory;
import suggestmapper.SuggestLookupMapperFactory;
import suggestmapper.SuggestParserFactory;
import suggestmapper.SuggestSelectionMapperFactory;
import app.network5.SuggestToUiModelMapper;

import suggest2.SuggestAction;
import suggest3.SuggestAlertSource;
import suggest2.SuggestDismissSource;
import suggestusecase.SuggestFilterSource;
import suggestusecase.SuggestFlags;
import suggest2.SuggestListSource;
import suggest2.SuggestLookup;
import suggest3.SuggestModelSource;
import suggest2.SuggestSelectionSource;
import suggestusecase.SuggestSortSource;
import suggest3.SuggestStringSource;

/**
 * Builds the suggest graph from AppDependencies. Each getter reads a CachingProvider-wrapped
 * binding, so repeated calls on one component return one shared instance; another component gets
 * its own.
 */
public final class SuggestComponent implements NavigatorDependencies {

    public Provider<Context> contextProvider;

    public Provider<Gson> gsonProvider;

    public Provider<SharedSuggestPrefs> sharedSuggestPrefsProvider;

    public Provider<SuggestFormView> suggestFormViewProvider;

    public Provider<RouteLogger> routeLoggerProvider;

    public Provider<SocketMessageApi> socketMessageApiProvider;

    public Provider<SuggestRepositoryImpl> suggestRepositoryImplProvider;

    public Provider<SuggestSecondarySource> suggestSecondarySourceProvider;

    public Provider<SuggestToUiModelMapper> suggestToUiModelMapperProvider;

    public Provider<Mapper<SuggestModel, RenleTecModel>> renleTecMapperProvider;

    public Provider<Mapper<HighSurgeZoneModel, GeoSuggestionBannerModel>> highSurgeZoneMapperProvider;

    public Provider<Mapper<WsAppGeoMinimalSuggest, SuggestModel.GeoMinimalSuggest>> geoMinimalSuggestMapperProvider;

    public Provider<Tracker> trackerProvider;

    public Provider<SettingsStorage> settingsStorageProvider;

    public Provider<Object> scopedSettingsStorageProvider;

    public Provider<MultiTypeHolder> multiTypeHolderProvider;

    public Provider<Object> scopedMultiTypeHolderProvider;

    public Provider<SuggestRepositoryHolder> suggestRepositoryHolderProvider;

    public Provider<Object> scopedSuggestRepositoryHolderProvider;

    public Provider<SchedulerProvider> schedulerProviderProvider;

    public Provider<GeoMinimalSuggestAction> geoMinimalSuggestActionProvider;

    public Provider<SuggestAction> suggestActionProvider;

    public Provider<SuggestThirdSource> suggestThirdSourceProvider;

    public Provider<SuggestDismissSource> suggestDismissSourceProvider;

    public Provider<SuggestFlagSource> suggestFlagSourceProvider;

    public Provider<SuggestFlags> suggestFlagsProvider;

    public Provider<SuggestSelectionDataSource> suggestSelectionDataSourceProvider;

    public Provider<SuggestSelectionSource> suggestSelectionSourceProvider;

    public Provider<SuggestFilterInteractor> suggestFilterInteractorProvider;

    public Provider<SuggestFilterSource> suggestFilterSourceProvider;

    public Provider<SuggestSortInteractor> suggestSortInteractorProvider;

    public Provider<SuggestSortSource> suggestSortSourceProvider;

    public Provider<SuggestModelInteractor> suggestModelInteractorProvider;

    public Provider<SuggestModelSource> suggestModelSourceProvider;

    public Provider<SuggestAlertInteractor> suggestAlertInteractorProvider;

    public Provider<SuggestAlertSource> suggestAlertSourceProvider;

    public Provider<SuggestListInteractor> suggestListInteractorProvider;

    public Provider<SuggestListSource> suggestListSourceProvider;

    public Provider<SuggestStringInteractor> suggestStringInteractorProvider;

    public Provider<SuggestStringSource> suggestStringSourceProvider;

    public Provider<SuggestLookupDataSource> suggestLookupDataSourceProvider;

    public Provider<SuggestLookup> suggestLookupProvider;

    /**
     * Defers getContext to get(), so a null context fails with NullPointerException on first use,
     * not when the component is built.
     */
    public static final class ContextProvider implements Provider {

        public final AppDependencies dependencies;

        public ContextProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Context context = dependencies.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Order matters: each factory receives provider references, so every provider it takes must be
     * assigned above it. Reading a field before it is assigned would pass null.
     */
    public SuggestComponent(AppDependencies appDependencies) {
        ContextProvider contextProvider = new ContextProvider(appDependencies);
        this.contextProvider = contextProvider;
        GsonProvider gsonProvider = new GsonProvider(appDependencies);
        this.gsonProvider = gsonProvider;
        ProviderFactory2 sharedSuggestPrefsFactory = new ProviderFactory2(contextProvider, gsonProvider, 23);
        // The unchecked cast through raw Provider is not verified, so a wrong element type only
        // shows up as ClassCastException where the value is used. This field is the uncached
        // binding; suggestFormViewProvider wraps the same factory in a cache.
        this.sharedSuggestPrefsProvider = (Provider<SharedSuggestPrefs>) (Provider) sharedSuggestPrefsFactory;
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Scoped bindings are wrapped in a CachingProvider unless they already are one.
        Provider suggestFormView;
        if ((Object) sharedSuggestPrefsFactory instanceof CachingProvider) {
            suggestFormView = sharedSuggestPrefsFactory;
        } else {
            suggestFormView = new CachingProvider<>(sharedSuggestPrefsFactory);
        }
        this.suggestFormViewProvider = suggestFormView;
        NavigatorProvider navigatorProvider = new NavigatorProvider(appDependencies);
        this.routeLoggerProvider = navigatorProvider;
        EventsProvider eventsProvider = new EventsProvider(appDependencies);
        this.socketMessageApiProvider = eventsProvider;
        SuggestParserFactory suggestParserFactory = SuggestParserFactory.InstanceHolder.INSTANCE;
        // Takes the cached suggestFormView, so every repository built here shares one prefs
        // binding instance.
        Provider suggestRepositoryFactory = new ProviderFactory4(suggestFormView, navigatorProvider, suggestParserFactory, eventsProvider, 9);
        this.suggestRepositoryImplProvider = suggestRepositoryFactory;
        // Nearly every binding below depends on this cached provider, so they share one repository
        // instance per component. suggestRepositoryImplProvider, by contrast, bypasses the cache.
        this.suggestSecondarySourceProvider = !(suggestRepositoryFactory instanceof CachingProvider) ? new CachingProvider<>(suggestRepositoryFactory) : suggestRepositoryFactory;
        Provider uiModelMapperFactory = new SingleDependencyFactory(this.contextProvider, 18);
        this.suggestToUiModelMapperProvider = uiModelMapperFactory;
        // Caches the same factory as suggestToUiModelMapperProvider. The list interactor below
        // takes the uncached provider instead, so it does not go through this cache.
        this.renleTecMapperProvider = !(uiModelMapperFactory instanceof CachingProvider) ? new CachingProvider<>(uiModelMapperFactory) : uiModelMapperFactory;
        Provider highSurgeZoneMapperFactory = HighSurgeZoneMapperFactory.InstanceHolder.INSTANCE;
        this.highSurgeZoneMapperProvider = !(highSurgeZoneMapperFactory instanceof CachingProvider) ? new CachingProvider<>(highSurgeZoneMapperFactory) : highSurgeZoneMapperFactory;
        GeoMinimalSuggestMapperFactory geoMinimalSuggestMapperFactory = GeoMinimalSuggestMapperFactory.InstanceHolder.INSTANCE;
        this.geoMinimalSuggestMapperProvider = (Object) geoMinimalSuggestMapperFactory instanceof CachingProvider
                ? (Provider<Mapper<WsAppGeoMinimalSuggest, SuggestModel.GeoMinimalSuggest>>) (Provider) geoMinimalSuggestMapperFactory
                : new CachingProvider<>(geoMinimalSuggestMapperFactory);
        TrackerProvider trackerProvider = new TrackerProvider(appDependencies);
        this.trackerProvider = trackerProvider;
        // This and the next binding share trackerProvider but each gets its own cache.
        Provider settingsStorageFactory = new ProviderFactory1(trackerProvider, 24);
        this.settingsStorageProvider = settingsStorageFactory;
        this.scopedSettingsStorageProvider = !(settingsStorageFactory instanceof CachingProvider) ? new CachingProvider<>(settingsStorageFactory) : settingsStorageFactory;
        Provider multiTypeHolderFactory = new ProviderFactory1(this.trackerProvider, 25);
        this.multiTypeHolderProvider = multiTypeHolderFactory;
        this.scopedMultiTypeHolderProvider = !(multiTypeHolderFactory instanceof CachingProvider) ? new CachingProvider<>(multiTypeHolderFactory) : multiTypeHolderFactory;
        // Depends on suggestSecondarySourceProvider being assigned above.
        Provider repositoryHolderFactory = new ProviderFactory1(this.suggestSecondarySourceProvider, 20);
        this.suggestRepositoryHolderProvider = repositoryHolderFactory;
        this.scopedSuggestRepositoryHolderProvider = !(repositoryHolderFactory instanceof CachingProvider) ? new CachingProvider<>(repositoryHolderFactory) : repositoryHolderFactory;
        SchedulersProvider schedulersProvider = new SchedulersProvider(appDependencies);
        this.schedulerProviderProvider = schedulersProvider;
        // Receives the mapper factory itself, not geoMinimalSuggestMapperProvider, so the action
        // is not routed through that cache.
        Provider geoMinimalSuggestActionFactory = new ProviderFactory5(this.gsonProvider, geoMinimalSuggestMapperFactory, this.suggestSecondarySourceProvider, this.trackerProvider, schedulersProvider, 7);
        this.geoMinimalSuggestActionProvider = geoMinimalSuggestActionFactory;
        this.suggestActionProvider = !(geoMinimalSuggestActionFactory instanceof CachingProvider) ? new CachingProvider<>(geoMinimalSuggestActionFactory) : geoMinimalSuggestActionFactory;
        Provider thirdSourceFactory = new ProviderFactory1(this.suggestSecondarySourceProvider, 23);
        this.suggestThirdSourceProvider = thirdSourceFactory;
        this.suggestDismissSourceProvider = !(thirdSourceFactory instanceof CachingProvider) ? new CachingProvider<>(thirdSourceFactory) : thirdSourceFactory;
        SingleDependencyFactory flagSourceFactory = new SingleDependencyFactory(this.suggestSecondarySourceProvider, 15);
        this.suggestFlagSourceProvider = (Provider<SuggestFlagSource>) (Provider) flagSourceFactory;
        Provider suggestFlags;
        if ((Object) flagSourceFactory instanceof CachingProvider) {
            suggestFlags = flagSourceFactory;
        } else {
            suggestFlags = new CachingProvider<>(flagSourceFactory);
        }
        this.suggestFlagsProvider = suggestFlags;
        SuggestSelectionMapperFactory selectionMapperFactory = SuggestSelectionMapperFactory.InstanceHolder.INSTANCE;
        // Gets the cached flags provider, not the raw flagSourceFactory.
        Provider selectionDataSourceFactory = new ProviderFactory5(this.gsonProvider, selectionMapperFactory, this.suggestSecondarySourceProvider, this.schedulerProviderProvider, suggestFlags, 8);
        this.suggestSelectionDataSourceProvider = selectionDataSourceFactory;
        this.suggestSelectionSourceProvider = !(selectionDataSourceFactory instanceof CachingProvider) ? new CachingProvider<>(selectionDataSourceFactory) : selectionDataSourceFactory;
        Provider filterInteractorFactory = new SingleDependencyFactory(this.suggestSecondarySourceProvider, 17);
        this.suggestFilterInteractorProvider = filterInteractorFactory;
        this.suggestFilterSourceProvider = !(filterInteractorFactory instanceof CachingProvider) ? new CachingProvider<>(filterInteractorFactory) : filterInteractorFactory;
        Provider sortInteractorFactory = new SingleDependencyFactory(this.suggestSecondarySourceProvider, 16);
        this.suggestSortInteractorProvider = sortInteractorFactory;
        this.suggestSortSourceProvider = !(sortInteractorFactory instanceof CachingProvider) ? new CachingProvider<>(sortInteractorFactory) : sortInteractorFactory;
        Provider modelInteractorFactory = new ProviderFactory1(this.suggestSecondarySourceProvider, 26);
        this.suggestModelInteractorProvider = modelInteractorFactory;
        this.suggestModelSourceProvider = !(modelInteractorFactory instanceof CachingProvider) ? new CachingProvider<>(modelInteractorFactory) : modelInteractorFactory;
        Provider alertInteractorFactory = new ProviderFactory1(this.suggestSecondarySourceProvider, 22);
        this.suggestAlertInteractorProvider = alertInteractorFactory;
        this.suggestAlertSourceProvider = !(alertInteractorFactory instanceof CachingProvider) ? new CachingProvider<>(alertInteractorFactory) : alertInteractorFactory;
        // Mixes scopes: cached repository and filter source, but the uncached UI-model mapper
        // provider.
        Provider listInteractorFactory = new ProviderFactory3(this.suggestSecondarySourceProvider, this.suggestToUiModelMapperProvider, this.suggestFilterSourceProvider, 18);
        this.suggestListInteractorProvider = listInteractorFactory;
        this.suggestListSourceProvider = !(listInteractorFactory instanceof CachingProvider) ? new CachingProvider<>(listInteractorFactory) : listInteractorFactory;
        Provider stringInteractorFactory = new ProviderFactory1(this.suggestSecondarySourceProvider, 21);
        this.suggestStringInteractorProvider = stringInteractorFactory;
        this.suggestStringSourceProvider = !(stringInteractorFactory instanceof CachingProvider) ? new CachingProvider<>(stringInteractorFactory) : stringInteractorFactory;
        SuggestLookupMapperFactory lookupMapperFactory = SuggestLookupMapperFactory.InstanceHolder.INSTANCE;
        Provider lookupDataSourceFactory = new ProviderFactory4(this.gsonProvider, lookupMapperFactory, this.suggestSecondarySourceProvider, this.schedulerProviderProvider, 8);
        this.suggestLookupDataSourceProvider = lookupDataSourceFactory;
        this.suggestLookupProvider = !(lookupDataSourceFactory instanceof CachingProvider) ? new CachingProvider<>(lookupDataSourceFactory) : lookupDataSourceFactory;
    }

    @Override
    public SuggestAction getResourceProvider() {
        // Returns the cached instance, so every caller of this component sees the same object.
        return this.suggestActionProvider.get();
    }

    @Override
    public SuggestDismissSource getTrafficFeature() {
        return this.suggestDismissSourceProvider.get();
    }

    @Override
    public SuggestListSource getSignFeature() {
        return this.suggestListSourceProvider.get();
    }

    @Override
    public SuggestAlertSource getAnalyticsTracker() {
        return this.suggestAlertSourceProvider.get();
    }

    @Override
    public SuggestSecondarySource getNavigatorState() {
        // The same instance that the bindings above were built with.
        return this.suggestSecondarySourceProvider.get();
    }

    @Override
    public SuggestStringSource getLocationProvider() {
        return this.suggestStringSourceProvider.get();
    }

    @Override
    public SuggestLookup getRouteFeature() {
        return this.suggestLookupProvider.get();
    }

    @Override
    public SuggestModelSource getSettingsProvider() {
        return this.suggestModelSourceProvider.get();
    }

    @Override
    public SuggestSortSource getRouteDisplay() {
        return this.suggestSortSourceProvider.get();
    }

    @Override
    public SuggestSelectionSource getNavigationController() {
        return this.suggestSelectionSourceProvider.get();
    }

    /**
     * Null from getApiClient fails with NullPointerException at get(), not at construction.
     */
    public static final class EventsProvider implements Provider {

        public final AppDependencies dependencies;

        public EventsProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            SocketMessageApi socketMessageApi = dependencies.getApiClient();
            Objects.requireNonNull(socketMessageApi, "Cannot return null from a non-@Nullable component method");
            return socketMessageApi;
        }
    }

    /**
     * Null from getGson fails with NullPointerException at get(), not at construction.
     */
    public static final class GsonProvider implements Provider {

        public final AppDependencies dependencies;

        public GsonProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Gson gson = dependencies.getGson();
            Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Null from getPreferences fails with NullPointerException at get(), not at construction.
     */
    public static final class SchedulersProvider implements Provider {

        public final AppDependencies dependencies;

        public SchedulersProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            SchedulerProvider schedulerProvider = dependencies.getPreferences();
            Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }

    /**
     * Null from getRouter fails with NullPointerException at get(), not at construction.
     */
    public static final class NavigatorProvider implements Provider {

        public final AppDependencies dependencies;

        public NavigatorProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            RouteLogger routeLogger = dependencies.getRouter();
            Objects.requireNonNull(routeLogger, "Cannot return null from a non-@Nullable component method");
            return routeLogger;
        }
    }

    /**
     * Null from getAnalytics fails with NullPointerException at get(), not at construction.
     */
    public static final class TrackerProvider implements Provider {

        public final AppDependencies dependencies;

        public TrackerProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Tracker tracker = dependencies.getAnalytics();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }
}
