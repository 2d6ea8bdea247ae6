/*
 * Builds the suggest feature's object graph from one AppDependencies and serves parts of it
 * through the NavigatorDependencies getters. Small nested adapters fetch Context, Gson,
 * SocketMessageApi, SurgeZonesApi, Tracker and SchedulerProvider from AppDependencies and reject
 * null. The constructor then chains factories, handing each one providers created earlier, with
 * the scoped SuggestViewModel provider feeding many of the later bindings. Many bindings are
 * stored twice, once as the raw factory and once in its DoubleCheckProvider form, and every getter
 * reads the scoped form. All wiring is finished when the constructor returns.
 */
package app.di21;

import android.content.Context;

import com.google.gson.Gson;

import app.renletec.RenleTecModel;

import analytics4.Tracker;

import app.model2.GeoSuggestionBannerModel;



import app.core2.ProviderFactory2;


import app.util.compat.MultiTypeHolder;

import java.util.Objects;

import javax.inject.Provider;


import app.network.api.SocketMessageApi;


import ru.zennomex.driver.data.suggest.api.model.HighSurgeZoneModel;
import ru.zennomex.driver.data.suggest.api.model.SuggestModel;
import ru.zennomex.driver.data.suggest.api.model.websocket.WsAppGeoMinimalSuggest;

import schedulers.SchedulerProvider;


import app.navigator.api.NavigatorDependencies;

import app.dispatch3.GeoMinimalSuggestAction;
import app.dispatch3.SharedSuggestPrefs;
import app.dispatch3.SuggestRepositoryImpl;

import suggest.SuggestFormView;

import suggest3.SuggestFlagSource;
import suggest3.SuggestRepositoryHolder;
import suggest3.SuggestThirdSource;

import app.network5.SuggestToUiModelMapper;
import app.core2.ComponentFactory;
import app.core2.ProviderFactory;
import app.di16.DependencyProvider;
import app.dispatch3.NotLicenseSupplySuggestAction;
import app.dispatch3.PhotoCheckSuggestAction;
import app.events.di.ModuleFactory;
import app.network.api.SurgeZonesApi;
import app.network5.CacheFactory;
import app.network5.ClientFactory;
import app.network5.NetworkFactory;
import app.network5.ParserFactory;
import app.network5.RetryFactory;
import factorymodules.ProviderFactory5;
import inject.DoubleCheckProvider;
import kotlin.jvm.functions.Function1;
import storage.SettingsStorage;
import suggest.SuggestViewModel;
import suggest2.SettingsProvider;
import suggest2.SuggestEnabledSource;
import suggest2.SuggestEvent;
import suggest2.SuggestIntent;
import suggest2.SuggestLoadingSource;
import suggest2.SuggestTitleSource;
import suggest3.SuggestAlertSource;
import suggest3.SuggestGalneTix;
import suggest3.SuggestModelSource;
import suggest3.SuggestSecondarySource;
import suggest3.SuggestSelectionRepositorySource;
import suggest3.SuggestStringSource;

import suggest2.SuggestAction;
import suggest2.SuggestDismissSource;
import suggest2.SuggestListSource;
import suggest2.SuggestLookup;
import suggest2.SuggestSelectionSource;

/**
 * Builds the suggest graph from AppDependencies. Each getter reads a DoubleCheckProvider-wrapped
 * binding, so repeated calls on one component return one shared instance; another component gets
 * its own.
 */
public final class SuggestComponent implements NavigatorDependencies {

    /**
     * Fields are public and not final, but factories built in the constructor keep the provider
     * objects they were handed, so assigning a field later changes only later reads of that field,
     * not the graph already wired.
     */
    public Provider<Context> contextProvider;

    public Provider<Gson> gsonProvider;

    public Provider<SharedSuggestPrefs> sharedSuggestPrefsProvider;

    /**
     * Holds the scoped form of the SharedSuggestPrefs factory, assigned through a raw Provider.
     * The repository factory receives this provider, not sharedSuggestPrefsProvider.
     */
    public Provider<SuggestFormView> suggestFormViewProvider;

    /**
     * Holds the adapter that reads SurgeZonesApi from AppDependencies.getRouter().
     */
    public Provider<SurgeZonesApi> routeLoggerProvider;

    public Provider<SocketMessageApi> socketMessageApiProvider;

    public Provider<SuggestRepositoryImpl> suggestRepositoryImplProvider;

    /**
     * Scoped SuggestViewModel binding. The factories built after it receive this provider, so any
     * instance they obtain from it is the one getNavigatorState returns.
     */
    public Provider<SuggestViewModel> suggestSecondarySourceProvider;

    public Provider<SuggestToUiModelMapper> suggestToUiModelMapperProvider;

    public Provider<Function1<SuggestModel, RenleTecModel>> renleTecMapperProvider;

    public Provider<Function1<HighSurgeZoneModel, GeoSuggestionBannerModel>> highSurgeZoneMapperProvider;

    public Provider<Function1<WsAppGeoMinimalSuggest, SuggestModel.GeoMinimalSuggest>> geoMinimalSuggestMapperProvider;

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

    public Provider<SuggestEnabledSource> suggestFlagsProvider;

    public Provider<NotLicenseSupplySuggestAction> suggestSelectionDataSourceProvider;

    public Provider<SuggestEvent> suggestSelectionSourceProvider;

    public Provider<SuggestModelSource> suggestFilterInteractorProvider;

    public Provider<SuggestLookup> suggestFilterSourceProvider;

    public Provider<SuggestSelectionRepositorySource> suggestSortInteractorProvider;

    public Provider<SuggestSelectionSource> suggestSortSourceProvider;

    public Provider<SuggestGalneTix> suggestModelInteractorProvider;

    public Provider<SettingsProvider> suggestModelSourceProvider;

    public Provider<SuggestStringSource> suggestAlertInteractorProvider;

    public Provider<SuggestTitleSource> suggestAlertSourceProvider;

    public Provider<SuggestAlertSource> suggestListInteractorProvider;

    public Provider<SuggestListSource> suggestListSourceProvider;

    public Provider<SuggestSecondarySource> suggestStringInteractorProvider;

    public Provider<SuggestLoadingSource> suggestStringSourceProvider;

    public Provider<PhotoCheckSuggestAction> suggestLookupDataSourceProvider;

    public Provider<SuggestIntent> suggestLookupProvider;

    /**
     * Adapts AppDependencies.getContext() to a raw Provider. It keeps nothing, so each get() asks
     * AppDependencies again.
     */
    public static final class ContextProvider implements Provider {

        public final AppDependencies dependencies;

        public ContextProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Context context = dependencies.getContext();
            // A null context fails here with NullPointerException and this message, when the value
            // is requested, not while the component is built.
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Order matters. Each factory keeps the provider references passed to it, so a binding must be
     * created after the ones it reads; moving the SuggestViewModel wiring below its users would
     * hand them a null this.suggestSecondarySourceProvider.
     */
    public SuggestComponent(AppDependencies appDependencies) {
        ContextProvider contextProvider = new ContextProvider(appDependencies);
        this.contextProvider = contextProvider;
        GsonProvider gsonProvider = new GsonProvider(appDependencies);
        this.gsonProvider = gsonProvider;
        // Built over the raw Context and Gson adapters, which reach AppDependencies on each call;
        // scoping is added just below.
        ProviderFactory2 sharedSuggestPrefsFactory = new ProviderFactory2(contextProvider, gsonProvider, 23);
        this.sharedSuggestPrefsProvider = (Provider<SharedSuggestPrefs>) (Provider) sharedSuggestPrefsFactory;
        Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
        // Scoped bindings are wrapped in a DoubleCheckProvider unless they already are one.
        Provider suggestFormView;
        if ((Object) sharedSuggestPrefsFactory instanceof DoubleCheckProvider) {
            suggestFormView = sharedSuggestPrefsFactory;
        } else {
            suggestFormView = new DoubleCheckProvider<>(sharedSuggestPrefsFactory);
        }
        this.suggestFormViewProvider = suggestFormView;
        NavigatorProvider navigatorProvider = new NavigatorProvider(appDependencies);
        this.routeLoggerProvider = navigatorProvider;
        EventsProvider eventsProvider = new EventsProvider(appDependencies);
        this.socketMessageApiProvider = eventsProvider;
        ParserFactory suggestParserFactory = ParserFactory.InstanceHolder.instance;
        // Combines the scoped prefs provider, the SurgeZonesApi and SocketMessageApi adapters and
        // the shared ParserFactory singleton.
        Provider suggestRepositoryFactory = new ComponentFactory(suggestFormView, navigatorProvider, suggestParserFactory, eventsProvider, 9);
        this.suggestRepositoryImplProvider = suggestRepositoryFactory;
        this.suggestSecondarySourceProvider = !(suggestRepositoryFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(suggestRepositoryFactory) : suggestRepositoryFactory;
        // One DependencyProvider over the Context adapter backs two fields: the raw factory goes
        // to suggestToUiModelMapperProvider and its scoped wrapper to renleTecMapperProvider.
        Provider uiModelMapperFactory = new DependencyProvider(this.contextProvider, 18);
        this.suggestToUiModelMapperProvider = uiModelMapperFactory;
        this.renleTecMapperProvider = !(uiModelMapperFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(uiModelMapperFactory) : uiModelMapperFactory;
        // RetryFactory, NetworkFactory, CacheFactory and ClientFactory come from their
        // InstanceHolder singletons, so no factory object is created here; the DoubleCheckProvider
        // around one is made per component.
        Provider highSurgeZoneMapperFactory = RetryFactory.InstanceHolder.instance;
        this.highSurgeZoneMapperProvider = !(highSurgeZoneMapperFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(highSurgeZoneMapperFactory) : highSurgeZoneMapperFactory;
        NetworkFactory geoMinimalSuggestMapperFactory = NetworkFactory.InstanceHolder.instance;
        // The GeoMinimalSuggestAction factory below receives the raw NetworkFactory singleton, not
        // this scoped provider.
        this.geoMinimalSuggestMapperProvider = (Object) geoMinimalSuggestMapperFactory instanceof DoubleCheckProvider
                ? (Provider<Function1<WsAppGeoMinimalSuggest, SuggestModel.GeoMinimalSuggest>>) (Provider) geoMinimalSuggestMapperFactory
                : new DoubleCheckProvider<>(geoMinimalSuggestMapperFactory);
        TrackerProvider trackerProvider = new TrackerProvider(appDependencies);
        this.trackerProvider = trackerProvider;
        // Two ModuleFactory objects over the same Tracker adapter, with different integer
        // arguments, give separate SettingsStorage and MultiTypeHolder bindings, each scoped on
        // its own.
        Provider settingsStorageFactory = new ModuleFactory(trackerProvider, 24);
        this.settingsStorageProvider = settingsStorageFactory;
        this.scopedSettingsStorageProvider = !(settingsStorageFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(settingsStorageFactory) : settingsStorageFactory;
        Provider multiTypeHolderFactory = new ModuleFactory(this.trackerProvider, 25);
        this.multiTypeHolderProvider = multiTypeHolderFactory;
        this.scopedMultiTypeHolderProvider = !(multiTypeHolderFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(multiTypeHolderFactory) : multiTypeHolderFactory;
        // From here on, factories take this.suggestSecondarySourceProvider, the scoped
        // SuggestViewModel provider, rather than the raw suggestRepositoryImplProvider.
        Provider repositoryHolderFactory = new ModuleFactory(this.suggestSecondarySourceProvider, 20);
        this.suggestRepositoryHolderProvider = repositoryHolderFactory;
        this.scopedSuggestRepositoryHolderProvider = !(repositoryHolderFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(repositoryHolderFactory) : repositoryHolderFactory;
        SchedulersProvider schedulersProvider = new SchedulersProvider(appDependencies);
        this.schedulerProviderProvider = schedulersProvider;
        // Takes Gson, the mapper singleton, the scoped view model, the Tracker adapter and the
        // schedulers adapter; getResourceProvider serves the scoped wrapper of this factory.
        Provider geoMinimalSuggestActionFactory = new ProviderFactory5(this.gsonProvider, geoMinimalSuggestMapperFactory, this.suggestSecondarySourceProvider, this.trackerProvider, schedulersProvider, 7);
        this.geoMinimalSuggestActionProvider = geoMinimalSuggestActionFactory;
        this.suggestActionProvider = !(geoMinimalSuggestActionFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(geoMinimalSuggestActionFactory) : geoMinimalSuggestActionFactory;
        Provider thirdSourceFactory = new ModuleFactory(this.suggestSecondarySourceProvider, 22);
        this.suggestThirdSourceProvider = thirdSourceFactory;
        this.suggestDismissSourceProvider = !(thirdSourceFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(thirdSourceFactory) : thirdSourceFactory;
        // The SuggestEnabledSource binding is wrapped before the selection factory below uses it,
        // so that factory is given the scoped provider suggestFlags rather than the raw one.
        DependencyProvider flagSourceFactory = new DependencyProvider(this.suggestSecondarySourceProvider, 15);
        this.suggestFlagSourceProvider = (Provider<SuggestFlagSource>) (Provider) flagSourceFactory;
        Provider suggestFlags;
        if ((Object) flagSourceFactory instanceof DoubleCheckProvider) {
            suggestFlags = flagSourceFactory;
        } else {
            suggestFlags = new DoubleCheckProvider<>(flagSourceFactory);
        }
        this.suggestFlagsProvider = suggestFlags;
        CacheFactory selectionMapperFactory = CacheFactory.InstanceHolder.instance;
        // Also takes the schedulers adapter through this.schedulerProviderProvider, so it must
        // stay after that field is set; getNavigationController serves the scoped wrapper.
        Provider selectionDataSourceFactory = new ProviderFactory5(this.gsonProvider, selectionMapperFactory, this.suggestSecondarySourceProvider, this.schedulerProviderProvider, suggestFlags, 8);
        this.suggestSelectionDataSourceProvider = selectionDataSourceFactory;
        this.suggestSelectionSourceProvider = !(selectionDataSourceFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(selectionDataSourceFactory) : selectionDataSourceFactory;
        Provider filterInteractorFactory = new DependencyProvider(this.suggestSecondarySourceProvider, 17);
        this.suggestFilterInteractorProvider = filterInteractorFactory;
        this.suggestFilterSourceProvider = !(filterInteractorFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(filterInteractorFactory) : filterInteractorFactory;
        Provider sortInteractorFactory = new DependencyProvider(this.suggestSecondarySourceProvider, 16);
        this.suggestSortInteractorProvider = sortInteractorFactory;
        this.suggestSortSourceProvider = !(sortInteractorFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(sortInteractorFactory) : sortInteractorFactory;
        Provider modelInteractorFactory = new ModuleFactory(this.suggestSecondarySourceProvider, 26);
        this.suggestModelInteractorProvider = modelInteractorFactory;
        this.suggestModelSourceProvider = !(modelInteractorFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(modelInteractorFactory) : modelInteractorFactory;
        Provider alertInteractorFactory = new ModuleFactory(this.suggestSecondarySourceProvider, 21);
        this.suggestAlertInteractorProvider = alertInteractorFactory;
        this.suggestAlertSourceProvider = !(alertInteractorFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(alertInteractorFactory) : alertInteractorFactory;
        // Receives the unscoped suggestToUiModelMapperProvider but the scoped
        // suggestFilterSourceProvider, so the filter binding must be wired first; getSignFeature
        // serves the scoped result.
        Provider listInteractorFactory = new ProviderFactory(this.suggestSecondarySourceProvider, this.suggestToUiModelMapperProvider, this.suggestFilterSourceProvider, 18);
        this.suggestListInteractorProvider = listInteractorFactory;
        this.suggestListSourceProvider = !(listInteractorFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(listInteractorFactory) : listInteractorFactory;
        Provider stringInteractorFactory = new ModuleFactory(this.suggestSecondarySourceProvider, 23);
        this.suggestStringInteractorProvider = stringInteractorFactory;
        this.suggestStringSourceProvider = !(stringInteractorFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(stringInteractorFactory) : stringInteractorFactory;
        ClientFactory lookupMapperFactory = ClientFactory.InstanceHolder.instance;
        // ComponentFactory is reused here with Gson, the ClientFactory singleton, the view model
        // and schedulers; getRouteFeature serves its scoped wrapper.
        Provider lookupDataSourceFactory = new ComponentFactory(this.gsonProvider, lookupMapperFactory, this.suggestSecondarySourceProvider, this.schedulerProviderProvider, 8);
        this.suggestLookupDataSourceProvider = lookupDataSourceFactory;
        this.suggestLookupProvider = !(lookupDataSourceFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(lookupDataSourceFactory) : lookupDataSourceFactory;
    }

    /**
     * Getters do no wiring; each returns whatever its scoped provider yields, so a failing adapter
     * surfaces in the first getter call that needs it.
     */
    @Override
    public SuggestAction getResourceProvider() {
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

    /**
     * Served from the ModuleFactory binding built over the scoped view model.
     */
    @Override
    public SuggestTitleSource getAnalyticsTracker() {
        return this.suggestAlertSourceProvider.get();
    }

    @Override
    public SuggestViewModel getNavigatorState() {
        // Returns from the same scoped provider that the constructor handed to the other
        // factories.
        return this.suggestSecondarySourceProvider.get();
    }

    @Override
    public SuggestLoadingSource getLocationProvider() {
        return this.suggestStringSourceProvider.get();
    }

    @Override
    public SuggestIntent getRouteFeature() {
        return this.suggestLookupProvider.get();
    }

    @Override
    public SettingsProvider getSettingsProvider() {
        return this.suggestModelSourceProvider.get();
    }

    @Override
    public SuggestSelectionSource getRouteDisplay() {
        return this.suggestSortSourceProvider.get();
    }

    @Override
    public SuggestEvent getNavigationController() {
        return this.suggestSelectionSourceProvider.get();
    }

    /**
     * Same pattern as ContextProvider, for the SocketMessageApi from getApiClient(); nothing is
     * cached here.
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
     * Same pattern for Gson, read from AppDependencies on each get().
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
     * Same pattern for the SchedulerProvider, which AppDependencies supplies through
     * getPreferences().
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
     * Same pattern for the SurgeZonesApi, supplied through getRouter().
     */
    public static final class NavigatorProvider implements Provider {

        public final AppDependencies dependencies;

        public NavigatorProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            SurgeZonesApi routeLogger = dependencies.getRouter();
            Objects.requireNonNull(routeLogger, "Cannot return null from a non-@Nullable component method");
            return routeLogger;
        }
    }

    /**
     * Same pattern for the Tracker from getAnalytics(); both ModuleFactory bindings that use it go
     * through this adapter.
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
