/*
 * Wires the status-info screen. The constructor builds a graph of javax.inject providers from an
 * AppComponent and a Dependencies object, and dispatchEvent and acceptResult then fill two
 * fragments' fields from it. Each nested class forwards get() to one accessor of its parent and
 * throws NullPointerException when that accessor returns null. ModeFactory, ModuleFactory,
 * ServiceFactory and StatusInfoViewModelFactory combine those providers. Providers wrapped in
 * DoubleCheck return one cached instance per component, while the rest call through on every
 * get(). Both fragments receive the same ViewModelProvider.Factory, which looks up
 * StatusInfoViewModel and StatusInfoPresenter in a class-keyed map with two entries.
 */
package app.dependency2;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import account.AccountRepository;
import analytics4.Tracker;
import api.contract.NameApi;
import api.contract.TokenApi;
import app.action.delegate.ServiceFactory;
import app.callbacks.StringAction;
import app.context.ContextHolder;
import app.context.EighthProvider;
import app.context.FifthProvider;
import app.context.FirstProvider;
import app.context.FourthProvider;
import app.context.SecondProvider;
import app.context.SeventhProvider;
import app.context.SixthProvider;
import app.context.ThirdProvider;
import app.factory2.ModuleFactory;
import app.issues2.BlockingStateSource;
import app.issues2.CarBlockingStateSource;
import app.issues2.InteractorProvider;
import app.issues2.IssueMonitor;
import app.issues2.IssueStateSource;
import app.result.ValueProvider;
import app.robots.base.RobotsStateSource;
import app.sheet2.MarginDispatcher;
import app.statusinfo.StatusInfoFragment;
import app.statusinfo.StatusInfoPresenter;
import app.statusinfo.StatusInfoViewModelFactory;
import app.statusinfo2.StatusInfoTopErrorFragment;
import app.statusinfo2.StatusInfoViewModel;
import app.viewmodel2.ViewModelFactory;
import blockinglabel.ObserveBlockingLabelUseCase;
import app.firstdemoride.FirstDemoRideInteractor;
import diagnostics3.WarningsLiveData;
import dialogs.DialogsRelayInteractor;
import feature.api.PhotoCheckActionSource;
import app.features4.FeatureFlags;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import app.listeners.CombinedListener;
import map.geometry.MapRouteController;
import motivation.BlockingByMotivationUseCase;
import navigation.contracts.ItemsSource;
import robot.mode.ModeFactory;
import routing2.Dependencies;
import ru.zennomex.driver.domain.DiagnosticIssue;
import schedulers.SchedulerProvider;
import screen.ScreenProvider;
import stories.StoriesSoftUpdatingUseCase;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.inject.Provider;

public final class IssuesComponent
implements EventSink {
    public Provider<AccountRepository> preferencesProvider;
    public Provider<ObserveBlockingLabelUseCase> ordersProvider;
    public Provider<MapRouteController> resourcesProvider;
    public Provider<LiveData<Set<DiagnosticIssue>>> liveDataProvider;
    public Provider<StringAction> settingsProvider;
    public Provider<Tracker> rideProvider;
    public Provider<WarningsLiveData> issuesLiveDataProvider;
    /**
     * The parent that most nested providers and both injection methods read from; it is kept for
     * the component's whole life.
     */
    public final AppComponent parentComponent;
    /**
     * Class-keyed map holding exactly the two entries put in the constructor.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    public Provider<NameApi> paymentProvider;
    public Provider<StatusInfoPresenter> viewModelProvider;
    public Provider<ContextHolder> routerProvider;
    public Provider<BlockingByMotivationUseCase> statusProvider;
    public Provider<RobotsStateSource> configProvider;
    public Provider<IssueStateSource> stateLiveDataProvider;
    public Provider<ValueProvider> locationProvider;
    public Provider<FeatureFlags> analyticsProvider;
    public Provider<TokenApi> cityProvider;
    public Provider<IssueMonitor> statusLiveDataProvider;
    public Provider<MarginDispatcher> networkProvider;
    public Provider<DialogsRelayInteractor> userProvider;
    public Provider<StoriesSoftUpdatingUseCase> driverProvider;
    public Provider<PhotoCheckActionSource> authProvider;
    /**
     * Cached ModeFactory result; tariffProvider holds the same factory without the cache.
     */
    public Provider<BlockingStateSource> offerProvider;
    public Provider<CarBlockingStateSource> tariffProvider;
    public Provider<ItemsSource> tokenProvider;
    public Provider<StatusInfoViewModel> issuesProvider;
    public Provider<SchedulerProvider> schedulersProvider;
    public Provider<Factory> viewModelFactoryProvider;
    public Provider<Context> contextProvider;
    public Provider<FirstDemoRideInteractor> profileProvider;

    /**
     * Order matters here: each provider must be assigned before a later factory reads it. The
     * presenter factory reads most fields at the end, so moving an assignment below that call
     * would pass null into it.
     */
    public IssuesComponent(AppComponent appComponent, Dependencies dependencies) {
        this.parentComponent = appComponent;
        // Each cast-and-assign stores the provider in its field and keeps a typed local for the
        // factory calls that follow.
        UserProvider userProvider = (UserProvider)(this.userProvider = new UserProvider(appComponent));
        SchedulerProviderProvider schedulerProviderProvider = (SchedulerProviderProvider)(this.schedulersProvider = new SchedulerProviderProvider(appComponent));
        // The local offerProvider holds the field ordersProvider, and the local tariffProvider
        // holds tokenProvider. The fields named offerProvider and tariffProvider are assigned
        // later from ModeFactory and hold different objects.
        OfferProvider offerProvider = (OfferProvider)(this.ordersProvider = new OfferProvider(appComponent));
        TariffProvider tariffProvider = (TariffProvider)(this.tokenProvider = new TariffProvider(appComponent));
        // Binding for StatusInfoViewModel, a ServiceFactory over the dialog relay, scheduler,
        // blocking-label and items providers; unlike the factory that serves it, it is not wrapped
        // in DoubleCheck.
        this.issuesProvider = (Provider<StatusInfoViewModel>)(Provider)new ServiceFactory(userProvider, schedulerProviderProvider, offerProvider, tariffProvider, 23);
        this.driverProvider = new TokenProvider(appComponent);
        ContextProvider contextProvider = (ContextProvider)(this.contextProvider = new ContextProvider(appComponent));
        // routerProvider is built on the Context provider rather than on a component accessor.
        this.routerProvider = (Provider<ContextHolder>)(Provider)new ModuleFactory(contextProvider, 1);
        this.settingsProvider = new PaymentProvider(appComponent);
        // These two read from Dependencies, not from AppComponent.
        this.paymentProvider = new ProfileSettingsProvider(dependencies);
        this.cityProvider = new CityProvider(dependencies);
        this.authProvider = new RouterProvider(appComponent);
        this.statusProvider = new OrdersProvider(appComponent);
        this.resourcesProvider = new ResourcesProvider(appComponent);
        this.profileProvider = new ProfileProvider(appComponent);
        ConfigProvider configProvider = (ConfigProvider)(this.configProvider = new ConfigProvider(appComponent));
        Provider modeFactory = new ModeFactory(configProvider, 6);
        // tariffProvider keeps the bare ModeFactory, which runs on every get(). offerProvider
        // wraps the same factory in DoubleCheck, so its first result is reused. The instanceof
        // test avoids wrapping a provider that is already cached.
        this.tariffProvider = modeFactory;
        this.offerProvider = !(modeFactory instanceof DoubleCheck) ? DoubleCheck.provider(modeFactory) : modeFactory;
        this.rideProvider = new AnalyticsProvider(appComponent);
        this.networkProvider = new NetworkProvider(appComponent);
        this.locationProvider = new LocationProvider2(appComponent);
        this.analyticsProvider = new AuthProvider(appComponent);
        IssuesProvider issuesProvider = (IssuesProvider)(this.issuesLiveDataProvider = new IssuesProvider(appComponent));
        // The WarningsLiveData passes through IssuesLiveDataFactory and is cached, so
        // liveDataProvider and the ModeFactory built on it below share one instance.
        Provider issuesLiveDataProvider = new IssuesLiveDataFactory(issuesProvider);
        if (!(issuesLiveDataProvider instanceof DoubleCheck)) {
            issuesLiveDataProvider = DoubleCheck.provider(issuesLiveDataProvider);
        }
        this.liveDataProvider = issuesLiveDataProvider;
        Provider stateProvider = new ModeFactory(issuesLiveDataProvider, 7);
        // Same split as above: statusLiveDataProvider holds the uncached ModeFactory and
        // stateLiveDataProvider the cached one. Only the cached one reaches the presenter factory.
        this.statusLiveDataProvider = stateProvider;
        if (!(stateProvider instanceof DoubleCheck)) {
            stateProvider = DoubleCheck.provider(stateProvider);
        }
        this.stateLiveDataProvider = stateProvider;
        this.preferencesProvider = new PreferencesProvider(appComponent);
        // 29 providers in the order of the factory's constructor; the InstanceHolder.INSTANCE
        // values are static instances taken as they are. Of the cached providers, only
        // offerProvider and stateLiveDataProvider go in, so every presenter built sees the same
        // object from those two.
        this.viewModelProvider = new StatusInfoViewModelFactory((Provider)InteractorProvider.Holder.instance, this.userProvider, this.schedulersProvider, this.driverProvider, this.ordersProvider, this.tokenProvider, FirstProvider.InstanceHolder.INSTANCE, FifthProvider.InstanceHolder.INSTANCE, this.routerProvider, SeventhProvider.InstanceHolder.INSTANCE, this.settingsProvider, this.cityProvider, this.paymentProvider, this.authProvider, this.statusProvider, this.resourcesProvider, SixthProvider.InstanceHolder.INSTANCE, ThirdProvider.InstanceHolder.INSTANCE, SecondProvider.InstanceHolder.INSTANCE, this.profileProvider, this.offerProvider, this.rideProvider, this.networkProvider, this.locationProvider, EighthProvider.InstanceHolder.INSTANCE, this.analyticsProvider, this.stateLiveDataProvider, FourthProvider.InstanceHolder.INSTANCE, this.preferencesProvider);
        // Capacity 2 matches the two keys put below. The field names run crosswise: issuesProvider
        // serves StatusInfoViewModel and viewModelProvider serves StatusInfoPresenter.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
        Provider<StatusInfoViewModel> statusInfoViewModelProvider = this.issuesProvider;
        builder.put(StatusInfoViewModel.class, statusInfoViewModelProvider);
        Provider<StatusInfoPresenter> presenterProvider = this.viewModelProvider;
        MapProviderFactory mapProviderFactory = (MapProviderFactory)(this.viewModelMapProvider = builder.put(StatusInfoPresenter.class, presenterProvider).build());
        Provider viewModelFactory = new ViewModelFactory(mapProviderFactory);
        // Caching the ViewModelFactory means both injection methods, on every call, hand out one
        // factory object for the life of this component.
        this.viewModelFactoryProvider = !(viewModelFactory instanceof DoubleCheck) ? DoubleCheck.provider(viewModelFactory) : viewModelFactory;
    }

    @Override
    public final void dispatchEvent(StatusInfoTopErrorFragment statusInfoTopErrorFragment) {
        CombinedListener interactiveDependencies = this.parentComponent.getTracker();
        Objects.requireNonNull(interactiveDependencies, "Cannot return null from a non-@Nullable component method");
        statusInfoTopErrorFragment.injector = interactiveDependencies;
        statusInfoTopErrorFragment.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    @Override
    public final void acceptResult(StatusInfoFragment statusInfoFragment) {
        CombinedListener interactiveDependencies = this.parentComponent.getTracker();
        Objects.requireNonNull(interactiveDependencies, "Cannot return null from a non-@Nullable component method");
        statusInfoFragment.featureMediator = interactiveDependencies;
        statusInfoFragment.viewModelFactory = this.viewModelFactoryProvider.get();
        // Same getLogger() accessor that AnalyticsProvider wraps, called directly here.
        Tracker tracker = this.parentComponent.getLogger();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        statusInfoFragment.analytics = tracker;
        ScreenProvider screenProvider = this.parentComponent.getSoundPlayer();
        Objects.requireNonNull(screenProvider, "Cannot return null from a non-@Nullable component method");
        statusInfoFragment.featureScreenProvider = screenProvider;
    }

    /**
     * Forwards to getCrashReporter() on every get() with no caching of its own, and throws
     * NullPointerException with the message shown when the parent returns null. It is the
     * presenter factory's last argument.
     */
    public static final class PreferencesProvider
    implements Provider<AccountRepository> {
        public final AppComponent component;

        public PreferencesProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final AccountRepository get() {
            AccountRepository accountRepository = this.component.getCrashReporter();
            Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable component method");
            return accountRepository;
        }
    }

    /**
     * Supplies WarningsLiveData from getPaymentService(). The constructor stores it in
     * issuesLiveDataProvider and feeds it to IssuesLiveDataFactory; it is unrelated to the
     * issuesProvider field.
     */
    public static final class IssuesProvider
    implements Provider<WarningsLiveData> {
        public final AppComponent component;

        public IssuesProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final WarningsLiveData get() {
            WarningsLiveData warningsLiveData = this.component.getPaymentService();
            Objects.requireNonNull(warningsLiveData, "Cannot return null from a non-@Nullable component method");
            return warningsLiveData;
        }
    }

    /**
     * Supplies FeatureFlags from getAuthToken(); stored as analyticsProvider for the presenter
     * factory.
     */
    public static final class AuthProvider
    implements Provider<FeatureFlags> {
        public final AppComponent component;

        public AuthProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final FeatureFlags get() {
            FeatureFlags featureFlags = this.component.getAuthToken();
            Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
            return featureFlags;
        }
    }

    /**
     * Supplies ValueProvider from getNetworkClient(); stored as locationProvider.
     */
    public static final class LocationProvider2
    implements Provider<ValueProvider> {
        public final AppComponent component;

        public LocationProvider2(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final ValueProvider get() {
            ValueProvider valueProvider = this.component.getNetworkClient();
            Objects.requireNonNull(valueProvider, "Cannot return null from a non-@Nullable component method");
            return valueProvider;
        }
    }

    /**
     * Supplies MarginDispatcher from getLocationProvider(); stored as networkProvider.
     */
    public static final class NetworkProvider
    implements Provider<MarginDispatcher> {
        public final AppComponent component;

        public NetworkProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final MarginDispatcher get() {
            MarginDispatcher marginDispatcher = this.component.getLocationProvider();
            Objects.requireNonNull(marginDispatcher, "Cannot return null from a non-@Nullable component method");
            return marginDispatcher;
        }
    }

    /**
     * Supplies Tracker from getLogger(), the same accessor acceptResult reads directly; stored as
     * rideProvider.
     */
    public static final class AnalyticsProvider
    implements Provider<Tracker> {
        public final AppComponent component;

        public AnalyticsProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Tracker get() {
            Tracker tracker = this.component.getLogger();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    /**
     * Supplies RobotsStateSource from getAnalytics(). It is the only input of the ModeFactory
     * behind both offerProvider and tariffProvider.
     */
    public static final class ConfigProvider
    implements Provider<RobotsStateSource> {
        public final AppComponent component;

        public ConfigProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final RobotsStateSource get() {
            RobotsStateSource robotsStateSource = this.component.getAnalytics();
            Objects.requireNonNull(robotsStateSource, "Cannot return null from a non-@Nullable component method");
            return robotsStateSource;
        }
    }

    /**
     * Supplies FirstDemoRideInteractor from getImageLoader(); stored as profileProvider.
     */
    public static final class ProfileProvider
    implements Provider<FirstDemoRideInteractor> {
        public final AppComponent component;

        public ProfileProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final FirstDemoRideInteractor get() {
            FirstDemoRideInteractor firstDemoRideInteractor = this.component.getImageLoader();
            Objects.requireNonNull(firstDemoRideInteractor, "Cannot return null from a non-@Nullable component method");
            return firstDemoRideInteractor;
        }
    }

    /**
     * Supplies MapRouteController from getClock(); stored as resourcesProvider.
     */
    public static final class ResourcesProvider
    implements Provider<MapRouteController> {
        public final AppComponent component;

        public ResourcesProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final MapRouteController get() {
            MapRouteController mapRouteController = this.component.getClock();
            Objects.requireNonNull(mapRouteController, "Cannot return null from a non-@Nullable component method");
            return mapRouteController;
        }
    }

    /**
     * Supplies BlockingByMotivationUseCase from getPreferences(); stored as statusProvider.
     */
    public static final class OrdersProvider
    implements Provider<BlockingByMotivationUseCase> {
        public final AppComponent component;

        public OrdersProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final BlockingByMotivationUseCase get() {
            BlockingByMotivationUseCase blockingByMotivationUseCase = this.component.getPreferences();
            Objects.requireNonNull(blockingByMotivationUseCase, "Cannot return null from a non-@Nullable component method");
            return blockingByMotivationUseCase;
        }
    }

    /**
     * Supplies PhotoCheckActionSource from getDispatchers(); stored as authProvider.
     */
    public static final class RouterProvider
    implements Provider<PhotoCheckActionSource> {
        public final AppComponent component;

        public RouterProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final PhotoCheckActionSource get() {
            PhotoCheckActionSource photoCheckActionSource = this.component.getDispatchers();
            Objects.requireNonNull(photoCheckActionSource, "Cannot return null from a non-@Nullable component method");
            return photoCheckActionSource;
        }
    }

    /**
     * Reads Dependencies, not AppComponent: supplies NameApi from getRouter(), stored as
     * paymentProvider.
     */
    public static final class ProfileSettingsProvider
    implements Provider<NameApi> {
        public final Dependencies component;

        public ProfileSettingsProvider(Dependencies dependencies) {
            this.component = dependencies;
        }

        @Override
        public final NameApi get() {
            NameApi nameApi = this.component.getRouter();
            Objects.requireNonNull(nameApi, "Cannot return null from a non-@Nullable component method");
            return nameApi;
        }
    }

    /**
     * Reads Dependencies: supplies TokenApi from getNavigator(), stored as cityProvider.
     */
    public static final class CityProvider
    implements Provider<TokenApi> {
        public final Dependencies component;

        public CityProvider(Dependencies dependencies) {
            this.component = dependencies;
        }

        @Override
        public final TokenApi get() {
            TokenApi tokenApi = this.component.getNavigator();
            Objects.requireNonNull(tokenApi, "Cannot return null from a non-@Nullable component method");
            return tokenApi;
        }
    }

    /**
     * Supplies StringAction from getResourceProvider(); stored as settingsProvider.
     */
    public static final class PaymentProvider
    implements Provider<StringAction> {
        public final AppComponent component;

        public PaymentProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final StringAction get() {
            StringAction stringAction = this.component.getResourceProvider();
            Objects.requireNonNull(stringAction, "Cannot return null from a non-@Nullable component method");
            return stringAction;
        }
    }

    /**
     * Supplies Context from getContext(). It is the input to the ModuleFactory that yields
     * routerProvider.
     */
    public static final class ContextProvider
    implements Provider<Context> {
        public final AppComponent component;

        public ContextProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Context get() {
            Context context = this.component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Supplies StoriesSoftUpdatingUseCase from getDatabase(); stored as driverProvider.
     */
    public static final class TokenProvider
    implements Provider<StoriesSoftUpdatingUseCase> {
        public final AppComponent component;

        public TokenProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final StoriesSoftUpdatingUseCase get() {
            StoriesSoftUpdatingUseCase storiesSoftUpdatingUseCase = this.component.getDatabase();
            Objects.requireNonNull(storiesSoftUpdatingUseCase, "Cannot return null from a non-@Nullable component method");
            return storiesSoftUpdatingUseCase;
        }
    }

    /**
     * Supplies ItemsSource from getDeviceInfo(). It is stored as tokenProvider and fed to both
     * ServiceFactory and the presenter factory.
     */
    public static final class TariffProvider
    implements Provider<ItemsSource> {
        public final AppComponent component;

        public TariffProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final ItemsSource get() {
            ItemsSource itemsSource = this.component.getDeviceInfo();
            Objects.requireNonNull(itemsSource, "Cannot return null from a non-@Nullable component method");
            return itemsSource;
        }
    }

    /**
     * Supplies ObserveBlockingLabelUseCase from getOrderRepository(). It is stored as
     * ordersProvider, not offerProvider, and fed to ServiceFactory and the presenter factory.
     */
    public static final class OfferProvider
    implements Provider<ObserveBlockingLabelUseCase> {
        public final AppComponent component;

        public OfferProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final ObserveBlockingLabelUseCase get() {
            ObserveBlockingLabelUseCase observeBlockingLabelUseCase = this.component.getOrderRepository();
            Objects.requireNonNull(observeBlockingLabelUseCase, "Cannot return null from a non-@Nullable component method");
            return observeBlockingLabelUseCase;
        }
    }

    /**
     * Supplies SchedulerProvider from getFeatureFlags(); stored as schedulersProvider.
     */
    public static final class SchedulerProviderProvider
    implements Provider<SchedulerProvider> {
        public final AppComponent component;

        public SchedulerProviderProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final SchedulerProvider get() {
            SchedulerProvider schedulerProvider = this.component.getFeatureFlags();
            Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }

    /**
     * Supplies DialogsRelayInteractor from getThemeProvider(). It is stored as userProvider and is
     * the first component input of ServiceFactory.
     */
    public static final class UserProvider
    implements Provider<DialogsRelayInteractor> {
        public final AppComponent component;

        public UserProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final DialogsRelayInteractor get() {
            DialogsRelayInteractor dialogsRelayInteractor = this.component.getThemeProvider();
            Objects.requireNonNull(dialogsRelayInteractor, "Cannot return null from a non-@Nullable component method");
            return dialogsRelayInteractor;
        }
    }

}
