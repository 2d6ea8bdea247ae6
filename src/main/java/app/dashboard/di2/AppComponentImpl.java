/*
 * Builds the dashboard's dependency graph and hands its parts to screens. The constructor turns
 * four outside sources (DriverAppDependencies, DependencyAccessors, NavigatorDependencies and
 * OrderStateSource) into Provider fields through small nested adapters. It then layers factories
 * on top of them and ends in a one-entry ViewModel map and a ViewModelFactory. The interface
 * methods either forward to parentComponent or sessionModule, call get() on a field, or assign
 * fields on a fragment or view holder. Fields must be assigned in the order shown, because each
 * factory receives the provider references that earlier statements already stored.
 */
package app.dashboard.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import account.AccountRepository;
import app.analytics5.EventSink;
import app.api2.OrderApi;
import app.api2.RouteApi;
import app.api2.StatisticsApi;
import app.auth2.AuthDataSource;
import app.camera.ProviderFactory;
import app.camera.visibility.PartVisibilityHandler;
import app.dashboard.DashboardStatisticsDetailsFragment;
import app.dashboard.heatmap.CaseProvider;
import app.dashboard.heatmap.DashboardLoggerDelegate;
import app.dashboard.heatmap.PageRangeMapper;
import app.dashboard.items.DashboardItem;
import app.dashboard.items.HeatMapViewHolder;
import app.data.repository.DriverProfileRepositoryImpl;
import app.data.repository.OrdersRepositoryImpl;
import app.di.accessors.DependencyAccessors;
import app.di.keys.KeyModule;
import app.di.switching.TripleProviderFactory;
import app.di22.MapBindingHelper;
import app.features4.FeatureFlags;
import app.flags4.BooleanFlagSource;
import app.flags4.IntegerSource;
import app.history.api.OrderDateApi;
import app.history.api.OrderDetailsDateApi;
import app.history.api.OrderDetailsSource;
import app.history.api.OrderHistorySource;
import app.history.api.OrderSummaryDateApi;
import app.lifecycle2.PresenterFactory;
import app.listeners.ListenerProvider;
import app.locale.LocalizedFormatter;
import app.navigation.view.NavigationView;
import app.navigator.api.NavigatorDependencies;
import app.network.api.OrdersHistoryApi;
import app.network.api.ProfileApi;
import app.order.OrderFeatureFactory;
import app.orderstate.OrderStateSource;
import app.orders.api2.RideApi;
import app.required.AppRequiredDataProvider;
import app.result.ValueProvider;
import schedulers.SchedulerProvider;
import app.viewmodel2.ViewModelFactory;
import analytics4.Tracker;
import dashboard.mapper.BoosterMapper;
import dashboard.mapper.MappersBundle;
import dashboard.mapper.PriorityLevelMapper;
import dashboard.mapper.PersonalGoalsMapper;
import dashboard.mapper.ProfileMapperSet;
import dashboard.mapper.ProfileMappers;
import dashboard.mapper.RecentOrderMapper;
import dashboard.mapper.TotalsMapper;
import dashboard2.DashboardFragment;
import dashboard2.DashboardViewModel;
import data.sources.SettingsProvider;
import feature.api.ClickSource;
import loyalty.LoyaltyProgramRepository;
import loyalty.LoyaltyProgramStore;
import loyalty.domain.LoyaltyProgramsRepositoryImpl;
import goals.ApplyUnreadGoalsUseCase;
import orderhistory.router.OrderHistoryRouter;
import orderhistory.router.OrderHistoryRouterImpl;
import statistics.adapter.DashboardDriverProvider;
import statistics.adapter.OrdersHistoryProvider;
import statistics.adapter.StatisticsProviderFirst;
import statistics.adapter.StatisticsProviderSecond;
import statistics.adapter.StatisticsProviderThird;
import suggest2.SuggestDismissSource;
import suggest2.SuggestListSource;
import suggest2.SuggestLoadingSource;

/**
 * Component implementation that wires the dashboard dependencies.
 */
public final class AppComponentImpl implements DashboardDependencies {

  /**
   * The main source: most adapters and several interface methods read their values from it on
   * demand.
   */
  public final DriverAppDependencies parentComponent;
  /**
   * Read only through getRouteController, by getLocationTracker and by the DashboardLoggerDelegate
   * built in setOrderStateListener.
   */
  public final NavigationView sessionModule;
  /**
   * Used only by setOrderStateListener, for galviBexScreenProvider.
   */
  public final KeyModule keyModule;
  /**
   * Used only by setOrderStateListener, for featureMediator.
   */
  public final ListenerProvider listenerProvider;

  /**
   * Each Provider field is assigned once by the constructor. Factories built later hold the
   * reference they were given, so reassigning a field afterwards does not reach them. The two
   * lambdas in the constructor are the exception: they read fields through this on every get().
   */
  public Provider<OrderApi> syncProvider;
  public Provider<OrdersHistoryApi> httpProvider;
  public Provider<RouteApi> apiProvider;
  public Provider<StatisticsApi> formatterProvider;
  public Provider<FeatureFlags> tokenProvider;
  public Provider<Tracker> repositoryProvider;
  public Provider<RecentOrderMapper> handlerProvider;
  public Provider<TotalsMapper> dispatcherProvider;
  public Provider<MappersBundle> interceptorProvider;
  public Provider<ProfileMapperSet> adapterProvider;
  public Provider<ProfileMappers> mapperProvider;
  public Provider<AuthDataSource> policyProvider;
  public Provider<OrdersRepositoryImpl> engineProvider;
  /**
   * Assigned through a raw (Provider) cast from engineProvider, so the compiler does not check its
   * element type. It feeds four CaseProvider instances and getPreferences.
   */
  public Provider<RideApi> sessionProvider;
  public Provider<StatisticsProviderFirst> sessionHolder;
  public Provider<OrderDateApi> sessionCache;
  public Provider<StatisticsProviderThird> cacheHolder;
  public Provider<OrderSummaryDateApi> cacheProvider;
  public Provider<StatisticsProviderSecond> stateHolder;
  public Provider<OrderDetailsDateApi> stateProvider;
  public Provider<SchedulerProvider> storeProvider;
  public Provider<AppRequiredDataProvider> trackerProvider;
  public Provider<ProfileApi> userProvider;
  public Provider<FeatureGate> contextProvider;
  public Provider<AccountRepository> reportProvider;
  public Provider<DriverProfileRepositoryImpl> scheduleProvider;
  public Provider<DashboardDriverProvider> scheduleHolder;
  public Provider<OrderHistorySource> scheduleCache;
  public Provider<OrdersHistoryProvider> pricingHolder;
  public Provider<OrderDetailsSource> pricingProvider;
  public Provider<MotivationEvents> profileProvider;
  public Provider<LoyaltyProgramRepository> planProvider;
  public Provider<ApplyUnreadGoalsUseCase> loyaltyRepositoryProvider;
  public Provider<LoyaltyProgramsRepositoryImpl> checkoutProvider;
  public Provider<SettingsProvider> cacheStoreProvider;
  public Provider<IntegerSource> themeProvider;
  public Provider<LocalizedFormatter> localeProvider;
  public Provider<PageRangeMapper> localeHolder;
  public Provider<SuggestListSource> configProvider;
  public Provider<SuggestLoadingSource> clientProvider;
  public Provider<suggest2.SettingsProvider> dispatchProvider;
  public Provider<SuggestDismissSource> schedulerProvider;
  public Provider<ClickSource> clockProvider;
  public Provider<BooleanFlagSource> routerProvider;
  public Provider<ValueProvider> analyticsProvider;
  public Provider<LoyaltyProgramStore> sessionConfigProvider;
  public Provider<DashboardViewModel> serviceProvider;
  /**
   * Keyed by ViewModel class; after construction it holds only the DashboardViewModel entry.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactories;
  /**
   * Read by setOrderStateListener to fill the fragment's viewModelFactory.
   */
  public Provider<Factory> viewModelProvider;
  /**
   * Read by setMapListener to fill heatMapAnalytics.
   */
  public Provider<PartVisibilityHandler> themeStateProvider;

  /**
   * Parameters are not null-checked here. The nested adapter constructors only store their
   * argument, so a parent getter is first called when an adapter's get() runs, not while the
   * component is being built.
   */
  public AppComponentImpl(
      DriverAppDependencies parentComponent,
      NavigationView sessionModule,
      OrderStateSource orderStateSource,
      DependencyAccessors dependencyAccessors,
      NavigatorDependencies navigatorDependencies,
      ListenerProvider listenerProvider,
      KeyModule keyModule,
      Marker marker) {
    // These four references are the only ones kept directly. Every other input lives inside a
    // provider.
    this.parentComponent = parentComponent;
    this.sessionModule = sessionModule;
    this.keyModule = keyModule;
    this.listenerProvider = listenerProvider;
    // Adapters over parentComponent: syncProvider, httpProvider, apiProvider and formatterProvider
    // are consumed only by OrderFeatureFactory below.
    syncProvider = new SyncProvider(parentComponent);
    httpProvider = new HttpProvider(parentComponent);
    apiProvider = new ApiProvider(parentComponent);
    formatterProvider = new FormatterProvider(parentComponent);
    // tokenProvider and repositoryProvider are reused widely: in both ProviderFactory calls,
    // PresenterFactory and PartVisibilityHandler, and tokenProvider also in checkoutProvider.
    tokenProvider = new TokenProvider(parentComponent);
    repositoryProvider = new RepositoryProvider(parentComponent);
    // handlerProvider and dispatcherProvider get the same two inputs and differ only in the
    // trailing number passed to ProviderFactory.
    handlerProvider = new ProviderFactory(tokenProvider, repositoryProvider, 2);
    dispatcherProvider = new ProviderFactory(tokenProvider, repositoryProvider, 3);
    // All three TripleProviderFactory calls take dispatcherProvider, not handlerProvider. Each
    // method reference is a Provider that runs the mapper constructor on every get(). Only the
    // trailing numbers 14, 16 and 15 differ, and they are passed through unchanged.
    interceptorProvider =
        new TripleProviderFactory(
            dispatcherProvider,
            (Provider<BoosterMapper>) BoosterMapper::new,
            (Provider<PersonalGoalsMapper>) PersonalGoalsMapper::new,
            14);
    adapterProvider =
        new TripleProviderFactory(
            dispatcherProvider,
            (Provider<BoosterMapper>) BoosterMapper::new,
            (Provider<PersonalGoalsMapper>) PersonalGoalsMapper::new,
            16);
    mapperProvider =
        new TripleProviderFactory(
            dispatcherProvider,
            (Provider<BoosterMapper>) BoosterMapper::new,
            (Provider<PersonalGoalsMapper>) PersonalGoalsMapper::new,
            15);
    policyProvider = new PolicyProvider(parentComponent);
    // Takes nine providers positionally, so the order must match OrderFeatureFactory's
    // constructor. handlerProvider goes in here, while dispatcherProvider reaches it only through
    // the three TripleProviderFactory results.
    engineProvider =
        new OrderFeatureFactory(
            syncProvider,
            httpProvider,
            apiProvider,
            formatterProvider,
            handlerProvider,
            interceptorProvider,
            adapterProvider,
            mapperProvider,
            policyProvider,
            2);
    // Each scoped binding is wrapped once in the double-check provider.
    sessionProvider =
        (Provider) (engineProvider instanceof fj.c_2 ? engineProvider : new fj.c_2<>(engineProvider));
    // Built on the wrapped sessionProvider rather than on engineProvider. Every CaseProvider over
    // it (cases 1, 3, 2 and 5) therefore draws from the same wrapper object.
    sessionHolder = new CaseProvider(sessionProvider, 1);
    // Each CaseProvider result gets its own fj.c_2 wrapper, separate from the one around
    // sessionProvider.
    sessionCache =
        (Provider) (sessionHolder instanceof fj.c_2 ? sessionHolder : new fj.c_2<>(sessionHolder));
    // cacheHolder is case 3 and stateHolder is case 2, so the field names do not follow the case
    // numbers. Go by the number passed.
    cacheHolder = new CaseProvider(sessionProvider, 3);
    cacheProvider =
        (Provider) (cacheHolder instanceof fj.c_2 ? cacheHolder : new fj.c_2<>(cacheHolder));
    stateHolder = new CaseProvider(sessionProvider, 2);
    stateProvider =
        (Provider) (stateHolder instanceof fj.c_2 ? stateHolder : new fj.c_2<>(stateHolder));
    // These five adapters are read by the scheduleFactory lambda. storeProvider and reportProvider
    // also go into PresenterFactory.
    storeProvider = new StoreProvider(parentComponent);
    trackerProvider = new TrackerProvider(parentComponent);
    userProvider = new UserProvider(parentComponent);
    contextProvider = new ContextProvider(parentComponent);
    reportProvider = new ReportProvider(parentComponent);
    // On each get() the lambda reads the five fields and builds a new DriverProfileRepositoryImpl
    // with a fresh PriorityLevelMapper as fourth argument. A lambda object cannot be an instance
    // of the class fj.c_2, so the check below always takes the wrapping branch.
    Provider scheduleFactory =
        (Provider<DriverProfileRepositoryImpl>) () -> new DriverProfileRepositoryImpl(
            storeProvider.get(),
            trackerProvider.get(),
            userProvider.get(),
            new PriorityLevelMapper(),
            contextProvider.get(),
            reportProvider.get());
    scheduleProvider =
        (Provider) (scheduleFactory instanceof fj.c_2 ? scheduleFactory : new fj.c_2<>(scheduleFactory));
    // Case 4 is the only CaseProvider built on scheduleProvider; all the others use
    // sessionProvider or, for case 0, localeProvider.
    scheduleHolder = new CaseProvider(scheduleProvider, 4);
    scheduleCache =
        (Provider) (scheduleHolder instanceof fj.c_2 ? scheduleHolder : new fj.c_2<>(scheduleHolder));
    // Case 5 on sessionProvider. Its wrapped form, pricingProvider, is not passed to
    // PresenterFactory and is reached only through getVehicleInfo.
    pricingHolder = new CaseProvider(sessionProvider, 5);
    pricingProvider =
        (Provider) (pricingHolder instanceof fj.c_2 ? pricingHolder : new fj.c_2<>(pricingHolder));
    profileProvider = new ProfileProvider(parentComponent);
    // planProvider and loyaltyRepositoryProvider come from dependencyAccessors. checkoutProvider
    // combines them with tokenProvider and the number 17, and it is not wrapped in fj.c_2.
    planProvider = new PricingProvider(dependencyAccessors);
    loyaltyRepositoryProvider = new BillingProvider(dependencyAccessors);
    checkoutProvider =
        new TripleProviderFactory(planProvider, loyaltyRepositoryProvider, tokenProvider, 17);
    // The only use of orderStateSource: its getOrderActions result becomes cacheStoreProvider.
    cacheStoreProvider = new CacheProvider(orderStateSource);
    themeProvider = new ThemeProvider(parentComponent);
    localeProvider = new LocaleProvider(parentComponent);
    // Case 0 over the unwrapped localeProvider. setOrderStateListener does not use it and builds
    // its own PageRangeMapper from parentComponent.getNavigator().
    localeHolder = new CaseProvider(localeProvider, 0);
    // configProvider holds a ClientProvider (SuggestListSource) and clientProvider holds a
    // ConfigProvider (SuggestLoadingSource). PresenterFactory receives them in that field order.
    configProvider = new ClientProvider(navigatorDependencies);
    clientProvider = new ConfigProvider(navigatorDependencies);
    dispatchProvider = new DispatchProvider(navigatorDependencies);
    schedulerProvider = new DismissSourceProvider(navigatorDependencies);
    clockProvider = new ClockProvider(parentComponent);
    routerProvider = new RouterProvider(parentComponent);
    analyticsProvider = new AnalyticsProvider(parentComponent);
    // The third accessor-backed adapter; together with the two above it is the only reader of
    // dependencyAccessors.
    sessionConfigProvider = new SessionConfigProvider(dependencyAccessors);
    // Twenty-one providers plus the number 1, all positional, so inserting or reordering one
    // shifts every later argument. serviceProvider is not wrapped in fj.c_2 before going into the
    // map.
    serviceProvider =
        new PresenterFactory(
            storeProvider,
            profileProvider,
            scheduleCache,
            checkoutProvider,
            cacheStoreProvider,
            themeProvider,
            sessionCache,
            cacheProvider,
            stateProvider,
            repositoryProvider,
            localeHolder,
            tokenProvider,
            configProvider,
            clientProvider,
            dispatchProvider,
            schedulerProvider,
            clockProvider,
            routerProvider,
            analyticsProvider,
            sessionConfigProvider,
            reportProvider,
            1);
    // serviceProvider goes into putAndBuild twice: once as the first argument and once beside
    // DashboardViewModel.class. That class is the only key supplied here.
    fj.f_2.b_2 mapBuilder = fj.f_2.a(1);
    // The string "provider" and mapBuilder.a are passed through unchanged. The result is only
    // known as a Provider of the map until the cast below.
    viewModelFactories =
        MapBindingHelper.putAndBuild(
            serviceProvider,
            "provider",
            mapBuilder.a,
            DashboardViewModel.class,
            serviceProvider,
            mapBuilder);
    // The cast needs putAndBuild to return an fj.f_2. Any other result throws ClassCastException while
    // the component is being constructed.
    Provider viewModelFactory = new ViewModelFactory((fj.f_2) viewModelFactories);
    // The ViewModelFactory is wrapped like the scoped bindings above, and setOrderStateListener
    // takes its viewModelFactory from this wrapper.
    viewModelProvider =
        (Provider) (viewModelFactory instanceof fj.c_2 ? viewModelFactory : new fj.c_2<>(viewModelFactory));
    // Reads repositoryProvider and tokenProvider on each get(). Those come from
    // parentComponent.getErrorReporter() and getResourceProvider(), so a null from either throws
    // NullPointerException when the handler is built.
    Provider visibilityFactory = (Provider<PartVisibilityHandler>) () -> new PartVisibilityHandler(repositoryProvider.get(), tokenProvider.get());
    themeStateProvider =
        (Provider) (visibilityFactory instanceof fj.c_2 ? visibilityFactory : new fj.c_2<>(visibilityFactory));
  }

  /**
   * Calls parentComponent directly instead of going through storeProvider. Both paths reach the
   * same parent getter with the same null check.
   */
  @Override
  public SchedulerProvider getSessionStorage() {
    return Objects.requireNonNull(
        parentComponent.getSessionStorage(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Assigns two fields in order. If getNavigator() returns null, features has already been set
   * when the NullPointerException leaves, while a null from getResourceProvider() leaves the
   * fragment untouched.
   */
  @Override
  public void setPaymentListener(DashboardStatisticsDetailsFragment instance) {
    instance.features =
        Objects.requireNonNull(
            parentComponent.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
    instance.localizeDateFormatUseCase =
        Objects.requireNonNull(
            parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through pricingProvider, then CaseProvider case 5, then the wrapped
   * OrderFeatureFactory, so the nine order-side adapters may be consulted here.
   */
  @Override
  public OrderDetailsSource getVehicleInfo() {
    return pricingProvider.get();
  }

  /**
   * The same parent getter that LocaleProvider and the PageRangeMapper in setOrderStateListener
   * use.
   */
  @Override
  public LocalizedFormatter getNavigator() {
    return Objects.requireNonNull(
        parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same value TokenProvider supplies to the factories, fetched again on each call.
   */
  @Override
  public FeatureFlags getResourceProvider() {
    return Objects.requireNonNull(
        parentComponent.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same source as RepositoryProvider and as the analytics and tracker fields set by the two
   * injection methods.
   */
  @Override
  public Tracker getErrorReporter() {
    return Objects.requireNonNull(
        parentComponent.getErrorReporter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Ten assignments run in order and stop at the first null. For example, a null from
   * keyModule.getDisposableProvider() leaves the first six fields set and the last four unchanged.
   * viewModelFactory comes first and is the only value taken from the graph built in the
   * constructor.
   */
  @Override
  public void setOrderStateListener(DashboardFragment instance) {
    instance.viewModelFactory = viewModelProvider.get();
    instance.gardaVioRouter =
        Objects.requireNonNull(
            parentComponent.getPaymentsApi(), "Cannot return null from a non-@Nullable component method");
    instance.analytics =
        Objects.requireNonNull(
            parentComponent.getErrorReporter(), "Cannot return null from a non-@Nullable component method");
    // A new DashboardLoggerDelegate is created on every call, around the same route controller
    // that getLocationTracker returns.
    instance.supportLog =
        new DashboardLoggerDelegate(
            Objects.requireNonNull(
                sessionModule.getRouteController(), "Cannot return null from a non-@Nullable component method"));
    // Built here on each call, not through localeHolder, so it does not pass through CaseProvider.
    instance.eventAggregator =
        new PageRangeMapper(
            Objects.requireNonNull(
                parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    instance.dormeTixRouter =
        Objects.requireNonNull(
            parentComponent.getMapProvider(), "Cannot return null from a non-@Nullable component method");
    instance.galviBexScreenProvider =
        Objects.requireNonNull(
            keyModule.getDisposableProvider(), "Cannot return null from a non-@Nullable component method");
    // Takes the same getNavigator() value that fed eventAggregator above. The two fields are
    // filled from separate calls to the parent.
    instance.localizeDateFormatUseCase =
        Objects.requireNonNull(
            parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    instance.clipboard =
        Objects.requireNonNull(
            parentComponent.getFlagsReader(), "Cannot return null from a non-@Nullable component method");
    instance.featureMediator =
        Objects.requireNonNull(
            listenerProvider.getCombinedListener(), "Cannot return null from a non-@Nullable component method");
    // features is assigned last, so it stays unset whenever any earlier null check throws.
    instance.features =
        Objects.requireNonNull(
            parentComponent.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * heatMapAnalytics comes from themeStateProvider. The other two fields come straight from
   * parentComponent, through the same getters that back TokenProvider and RepositoryProvider.
   */
  @Override
  public void setMapListener(HeatMapViewHolder<DashboardItem> instance) {
    instance.heatMapAnalytics = themeStateProvider.get();
    instance.features =
        Objects.requireNonNull(
            parentComponent.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
    instance.tracker =
        Objects.requireNonNull(
            parentComponent.getErrorReporter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads sessionModule, not parentComponent. It is the same source DashboardLoggerDelegate
   * receives.
   */
  @Override
  public EventSink getLocationTracker() {
    return Objects.requireNonNull(
        sessionModule.getRouteController(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Because of erasure, the object from the wrapped OrderFeatureFactory is cast to RideApi here at
   * runtime. A value of another type would raise ClassCastException in this method.
   */
  @Override
  public RideApi getPreferences() {
    return sessionProvider.get();
  }

  /**
   * Each call builds a new OrderHistoryRouterImpl. A null from getFeatureToggles() throws before
   * construction.
   */
  @Override
  public OrderHistoryRouter getRideStatus() {
    return new OrderHistoryRouterImpl(
        Objects.requireNonNull(
            parentComponent.getFeatureToggles(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each nested adapter stores one source and, on every get(), calls one getter and throws
   * NullPointerException with the shared message if it returns null. Nothing is cached, so the
   * source is asked again on each call. This one forwards getMessenger for OrderFeatureFactory.
   */
  public static final class SyncProvider implements Provider<OrderApi> {
    public final DriverAppDependencies dependencies;

    public SyncProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public OrderApi get() {
      return Objects.requireNonNull(
          dependencies.getMessenger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getRecentOrders; read only by OrderFeatureFactory through httpProvider.
   */
  public static final class HttpProvider implements Provider<OrdersHistoryApi> {
    public final DriverAppDependencies dependencies;

    public HttpProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public OrdersHistoryApi get() {
      return Objects.requireNonNull(
          dependencies.getRecentOrders(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getDriverRepository; read only by OrderFeatureFactory through apiProvider.
   */
  public static final class ApiProvider implements Provider<RouteApi> {
    public final DriverAppDependencies dependencies;

    public ApiProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RouteApi get() {
      return Objects.requireNonNull(
          dependencies.getDriverRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getNotifications; read only by OrderFeatureFactory through formatterProvider.
   */
  public static final class FormatterProvider implements Provider<StatisticsApi> {
    public final DriverAppDependencies dependencies;

    public FormatterProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StatisticsApi get() {
      return Objects.requireNonNull(
          dependencies.getNotifications(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getResourceProvider, the same getter the getResourceProvider override and the
   * injection methods call directly.
   */
  public static final class TokenProvider implements Provider<FeatureFlags> {
    public final DriverAppDependencies dependencies;

    public TokenProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FeatureFlags get() {
      return Objects.requireNonNull(
          dependencies.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getErrorReporter and feeds ProviderFactory, PresenterFactory and the
   * PartVisibilityHandler lambda.
   */
  public static final class RepositoryProvider implements Provider<Tracker> {
    public final DriverAppDependencies dependencies;

    public RepositoryProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Tracker get() {
      return Objects.requireNonNull(
          dependencies.getErrorReporter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getProfileProvider; its only reader is OrderFeatureFactory.
   */
  public static final class PolicyProvider implements Provider<AuthDataSource> {
    public final DriverAppDependencies dependencies;

    public PolicyProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AuthDataSource get() {
      return Objects.requireNonNull(
          dependencies.getProfileProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getSessionStorage for the scheduleFactory lambda and PresenterFactory.
   */
  public static final class StoreProvider implements Provider<SchedulerProvider> {
    public final DriverAppDependencies dependencies;

    public StoreProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulerProvider get() {
      return Objects.requireNonNull(
          dependencies.getSessionStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getAnalytics; read only by the scheduleFactory lambda, as its second argument.
   */
  public static final class TrackerProvider implements Provider<AppRequiredDataProvider> {
    public final DriverAppDependencies dependencies;

    public TrackerProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppRequiredDataProvider get() {
      return Objects.requireNonNull(
          dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getClock; read only by the scheduleFactory lambda, as its third argument.
   */
  public static final class UserProvider implements Provider<ProfileApi> {
    public final DriverAppDependencies dependencies;

    public UserProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ProfileApi get() {
      return Objects.requireNonNull(
          dependencies.getClock(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getOrderFlow, the fifth argument of DriverProfileRepositoryImpl.
   */
  public static final class ContextProvider implements Provider<FeatureGate> {
    public final DriverAppDependencies dependencies;

    public ContextProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FeatureGate get() {
      return Objects.requireNonNull(
          dependencies.getOrderFlow(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getCountryConfig, used both by the scheduleFactory lambda and as PresenterFactory's
   * last provider.
   */
  public static final class ReportProvider implements Provider<AccountRepository> {
    public final DriverAppDependencies dependencies;

    public ReportProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AccountRepository get() {
      return Objects.requireNonNull(
          dependencies.getCountryConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getMotivationEvents, the second provider passed to PresenterFactory.
   */
  public static final class ProfileProvider implements Provider<MotivationEvents> {
    public final DriverAppDependencies dependencies;

    public ProfileProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MotivationEvents get() {
      return Objects.requireNonNull(
          dependencies.getMotivationEvents(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads dependencyAccessors, not parentComponent. It is the first input of checkoutProvider.
   */
  public static final class PricingProvider implements Provider<LoyaltyProgramRepository> {
    public final DependencyAccessors dependencyAccessors;

    public PricingProvider(DependencyAccessors dependencyAccessors) {
      this.dependencyAccessors = dependencyAccessors;
    }

    @Override
    public LoyaltyProgramRepository get() {
      return Objects.requireNonNull(
          dependencyAccessors.getStorageDependencies(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getNetworkDependencies, the second input of checkoutProvider.
   */
  public static final class BillingProvider implements Provider<ApplyUnreadGoalsUseCase> {
    public final DependencyAccessors dependencyAccessors;

    public BillingProvider(DependencyAccessors dependencyAccessors) {
      this.dependencyAccessors = dependencyAccessors;
    }

    @Override
    public ApplyUnreadGoalsUseCase get() {
      return Objects.requireNonNull(
          dependencyAccessors.getNetworkDependencies(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns data.sources.SettingsProvider, a different type from the suggest2 one used by
   * DispatchProvider.
   */
  public static final class CacheProvider implements Provider<SettingsProvider> {
    public final OrderStateSource orderStateSource;

    public CacheProvider(OrderStateSource orderStateSource) {
      this.orderStateSource = orderStateSource;
    }

    @Override
    public SettingsProvider get() {
      return Objects.requireNonNull(
          orderStateSource.getOrderActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getStrings; its only reader is PresenterFactory, through themeProvider.
   */
  public static final class ThemeProvider implements Provider<IntegerSource> {
    public final DriverAppDependencies dependencies;

    public ThemeProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IntegerSource get() {
      return Objects.requireNonNull(
          dependencies.getStrings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getNavigator and is the only input of localeHolder.
   */
  public static final class LocaleProvider implements Provider<LocalizedFormatter> {
    public final DriverAppDependencies dependencies;

    public LocaleProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LocalizedFormatter get() {
      return Objects.requireNonNull(
          dependencies.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getSignFeature. Its instance is stored in the configProvider field.
   */
  public static final class ClientProvider implements Provider<SuggestListSource> {
    public final NavigatorDependencies navigatorDependencies;

    public ClientProvider(NavigatorDependencies navigatorDependencies) {
      this.navigatorDependencies = navigatorDependencies;
    }

    @Override
    public SuggestListSource get() {
      return Objects.requireNonNull(
          navigatorDependencies.getSignFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getLocationProvider. Its instance is stored in the clientProvider field.
   */
  public static final class ConfigProvider implements Provider<SuggestLoadingSource> {
    public final NavigatorDependencies navigatorDependencies;

    public ConfigProvider(NavigatorDependencies navigatorDependencies) {
      this.navigatorDependencies = navigatorDependencies;
    }

    @Override
    public SuggestLoadingSource get() {
      return Objects.requireNonNull(
          navigatorDependencies.getLocationProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the qualified suggest2.SettingsProvider to keep it apart from the imported
   * data.sources.SettingsProvider.
   */
  public static final class DispatchProvider implements Provider<suggest2.SettingsProvider> {
    public final NavigatorDependencies navigatorDependencies;

    public DispatchProvider(NavigatorDependencies navigatorDependencies) {
      this.navigatorDependencies = navigatorDependencies;
    }

    @Override
    public suggest2.SettingsProvider get() {
      return Objects.requireNonNull(
          navigatorDependencies.getSettingsProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getTrafficFeature. Its instance is stored in the schedulerProvider field.
   */
  public static final class DismissSourceProvider implements Provider<SuggestDismissSource> {
    public final NavigatorDependencies navigatorDependencies;

    public DismissSourceProvider(NavigatorDependencies navigatorDependencies) {
      this.navigatorDependencies = navigatorDependencies;
    }

    @Override
    public SuggestDismissSource get() {
      return Objects.requireNonNull(
          navigatorDependencies.getTrafficFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getSettings as a ClickSource for PresenterFactory.
   */
  public static final class ClockProvider implements Provider<ClickSource> {
    public final DriverAppDependencies dependencies;

    public ClockProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ClickSource get() {
      return Objects.requireNonNull(
          dependencies.getSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getRouteDetails as a BooleanFlagSource for PresenterFactory.
   */
  public static final class RouterProvider implements Provider<BooleanFlagSource> {
    public final DriverAppDependencies dependencies;

    public RouterProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BooleanFlagSource get() {
      return Objects.requireNonNull(
          dependencies.getRouteDetails(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getTariffProvider as a ValueProvider for PresenterFactory.
   */
  public static final class AnalyticsProvider implements Provider<ValueProvider> {
    public final DriverAppDependencies dependencies;

    public AnalyticsProvider(DriverAppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ValueProvider get() {
      return Objects.requireNonNull(
          dependencies.getTariffProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getSupportDependencies; sessionConfigProvider passes it to PresenterFactory just
   * before reportProvider.
   */
  public static final class SessionConfigProvider implements Provider<LoyaltyProgramStore> {
    public final DependencyAccessors dependencyAccessors;

    public SessionConfigProvider(DependencyAccessors dependencyAccessors) {
      this.dependencyAccessors = dependencyAccessors;
    }

    @Override
    public LoyaltyProgramStore get() {
      return Objects.requireNonNull(
          dependencyAccessors.getSupportDependencies(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
