/*
 * Wires the dashboard and order history screens from DashboardSources and MapDependencies. The
 * constructor wraps DashboardSources accessors in small getter providers, feeds them into
 * factories for RecentOrdersViewModel, RecentOrderMapper and OrderDetailsViewModel, maps the two
 * view model classes to their providers for one ViewModelFactory, and builds three shared view
 * holder factories. The inject methods copy these into fragment fields and read the remaining
 * values straight from the two sources on each call. Every accessor result is checked with
 * Objects.requireNonNull, so a null stops injection with NullPointerException.
 */
package app.feature.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import app.navigation5.ActivityResultHandler;
import analytics4.Tracker;
import billing.BillInfoHandler;
import bottomsheet.BottomSheetManager;
import app.dashboard.di2.DashboardSources;
import detailsmap.DetailsMapFactory;
import display.DisplayState;
import app.analytics5.EventSink;
import app.features4.FeatureFlags;
import orderhistory.filter.OrderHistoryFilterFragment;
import app.orderhistory.OrderHistoryHostFragment;
import orderhistory.router.OrderHistoryRouter;
import app.screens.ItemsLoader;
import app.locale.LocalizedFormatter;
import app.dashboard.ui.OrderDetailsViewModel;
import app.dashboard.ui.RecentOrderDetailsFragment;
import app.dashboard.ui.RecentOrderMapFragment;
import app.dashboard.ui.RecentOrderMapper;
import app.history.api.OrderDetailsSource;
import app.orders.api2.RideApi;
import app.factory.triple.ThreeProviderFactory;
import app.di11.FeatureModule;
import app.dashboard.orders.OrderListViewHolderFactory;
import app.camera.ProviderFactory;
import dashboard.recentorders.RecentOrdersFragment;
import dashboard.recentorders.RecentOrdersViewModel;
import schedulers.SchedulerProvider;
import app.viewmodel2.ViewModelFactory;

/**
 * Injects the dashboard screens from {@link DashboardSources} and {@link MapDependencies}.
 */
public final class FeatureComponent implements MapInjector {
    /**
     * Kept for the inject methods, which read it directly on each call in addition to the getters
     * built from it.
     */
    public final DashboardSources dashboardSources;
    public final MapDependencies mapDependencies;
    /**
     * Each getter field below wraps one DashboardSources accessor: schedulerProvider reads
     * getSessionStorage(), recentOrdersRepositoryProvider getVehicleInfo(),
     * orderDetailsSourceProvider getPreferences(), featureFlagsProvider getResourceProvider(),
     * eventSinkProvider getLocationTracker(), trackerProvider getErrorReporter() and
     * localizedFormatterProvider getNavigator().
     */
    public Provider<SchedulerProvider> schedulerProvider;
    public Provider<OrderDetailsSource> recentOrdersRepositoryProvider;
    public Provider<RecentOrdersViewModel> recentOrdersViewModelProvider;
    public Provider<RideApi> orderDetailsSourceProvider;
    public Provider<FeatureFlags> featureFlagsProvider;
    public Provider<EventSink> eventSinkProvider;
    public Provider<Tracker> trackerProvider;
    public Provider<RecentOrderMapper> recentOrderMapperProvider;
    public Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    public Provider<Factory> viewModelFactoryProvider;
    /**
     * These three providers each return one instance built in the constructor, so every
     * RecentOrdersFragment shares the same CardViewFactory, ChipViewFactory and SheetViewFactory.
     */
    public Provider<MarkerViewFactory> markerViewFactoryProvider;
    public Provider<LocalizedFormatter> localizedFormatterProvider;
    public Provider<MapViewFactory> mapViewFactoryProvider;
    public Provider<MapSheetFactory> mapSheetFactoryProvider;

    @SuppressWarnings("unchecked")
    public FeatureComponent(DashboardSources dashboardSources, MapDependencies mapDependencies, FeatureModule featureModule) {
        this.dashboardSources = dashboardSources;
        this.mapDependencies = mapDependencies;
        // Order matters: each provider must exist before the factory that takes it, so the getters
        // come first, then the RecentOrderMapper factory, then the OrderDetailsViewModel factory
        // that takes the mapper factory.
        SchedulerProviderGetter schedulers = new SchedulerProviderGetter(dashboardSources);
        schedulerProvider = schedulers;
        // Assigning inside the cast stores the getter in the field and keeps a typed local of the
        // same instance for the factories below.
        RecentOrdersRepositoryGetter repository = (RecentOrdersRepositoryGetter) (recentOrdersRepositoryProvider = new RecentOrdersRepositoryGetter(dashboardSources));
        // Because of the raw double cast the compiler does not check that this ProviderFactory
        // yields a RecentOrdersViewModel; a mismatch would only surface as ClassCastException
        // where a result is used.
        recentOrdersViewModelProvider = (Provider<RecentOrdersViewModel>) (Provider) new ProviderFactory(schedulers, repository, 4);
        OrderDetailsSourceGetter orderDetailsSource = (OrderDetailsSourceGetter) (orderDetailsSourceProvider = new OrderDetailsSourceGetter(dashboardSources));
        FeatureFlagsGetter featureFlags = (FeatureFlagsGetter) (this.featureFlagsProvider = new FeatureFlagsGetter(dashboardSources));
        EventSinkGetter eventSink = (EventSinkGetter) (this.eventSinkProvider = new EventSinkGetter(dashboardSources));
        TrackerGetter tracker = (TrackerGetter) (this.trackerProvider = new TrackerGetter(dashboardSources));
        // The mapper factory is built from the feature flags, event sink and tracker getters and
        // then becomes an input to the order details view model factory below.
        ThreeProviderFactory recentOrderMapper = (ThreeProviderFactory) (Provider) (recentOrderMapperProvider = (Provider<RecentOrderMapper>) (Provider) new ThreeProviderFactory(featureFlags, eventSink, tracker, 18));
        this.orderDetailsViewModelProvider = (Provider<OrderDetailsViewModel>) (Provider) new ThreeProviderFactory(orderDetailsSource, schedulers, recentOrderMapper, 19);
        // The argument 2 matches the two view models put into mapBuilder.a below.
        fj.f_2.b_2 mapBuilder = fj.f_2.a(2);
        Provider<RecentOrdersViewModel> recentOrdersViewModel = recentOrdersViewModelProvider;
        // A LinkedHashMap keeps insertion order, so RecentOrdersViewModel comes before
        // OrderDetailsViewModel when the map is iterated.
        LinkedHashMap viewModels = mapBuilder.a;
        // Keeps a null provider out of the map; a null fails here with NullPointerException and
        // the message "provider".
        Objects.requireNonNull(recentOrdersViewModel, "provider");
        viewModels.put(RecentOrdersViewModel.class, recentOrdersViewModel);
        Provider<OrderDetailsViewModel> orderDetailsViewModel = this.orderDetailsViewModelProvider;
        Objects.requireNonNull(orderDetailsViewModel, "provider");
        viewModels.put(OrderDetailsViewModel.class, orderDetailsViewModel);
        fj.f_2 viewModelMap = (fj.f_2) (viewModelMapProvider = new fj.f_2(viewModels));
        Provider provider = new ViewModelFactory(viewModelMap);
        Object uninitialized = fj.c_2.c;
        // Wrap the factory so that it is created only once.
        viewModelFactoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        Provider<Tracker> trackers = this.trackerProvider;
        Provider<FeatureFlags> flags = this.featureFlagsProvider;
        // The handler is given the same tracker and feature flags getters that were used for the
        // RecentOrderMapper factory.
        BillInfoHandler billInfoHandler = new BillInfoHandler(trackers, flags);
        CardViewFactory cardViewFactory = new CardViewFactory(billInfoHandler);
        // InstanceFactory.create gives a provider whose get() always returns this one
        // CardViewFactory, and it rejects a null instance.
        markerViewFactoryProvider = dagger.internal.InstanceFactory.create(cardViewFactory);
        // The same formatter getter is shared by BottomSheetManager here and DisplayState below.
        LocalizedFormatterGetter localizedFormatter = new LocalizedFormatterGetter(dashboardSources);
        localizedFormatterProvider = localizedFormatter;
        BottomSheetManager bottomSheetManager = new BottomSheetManager(localizedFormatter);
        ChipViewFactory chipViewFactory = new ChipViewFactory(bottomSheetManager);
        mapViewFactoryProvider = dagger.internal.InstanceFactory.create(chipViewFactory);
        // DisplayState takes the formatter, tracker and flags getters in that order, and
        // SheetViewFactory later fetches each of them per view holder.
        DisplayState displayState = new DisplayState(localizedFormatter, trackers, flags);
        SheetViewFactory sheetViewFactory = new SheetViewFactory(displayState);
        mapSheetFactoryProvider = dagger.internal.InstanceFactory.create(sheetViewFactory);
    }

    @Override
    public void injectDashboardPanel(RecentOrderDetailsFragment fragment) {
        // The factory comes from viewModelFactoryProvider, while features, analytics and the
        // formatter are read straight from DashboardSources with the same accessors the getters
        // use, not through the getters.
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        FeatureFlags featureFlags = dashboardSources.getResourceProvider();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        fragment.features = featureFlags;
        Tracker tracker = dashboardSources.getErrorReporter();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        fragment.analytics = tracker;
        LocalizedFormatter localizedFormatter = dashboardSources.getNavigator();
        Objects.requireNonNull(localizedFormatter, "Cannot return null from a non-@Nullable component method");
        fragment.localizeDateFormatUseCase = localizedFormatter;
        // A null map loader fails after the fields above are already assigned, leaving the
        // fragment partly injected.
        ItemsLoader mapLoader = mapDependencies.getMapResources();
        Objects.requireNonNull(mapLoader, "Cannot return null from a non-@Nullable component method");
        // Each injected fragment gets its own details map factory.
        fragment.detailsMapFactory = new DetailsMapFactory(mapLoader);
    }

    @Override
    public void injectMarkerOverlay(RecentOrderMapFragment fragment) {
        // The map loader is fetched for the new details map factory and the handler for the
        // field; each fetch is null-checked.
        ItemsLoader mapLoader = mapDependencies.getMapResources();
        Objects.requireNonNull(mapLoader, "Cannot return null from a non-@Nullable component method");
        fragment.detailsMapFactory = new DetailsMapFactory(mapLoader);
        // Feature flags come from DashboardSources and the result handler from
        // MapDependencies.getMapSettings(); a null from either stops injection with the earlier
        // fields already set.
        FeatureFlags featureFlags = dashboardSources.getResourceProvider();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        fragment.features = featureFlags;
        ActivityResultHandler resultHandler = mapDependencies.getMapSettings();
        Objects.requireNonNull(resultHandler, "Cannot return null from a non-@Nullable component method");
        fragment.dependency = resultHandler;
    }

    @Override
    public void injectRouteEditor(OrderHistoryFilterFragment fragment) {
        // Sets only the router and formatter; this fragment gets no view model factory.
        OrderHistoryRouter router = dashboardSources.getRideStatus();
        Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
        fragment.router = router;
        LocalizedFormatter localizedFormatter = dashboardSources.getNavigator();
        Objects.requireNonNull(localizedFormatter, "Cannot return null from a non-@Nullable component method");
        fragment.localizeDateFormatUseCase = localizedFormatter;
    }

    @Override
    public void injectMapCamera(OrderHistoryHostFragment fragment) {
        // The getMapSettings() accessor that supplies injectMarkerOverlay's dependency field
        // supplies dialogsMenuHelpRouter here.
        OrderHistoryRouter router = dashboardSources.getRideStatus();
        Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
        fragment.ordersHistoryRouter = router;
        ActivityResultHandler settingsHandler = mapDependencies.getMapSettings();
        Objects.requireNonNull(settingsHandler, "Cannot return null from a non-@Nullable component method");
        fragment.dialogsMenuHelpRouter = settingsHandler;
    }

    @Override
    public void injectMapOverlay(RecentOrdersFragment fragment) {
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        // Each fragment gets a new OrderListViewHolderFactory, but it is built from the three
        // shared view factories, so only this wrapper differs between fragments.
        fragment.viewHolderFactory = new OrderListViewHolderFactory(markerViewFactoryProvider.get(), mapViewFactoryProvider.get(), mapSheetFactoryProvider.get());
        LocalizedFormatter localizedFormatter = dashboardSources.getNavigator();
        Objects.requireNonNull(localizedFormatter, "Cannot return null from a non-@Nullable component method");
        fragment.localizeDateFormatUseCase = localizedFormatter;
    }

    /**
     * Each get() re-reads getNavigator() with no caching, so every call reflects the current
     * DashboardSources answer, and a null result throws NullPointerException; the getters below
     * follow the same pattern with their own accessor.
     */
    public static final class LocalizedFormatterGetter implements Provider<LocalizedFormatter> {
        public final DashboardSources sources;

        public LocalizedFormatterGetter(DashboardSources sources) {
            this.sources = sources;
        }

        @Override
        public LocalizedFormatter get() {
            LocalizedFormatter localizedFormatter = sources.getNavigator();
            Objects.requireNonNull(localizedFormatter, "Cannot return null from a non-@Nullable component method");
            return localizedFormatter;
        }
    }

    /**
     * Backs trackerProvider, which the RecentOrderMapper factory, BillInfoHandler and DisplayState
     * all receive.
     */
    public static final class TrackerGetter implements Provider<Tracker> {
        public final DashboardSources sources;

        public TrackerGetter(DashboardSources sources) {
            this.sources = sources;
        }

        @Override
        public Tracker get() {
            Tracker tracker = sources.getErrorReporter();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    /**
     * Feeds only the RecentOrderMapper factory.
     */
    public static final class EventSinkGetter implements Provider<EventSink> {
        public final DashboardSources sources;

        public EventSinkGetter(DashboardSources sources) {
            this.sources = sources;
        }

        @Override
        public EventSink get() {
            EventSink eventSink = sources.getLocationTracker();
            Objects.requireNonNull(eventSink, "Cannot return null from a non-@Nullable component method");
            return eventSink;
        }
    }

    public static final class FeatureFlagsGetter implements Provider<FeatureFlags> {
        public final DashboardSources sources;

        public FeatureFlagsGetter(DashboardSources sources) {
            this.sources = sources;
        }

        @Override
        public FeatureFlags get() {
            FeatureFlags featureFlags = sources.getResourceProvider();
            Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
            return featureFlags;
        }
    }

    /**
     * Returns the RideApi from getPreferences() and feeds only the order details view model
     * factory.
     */
    public static final class OrderDetailsSourceGetter implements Provider<RideApi> {
        public final DashboardSources sources;

        public OrderDetailsSourceGetter(DashboardSources sources) {
            this.sources = sources;
        }

        @Override
        public RideApi get() {
            RideApi orderDetailsSource = sources.getPreferences();
            Objects.requireNonNull(orderDetailsSource, "Cannot return null from a non-@Nullable component method");
            return orderDetailsSource;
        }
    }

    public static final class RecentOrdersRepositoryGetter implements Provider<OrderDetailsSource> {
        public final DashboardSources sources;

        public RecentOrdersRepositoryGetter(DashboardSources sources) {
            this.sources = sources;
        }

        @Override
        public OrderDetailsSource get() {
            // The recent orders' period statistic (RecentOrdersViewModel's getPeriodStatisticUseCase).
            OrderDetailsSource repository = sources.getVehicleInfo();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Passed to both the ProviderFactory and the order details ThreeProviderFactory in the
     * constructor.
     */
    public static final class SchedulerProviderGetter implements Provider<SchedulerProvider> {
        public final DashboardSources sources;

        public SchedulerProviderGetter(DashboardSources sources) {
            this.sources = sources;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider schedulerProvider = sources.getSessionStorage();
            Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }
}
