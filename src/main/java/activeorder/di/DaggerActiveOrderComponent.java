/*
 * Wires the active-order feature for Dagger. The constructor turns the parent AppComponent and the
 * other dependency objects it receives into a graph of javax.inject providers, and several
 * component methods build the same kinds of objects by hand. Data runs from the parent's APIs and
 * stores through OrderDataSource and OrderRepositoryImpl into ActiveOrderRepositoryImpl, then
 * through numbered factory kinds into use cases, and finally into four view models held in a
 * class-keyed map behind one cached ViewModelProvider.Factory. Within this component, sharing
 * comes from seven DoubleCheck wraps: the flag repository, the route repository, the interactor,
 * the screen-state provider, the state store, the UI events repository and the view-model factory.
 * A field must be assigned before a factory is built over it, because each factory keeps the
 * provider object it is handed at that moment, while lambdas read fields only when they run.
 */
package activeorder.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import api.contract.RequestApi;
import api.contract.ObservableStringStore;
import activeorder.domain.ActiveOrderLoadingFlagUseCase;
import api.contract.TokenApi;

import activeorder.usecase.GetActiveOrderDataSingleUseCase;
import orderflow.OfferReserver;
import usecase.GetOrderPaymentDataUseCase;
import activeorder.domain.OrderStatusRepository;
import activeorder.usecase.GetActiveOrderDataUseCase;
import activeorder.data.GetActiveOrderIdStringUseCaseImpl;
import activeorder.data.OrderCancelEntityProvider;
import activeorder.data.GetActiveDestinationMarkersImpl;
import activeorder.data.PickUpPointFloatingMessageUseCaseImpl;
import api.contract.NameApi;
import api.contract.ProfileApi;
import api.contract.SortedParamsBuilder;
import api.contract.StatusApi;
import mappers.ButtonModelMapper;

import app.cache2.ActiveOrderUiEventsRepositoryImpl;

import app.activeorder.mapping.CommunicationButtonsMapper;
import activeorder.mapping.TimerMapper;
import app.activeorder.mapping.ExtendedWaitTimerMapper;
import app.activeorder.mapping.OnWayPaidWaitTimerMapper;
import app.activeorder.mapping.OrderAddressStateMapper;
import app.activeorder.mapping.RouteOptionalMapper;
import app.activeorder.mapping.RouteChangeChecker;
import app.activeorder.mapping.ActiveOrderTimerMapper;
import app.activeorder.mapping.TripSummaryMapper;
import app.activeorder.mapping.RiderMarkerMapper;

import activeorder.data.ActiveOrderActionUseCase;
import activeorder.domain.AcceptOrderPaidWaitTimeUseCase;
import activeorder.domain.ActiveOrderAlertsUseCase;
import activeorder.data.ActiveOrderAlertsStore;
import activeorder.domain.ReportRiderMissingUseCase;
import activeorder.data.ActiveOrderCounterUseCase;
import activeorderinteractor.ActiveOrderDefaultsFactory;
import activeorder.data.ActiveOrderEventsObserver;
import activeorder.data.ActiveOrderFetchUseCase;
import activeorder.domain.ChangeOnWayPaidWaitingStateUseCase;
import activeorder.data.ActiveOrderMessageUseCase;
import activeorder.data.ActiveOrderRepositoryReset;
import activeorder.domain.GetActiveOrderRouteObservableUseCase;
import activeorder.data.ActiveOrderRouteUseCase;
import activeorder.data.ActiveOrderScreenStateProvider;
import activeorder.domain.GetActiveOrderObservableUseCase;
import activeorder.data.GetActiveOrderUseCaseImpl;
import activeorder.domain.GetActiveOrderUseCase;
import activeorder.domain.GetOnWayPaidWaitTimerObservableUseCase;
import activeorder.data.ActiveOrderStatusUpdateUseCase;
import activeorder.domain.ChangeActiveOrderStatusUseCase;
import activeorder.data.ActiveOrderStatusUseCase;
import activeorder.data.ActiveOrderUpdater;
import activeorder.domain.GetActiveDestinationMarkersUseCase;
import activeorder.domain.GetActiveOrderRoutePointsObservableUseCase;
import activeorder.domain.GetZoomMapGeoPointsObservableUseCase;
import activeorder.domain.GetAssignedTimerObservableUseCase;
import activeorder.data.ProviderFactory;
import activeorder.domain.GetShouldAutoStartNavigationNowUseCase;
import activeorder.domain.ObserveCancelledOrderTimerUseCase;
import activeorder.data.ObserveCancelledOrderUseCase;
import activeorder.domain.CheckDeliveryCodeUseCase;
import activeorder.api.usecase.GetOrderCancelInfoUseCase;
import activeorder.data.OrderChangesAnalyticsMapper;
import activeorder.data.OrderFlagUseCase;
import activeorder.domain.ObserveActiveOrderLoadingStateUseCase;
import activeorder.data.IntervalTimerUseCaseImpl;
import activeorder.domain.GetRiderCommunicationInfoObservableUseCase;
import activeorder.domain.GetRiderMapGeoPointObservableUseCase;
import activeorder.data.RiderPhoneProvider;
import activeorder.domain.GetPreferredContactRiderMethodUseCase;
import activeorder.data.SwitchingProvider;

import app.mapper.OrderCanceledDataMapper;
import app.mapper.OrderRejectReasonMapper;
import app.mapper.PaidWaitTimeTypeMapper;
import app.mapper.OrderStatusMapper;
import app.mapper.OrderResponseMapper;
import app.mapper.PaidWaitTimeMapper;
import app.mapper.NetworkOrderInfoMapper;
import app.mapper.NetworkOrderMapper;
import app.dorrator.mapping.RideBoosterMapper;
import app.mapper.OrderCancelReasonMapper;
import app.mapper.OrderStatusMapper2;
import app.mapper.NetworkToDomainOrderMapper;
import app.mapper.RouteResponseMapper;
import app.mapper.TaximeterResponseMapper;
import app.mapper.StringToPaidWaitTimeTypeMapper;

import app.order4.ActiveOrder;

import app.store.ActionHandler;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderInteractor;
import app.store.ProfileRepository;
import app.store.CounterState;
import app.store.ItemRepository;
import app.store.LocationStore;
import app.store.NotificationStore;
import app.store.ListStore;
import app.store.FlagStore;
import app.store.SettingsStore;
import app.store.ToggleStore;

import app.data.TimeSource;
import order.imgoing.ImGoingAnalytics;


import activeorder.ui.ActiveOrderViewModel2;
import activeorder.ui.ActiveOrderViewModel_Factory;
import app.chat.model.SwitchingProvider2;
import activeorder.ui.ActiveOrderViewModel;
import activeorder.ui.DeliveryCodeViewModel;





import app.issues.AuthChecker;

import story.TriggerShowStoryUseCase;

import commonfactories.SingleProviderFactory;

import app.di26.ComponentRegistry;

import driver.contracts.RequestFactory;
import driver.contracts.StringPredicate;

import core.CoreProviderFactory;
import app.di11.SchedulerProviderOwner;

import analytics4.Tracker;

import app.network.api.DeliveryApi;
import app.network.api.RouteApi;

import app.common.Optional;

import app.features4.FeatureFlags;

import app.retry.BackoffDelayCalculator;

import activeorder.iamgoing.actions.IAmGoingViewModel;


import app.imageloading.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import app.order.OrderFeatureFactory;





import map.geometry.CameraIdleSource;
import settings.api.SettingsDependencies;
import app.di.component.ComponentHolder;
import app.navigation.view.NavigationView;
import app.di2.SourceProvider;
import app.listeners.ListenerProvider;
import app.paymentfailed.di.PaymentFailedComponent;
import app.required.AppRequiredDataProvider;
import location.LocationProvider2;
import location.api.SingleLocationProvider;
import location.api.LocationObservableProvider;
import map.geometry.MapMessageSink;
import map.geometry.MapFilterSource;
import map.geometry.CurrentRegionProvider;
import map.geometry.MapTileSource;

import app.api.driver.OrderApi;
import app.api.driver.TaximeterApi;

import app.store.SessionStore;

import app.api2.DriverClientAbsentApi;
import driverapi.OrdersApi;

import app.usecase.BooleanStringOperation;
import app.changestatus.ChangeOrderStatusButtonUseCase;
import app.changestatus.ChangeOrderStatusButtonVisibility;
import app.usecase.ModelListStringOperation;
import app.changestatus.ActiveOrderState;
import app.usecase.BooleanStringQuery;

import app.activeorder.Confirmer;

import app.di.factories.ModuleFactory;

import app.permission.PermissionAvailability;

import app.prefs.KeyValueStorage;

import motivation.NotifyDriverMotivationChangedUseCase;


import app.network3.RequestExecutor;


import app.map.marker.RoutePoints;

import riderchat.RideCache;

import app.listeners.CombinedListener;

import app.order.model.Route;

import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource_Factory;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderRouteDataSource;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderRouteDataSource_Factory;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderTaximeterDataSource;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderTaximeterDataSource_Factory;
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRouteRepositoryImpl;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderStateStore;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.LocationPermissionRationale;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImplFactory;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRouteRepository;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderFlagRepository;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderTaximeterRepository;

import schedulers.SchedulerProvider;

import screenstate.ScreenStateFactory;



import resources2.StringResolver;

import support.SupportLogDecorator;



import triplefactories.ThreeProviderFactory;

import app.auth2.AuthDataSource;

import app.core2.ComponentFactory;
import usecasefactories.TenProviderFactory;

import app.viewmodel.ViewModelFactoryProvider;

public final class DaggerActiveOrderComponent extends BaseAppComponent {
    /**
     * The object that most nested providers and component methods query. It is held twice, here
     * and as activeOrderDependencies. Each provider class is handed the constructor parameter, not
     * this field.
     */
    public final AppComponent parentComponent;
    /** The parent and the listeners under the names the active order's screens read them by. */
    public final AppComponent activeOrderDependencies;
    /**
     * Holds the same ListenerProvider object as roadEventsModule. CombinedListenerProvider reads
     * getCombinedListener() from that object.
     */
    public final ListenerProvider featureDependencies;
    /**
     * Supplies three different things. getRepository() gives the LocationProvider2 used by the
     * order and taximeter repositories, getRouter() feeds SingleLocationSourceProvider, and
     * getStore() feeds the pick-up message use case built in getAnalytics().
     */
    public final SettingsDependencies locationComponent;
    /**
     * orderRepository() uses this directly to build its ImageLoader. The provider graph reaches
     * the same object through contextProvider.
     */
    public final Context context;
    /**
     * DriverContractsProvider reads it through getOrderFlow(), and getAnalytics() reads it through
     * getOrderDependencies().
     */
    public final PaymentFailedComponent resourcesComponent;
    /**
     * Its getRouteController() feeds both AnalyticsEventSinkProvider and the hand-built use case
     * in getAnalytics(), so both receive whatever that call returns at the time.
     */
    public final NavigationView storageComponent;
    public final ListenerProvider roadEventsModule;
    /**
     * Only SchedulersProvider reads it, so every SchedulerProvider in the graph comes from its
     * schedulerProvider().
     */
    public final SchedulerProviderOwner networkComponent;
    /**
     * The state store factory is wrapped in DoubleCheck, so one OrderStateStore exists per
     * component. It is shared by the provider graph and by activeOrderRepository(). These fields
     * are assigned in the constructor, and the factories built there keep the provider object they
     * were handed. Reassigning a field afterwards only affects code that reads the field later,
     * such as the component methods below.
     */
    public Provider<FlagStore> stateProvider;
    /**
     * The nested DispatchersProvider, which answers with the parent's getAnalytics() Tracker. It
     * is the last input of the order data source, the order repository, ActiveOrderRepositoryImpl
     * and the route repository. The status-button factories, TenProviderFactory and
     * ActiveOrderViewModel2 also receive it.
     */
    public Provider<Tracker> dispatcherProvider;
    public Provider<ImGoingAnalytics> timeProvider;
    public Provider<FeatureFlags> featuresProvider;
    public Provider<GetActiveOrderDataUseCase> orderStatusProvider;
    public Provider<AuthDataSource> tripRepositoryProvider;
    public Provider<OrderApi> orderApiProvider;
    public Provider<OrdersApi> ordersInfoProvider;
    public Provider<DriverClientAbsentApi> orderSessionProvider;
    public Provider<DeliveryApi> driverProvider;
    public Provider<OrderDataSource> orderDataSourceProvider;
    public Provider<LocationProvider2> locationProvider;
    public Provider<NetworkToDomainOrderMapper> rejectReasonMapperProvider;
    public Provider<PaidWaitTimeMapper> paidWaitTimeMapperProvider;
    public Provider<OrderCanceledDataMapper> orderCanceledDataMapperProvider;
    public Provider<OrderResponseMapper> orderResponseMapperProvider;
    public Provider<TimeSource> tariffSourceProvider;
    public Provider<Context> contextProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    /**
     * Holds the OrderRepositoryImplFactory object itself, with no DoubleCheck around it.
     * ProviderFactory kinds 12, 7 and 1 and the orderRepositoryImplProvider lambda are all built
     * over it.
     */
    public Provider<OrderRepositoryImpl> orderRepositoryProvider;
    public Provider<TaximeterApi> taximeterApiProvider;
    public Provider<OrderTaximeterDataSource> orderTaximeterDataSource;
    public Provider<OrderTaximeterRepository> orderTaximeterRepositoryProvider;
    public Provider<ListStore> orderDetailsProvider;
    public Provider<RamEntityDataSource<String, ActiveOrder>> orderRamSourceProvider;
    /**
     * A lambda with no caching, so each get() constructs a complete new ActiveOrderRepositoryImpl
     * with its own order and taximeter repositories. Only the FlagStore from stateProvider is
     * common to all of them.
     */
    public Provider<ActiveOrderRepositoryImpl> orderRepositoryImplProvider;
    public Provider<GetActiveOrderObservableUseCase> orderSourceProvider;
    public Provider<app.api2.RouteApi> routeRepositoryProvider;
    public Provider<RouteApi> orderRouteApiProvider;
    public Provider<OrderRouteDataSource> orderRouteDataSourceProvider;
    public Provider<OrderRouteRepository> orderRouteRepositoryProvider;
    public Provider<RamEntityDataSource<String, Optional<Route>>> routeRamSourceProvider;
    public Provider<RamEntityDataSource<String, Optional<RoutePoints>>> reviewRamSourceProvider;
    /**
     * Holds the uncached route repository lambda. The cached wrapper built from it is kept in
     * profileRepositoryProvider.
     */
    public Provider<ActiveOrderRouteRepositoryImpl> activeOrderRouteRepositoryProvider;
    /**
     * The DoubleCheck wrapper around the route repository lambda. All users of this field share
     * one ActiveOrderRouteRepositoryImpl, including ProviderFactory kind 6 and ModuleFactory kind
     * 20.
     */
    public Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * ProviderFactory kind 5 over the cached route repository. It goes to the interactor, to
     * ThreeProviderFactory kind 3, to ComponentFactory kind 18 and to ActiveOrderViewModel2.
     */
    public Provider<GetActiveOrderRouteObservableUseCase> activeOrderRepositoryProvider;
    public Provider<KeyValueStorage> preferencesProvider;
    public Provider<SchedulerProvider> schedulerProvider;
    public Provider<ridedata.SettingsStore> routeRepositoryImplProvider;
    public Provider<activeorder.domain.SendRiderChatTextMessageUseCase> ordersRepositoryProvider;
    public Provider<Confirmer> orderTrackerProvider;
    public Provider<ActiveOrderInteractor> activeOrderInteractorProvider;
    public Provider<ActiveOrderInteractor> playerProvider;
    public Provider<SettingsStore> settingsStoreProvider;
    public Provider<CombinedListener> combinedListenerProvider;
    /**
     * The uncached ComponentFactory kind 17. requestApiProvider wraps this same object.
     */
    public Provider<ActiveOrderScreenStateProvider> activeOrderScreenStateProvider;
    /**
     * Cached. activeOrderScreenApi() and ActiveOrderViewModel2 both go through this field's
     * provider, so they share the single object it produces.
     */
    public Provider<RequestApi> requestApiProvider;
    public Provider<GetActiveOrderDataSingleUseCase> getActiveOrderProvider;
    public Provider<TokenApi> tokenApiProvider;
    public Provider<GetActiveOrderUseCase> activeOrderStateProvider;
    public Provider<GetOrderPaymentDataUseCase> orderPaymentProvider;
    /**
     * The cached ActiveOrderStateStore. SwitchingProvider kinds 8, 1 and 9 and orderFlagApi() all
     * work over the one instance it holds.
     */
    public Provider<ItemRepository> itemRepositoryProvider;
    public Provider<app.usecase.SetActiveOrderLoadingStateUseCase> orderAlertsProvider;
    public Provider<CounterState> counterStateProvider;
    public Provider<ObserveCancelledOrderUseCase> orderEventsProvider;
    public Provider<ActiveOrderAlertsStore> orderUpdaterProvider;
    public Provider<ObserveActiveOrderLoadingStateUseCase> orderFlowProvider;
    /**
     * The cached ActiveOrderUiEventsRepositoryImpl. It is shared by ActiveOrderViewModel,
     * ActiveOrderViewModel2, ComponentFactory kind 20 and SwitchingProvider kind 3.
     */
    public Provider<app.cache2.EventSink> eventSinkProvider;
    /**
     * TenProviderFactory kind 1. It is one of the four entries in the view-model map, keyed by
     * ActiveOrderViewModel.class.
     */
    public Provider<ActiveOrderViewModel> activeOrderViewModelProvider;
    public Provider<ComponentRegistry> componentRegistryProvider;
    public Provider<OrderStatusRepository> orderStatusRepositoryProvider;
    public Provider<activeorder.domain.SetOrderViewedUseCase> orderChangesProvider;
    public Provider<LocationStore> locationStoreProvider;
    public Provider<GetRiderMapGeoPointObservableUseCase> riderMapGeoPointProvider;
    public Provider<GetAssignedTimerObservableUseCase> getOrderPaymentProvider;
    public Provider<GetActiveDestinationMarkersUseCase> getActiveOrderDetailsProvider;
    public Provider<SingleLocationProvider> singleLocationProvider;
    public Provider<GetZoomMapGeoPointsObservableUseCase> getActiveOrderRouteProvider;
    public Provider<app.analytics5.EventSink> analyticsEventSink;
    public Provider<SupportLogDecorator> supportLogDecorator;
    public Provider<LocationPermissionRationale> locationPermissionProvider;
    public Provider<RequestFactory> driverContractsProvider;
    public Provider<GetActiveOrderRoutePointsObservableUseCase> getActiveOrderRoutePointsProvider;
    public Provider<NotificationStore> notificationStoreProvider;
    public Provider<activeorder.domain.ObserveDriveUpToClientEventsUseCase> activeOrderCounterProvider;
    public Provider<MapMessageSink> messageSinkProvider;
    public Provider<PermissionAvailability> permissionAvailabilityProvider;
    public Provider<SessionStore> order2Provider;
    public Provider<GetOrderCancelInfoUseCase> orderCancelEntityProvider;
    public Provider<ObserveCancelledOrderTimerUseCase> observeCancelledOrderProvider;
    public Provider<BooleanStringOperation> cancelOrderAvailabilityProvider;
    public Provider<ModelListStringOperation> changeOrderStatusModelProvider;
    public Provider<BooleanStringQuery> visibilityByOrderStateProvider;
    public Provider<ChangeOrderStatusButtonVisibility> changeOrderStatusButtonVisibilityProvider;
    public Provider<ActiveOrderRepositoryReset> orderStatusMapperProvider;
    public Provider<app.usecase.ModelStringOperation> changeOrderStatusButtonUseCaseProvider;
    public Provider<CurrentRegionProvider> routeRepositoryReference;
    public Provider<activeorder.domain.SetActiveOrderDestinationUseCase> orderPolicyProvider;
    public Provider<StringResolver> stringResolverProvider;
    public Provider<TripSummaryMapper> tripSummaryMapperProvider;
    public Provider<TriggerShowStoryUseCase> clockProvider;
    public Provider<MapFilterSource> mapFilterSourceProvider;
    public Provider<AuthChecker> authCheckerProvider;
    public Provider<ObservableStringStore> observableStringStoreProvider;
    public Provider<activeorder.domain.OrderRoutesUseCase> activeOrderEntitiesProvider;
    public Provider<MapTileSource> mapTileSourceProvider;
    public Provider<RequestExecutor> requestExecutorProvider;
    public Provider<ChangeOnWayPaidWaitingStateUseCase> activeOrderFetchProvider;
    public Provider<RideCache> rideCacheProvider;
    public Provider<GetRiderCommunicationInfoObservableUseCase> activeOrderCounterUseCaseProvider;
    public Provider<GetPreferredContactRiderMethodUseCase> riderPhoneProvider;
    public Provider<ReportRiderMissingUseCase> activeOrderRouteUseCaseProvider;
    public Provider<api.contract.EventFactory> activeOrderUpdaterProvider;
    public Provider<ChangeActiveOrderStatusUseCase> activeOrderStatusUpdateProvider;
    public Provider<AcceptOrderPaidWaitTimeUseCase> activeOrderActionProvider;
    public Provider<app.flags2.BooleanFlagProvider> booleanFlagProvider;
    public Provider<GetShouldAutoStartNavigationNowUseCase> isActiveOrderStatusProvider;
    public Provider<GetOnWayPaidWaitTimerObservableUseCase> activeOrderStatusProvider;
    public Provider<ExtendedWaitTimerMapper> extendedWaitTimerMapperProvider;
    public Provider<OnWayPaidWaitTimerMapper> onWayPaidWaitTimerMapperProvider;
    public Provider<ToggleStore> toggleStoreProvider;
    public Provider<OfferReserver> offerReserverProvider;
    public Provider<NotifyDriverMotivationChangedUseCase> preferenceStorageProvider;
    public Provider<OrderAddressStateMapper> orderAddressStateMapperProvider;
    public Provider<activeorder.domain.OrderStatusRepository> orderFlagProvider;
    public Provider<CameraIdleSource> cameraIdleSourceProvider;
    public Provider<ActionHandler> actionHandlerProvider;
    public Provider<ActiveOrderAlertsUseCase> activeOrderAlertsStoreProvider;
    /**
     * The map entry for ActiveOrderViewModel2.class: an ActiveOrderViewModel_Factory that takes
     * sixty-seven positional arguments.
     */
    public Provider<ActiveOrderViewModel2> activeOrderViewModel2Provider;
    public Provider<CheckDeliveryCodeUseCase> orderApiProvider2;
    public Provider<DeliveryCodeViewModel> deliveryCodeViewModelProvider;
    public Provider<chat.SendIAmGoingChatMessageUseCase> paidWaitingProvider;
    public Provider<IAmGoingViewModel> iAmGoingViewModelProvider;
    /**
     * The class-keyed map of the four view-model providers. It is built once, at the end of the
     * constructor, after every provider it holds has been assigned.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;
    public Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores references and builds providers. The nested provider classes consult their
     * source only in get(), so a dependency that returns null is noticed when the matching get()
     * runs, not here. moduleDependencies and amplitudeModule are reached only through providers
     * built here, not through fields. The last parameter is the null that AppComponentInitializer passes.
     */
    public DaggerActiveOrderComponent(SettingsDependencies locationComponent, AppComponent parentComponent,
            ComponentHolder amplitudeModule, SchedulerProviderOwner networkComponent, NavigationView storageComponent,
            SourceProvider moduleDependencies, ListenerProvider roadEventsModule,
            PaymentFailedComponent resourcesComponent, Context context, ComponentRegistry componentRegistry,
            AppRequiredDataProvider swipePerformerModule, Object unused) {
        // parentComponent and activeOrderDependencies receive the same object, and so do
        // featureDependencies and roadEventsModule. The nested providers built below are handed
        // the constructor parameters, not these fields.
        this.parentComponent = parentComponent;
        this.activeOrderDependencies = parentComponent;
        this.featureDependencies = roadEventsModule;
        this.locationComponent = locationComponent;
        this.context = context;
        this.resourcesComponent = resourcesComponent;
        this.storageComponent = storageComponent;
        this.roadEventsModule = roadEventsModule;
        this.networkComponent = networkComponent;

        // DoubleCheck.provider wraps a provider unless it already is one.
        Provider stateFactory = (Provider<ActiveOrderFlagRepository>) ActiveOrderFlagRepository::new;
        // The raw local lets the ActiveOrderFlagRepository constructor reference fill a field
        // declared as Provider<FlagStore>. The first get() creates the instance, and later calls
        // return that same instance.
        this.stateProvider = DoubleCheck.provider(stateFactory);
        // One DispatchersProvider object serves as dispatcherProvider and as the source of
        // timeProvider. Each of its get() calls asks the parent's getAnalytics() again.
        DispatchersProvider dispatchers = new DispatchersProvider(parentComponent);
        this.dispatcherProvider = dispatchers;
        // The trailing number selects which binding a shared factory creates.
        this.timeProvider = new SingleProviderFactory(dispatchers, 25);
        // Several lambdas below call featuresProvider.get() once per object they build. The
        // reject-reason lambda calls it twice, so that one construction asks the parent's
        // getFeatureFlags() two times.
        this.featuresProvider = new FeaturesProvider(parentComponent);
        this.orderStatusProvider = new OrderStatusSourceProvider(parentComponent);
        this.tripRepositoryProvider = new TripRepositoryProvider(parentComponent);
        // Java evaluates these arguments left to right. The four API provider fields are therefore
        // assigned, in this order, before OrderDataSource_Factory.create receives them. The last
        // argument is the local dispatchers object, which is the same object as
        // dispatcherProvider.
        this.orderDataSourceProvider = OrderDataSource_Factory.create(
                this.orderApiProvider = new OrderApiProvider(parentComponent),
                this.ordersInfoProvider = new OrdersInfoProvider(parentComponent),
                this.orderSessionProvider = new OrderSessionProvider(parentComponent),
                this.driverProvider = new DriverSourceProvider(parentComponent), dispatchers);
        // Reads locationComponent's getRepository() on each get(). Both the order repository
        // factory and the taximeter repository lambda take this provider.
        this.locationProvider = new LocationSourceProvider(locationComponent);
        // titleMapperFactory and typeMapperFactory create a new mapper on every get().
        // typeMapperFactory feeds both the reject-reason mapper and the response mapper, so each
        // of those receives its own OrderStatusMapper2.
        Provider<OrderCancelReasonMapper> titleMapperFactory = OrderCancelReasonMapper::new;
        Provider<OrderStatusMapper2> typeMapperFactory = OrderStatusMapper2::new;
        // Takes the five reason mappers plus features, in NetworkToDomainOrderMapper's constructor
        // order. orderRepository() builds the same mappers by hand, so a mapper added here must
        // also be added there to reach that method.
        this.rejectReasonMapperProvider = () -> new NetworkToDomainOrderMapper(titleMapperFactory.get(),
                typeMapperFactory.get(), new NetworkOrderMapper(), new NetworkOrderInfoMapper(),
                new RideBoosterMapper(this.featuresProvider.get()), this.featuresProvider.get());
        // Captured by the paidWaitTimeMapperProvider lambda, so each PaidWaitTimeMapper is built
        // with its own StringToPaidWaitTimeTypeMapper.
        Provider<StringToPaidWaitTimeTypeMapper> waitTimeMapperFactory = StringToPaidWaitTimeTypeMapper::new;
        // paidWaitTimeMapperProvider is shared by the order repository and the taximeter
        // repository below. It is not wrapped in DoubleCheck.
        this.paidWaitTimeMapperProvider = () -> new PaidWaitTimeMapper(waitTimeMapperFactory.get());
        // Reads the featuresProvider field on each get(), not when the lambda is created. This
        // applies to every lambda here that names this.someField.
        this.orderCanceledDataMapperProvider = () -> new OrderCanceledDataMapper(this.featuresProvider.get());
        // Uses the local typeMapperFactory, so a later change to any field does not affect which
        // OrderStatusMapper2 source this lambda uses.
        this.orderResponseMapperProvider = () -> new OrderResponseMapper(typeMapperFactory.get());
        // TariffSourceProvider supplies the parent's getTimeSource(). It is the eleventh input of
        // OrderRepositoryImplFactory, and orderRepository() passes the same TimeSource position by
        // hand.
        this.tariffSourceProvider = new TariffSourceProvider(parentComponent);
        // InstanceFactory returns the one Context passed to the constructor on every get(). This
        // lets the Context sit in the graph next to ordinary providers.
        Provider<Context> contextInstance = InstanceFactory.create(context);
        this.contextProvider = contextInstance;
        // A new ImageLoader on every get(), over the same Context. The OrderRepositoryImpl built
        // by orderRepository() also gets a fresh ImageLoader each time.
        this.imageLoaderProvider = () -> new ImageLoader(contextInstance.get());
        // The thirteen providers are positional. Their order matches the arguments
        // orderRepository() passes to the OrderRepositoryImpl constructor: auth data source, data
        // source, location, reject-reason mapper, type mapper, paid-wait mapper, status mapper,
        // reject mapper, canceled mapper, response mapper, time source, image loader and tracker.
        this.orderRepositoryProvider = OrderRepositoryImplFactory.create(this.tripRepositoryProvider,
                this.orderDataSourceProvider, this.locationProvider, this.rejectReasonMapperProvider,
                (Provider<PaidWaitTimeTypeMapper>) PaidWaitTimeTypeMapper::new, this.paidWaitTimeMapperProvider,
                (Provider<OrderStatusMapper>) OrderStatusMapper::new, (Provider<OrderRejectReasonMapper>) OrderRejectReasonMapper::new,
                this.orderCanceledDataMapperProvider, this.orderResponseMapperProvider, this.tariffSourceProvider,
                this.imageLoaderProvider, this.dispatcherProvider);
        // TaximeterApiProvider asks the parent's taximeterApi() on each get(). Its only consumer
        // is the taximeter data source factory built next.
        this.taximeterApiProvider = new TaximeterApiProvider(parentComponent);
        // The local keeps a reference of the concrete factory type, so the lambda below can call
        // get() on it directly.
        OrderTaximeterDataSource_Factory taximeterDataSourceFactory = OrderTaximeterDataSource_Factory.create(this.taximeterApiProvider);
        this.orderTaximeterDataSource = taximeterDataSourceFactory;
        // Captures the local factory, but reads locationProvider and paidWaitTimeMapperProvider
        // from fields when it runs. Every OrderTaximeterRepository it builds gets a new
        // TaximeterResponseMapper, as in activeOrderRepository().
        this.orderTaximeterRepositoryProvider = () -> new OrderTaximeterRepository(taximeterDataSourceFactory.get(),
                this.locationProvider.get(), this.paidWaitTimeMapperProvider.get(), new TaximeterResponseMapper());
        // OrderDetailsStoreProvider returns the parent's getActiveOrderDataSource(). It is the
        // fourth input of ActiveOrderRepositoryImpl and an input of ModuleFactory kind 20.
        this.orderDetailsProvider = new OrderDetailsStoreProvider(parentComponent);
        // OrderRamSourceProvider returns the parent's getCitiesDataSource(). That is the same call
        // activeOrderRepository() makes for its sixth argument.
        this.orderRamSourceProvider = new OrderRamSourceProvider(parentComponent);
        // The seven inputs are in the order activeOrderRepository() passes them: features, order
        // repository, taximeter repository, list store, flag store, RAM source and tracker. Each
        // get() runs the whole chain below it again.
        this.orderRepositoryImplProvider = () -> new ActiveOrderRepositoryImpl(this.featuresProvider.get(), this.orderRepositoryProvider.get(),
                this.orderTaximeterRepositoryProvider.get(), this.orderDetailsProvider.get(), this.stateProvider.get(),
                this.orderRamSourceProvider.get(), this.dispatcherProvider.get());
        // ProviderFactory kind 4 over the uncached order repository lambda. Most use cases and all
        // four view models reach the active order through this provider.
        this.orderSourceProvider = new ProviderFactory(this.orderRepositoryImplProvider, 4);
        // Two different RouteApi types are needed. app.api2.RouteApi comes from the parent's
        // routeRepository(), and the imported RouteApi comes from orderRouteApi().
        this.routeRepositoryProvider = new RouteRepositoryProvider(parentComponent);
        this.orderRouteApiProvider = new OrderRouteApiProvider(parentComponent);
        // The inputs are, in order: the auth data source, the app.api2 route API and the network
        // route API.
        OrderRouteDataSource_Factory routeDataSourceFactory = OrderRouteDataSource_Factory.create(this.tripRepositoryProvider,
                this.routeRepositoryProvider, this.orderRouteApiProvider);
        this.orderRouteDataSourceProvider = routeDataSourceFactory;
        // Each get() builds a new OrderRouteRepository with a new RouteResponseMapper over the
        // data source factory captured above.
        this.orderRouteRepositoryProvider = () -> new OrderRouteRepository(routeDataSourceFactory.get(),
                new RouteResponseMapper());
        // routeRamSourceProvider reads the parent's getProductsDataSource(), and
        // reviewRamSourceProvider reads getShiftsDataSource(). They fill the third and fourth
        // arguments of the route repository.
        this.routeRamSourceProvider = new RouteRamSourceProvider(parentComponent);
        this.reviewRamSourceProvider = new ReviewRamSourceProvider(parentComponent);
        // The first argument is a new ActiveOrderRepositoryImpl from orderRepositoryImplProvider.
        // The route repository therefore holds its own order repository instance, separate from
        // any other consumer's.
        Provider routeRepository = (Provider<ActiveOrderRouteRepositoryImpl>) () -> new ActiveOrderRouteRepositoryImpl(
                this.orderRepositoryImplProvider.get(), this.orderRouteRepositoryProvider.get(), this.routeRamSourceProvider.get(),
                this.reviewRamSourceProvider.get(), this.featuresProvider.get(), this.dispatcherProvider.get());
        this.activeOrderRouteRepositoryProvider = routeRepository;
        // The local is reassigned only after activeOrderRouteRepositoryProvider has taken the
        // uncached lambda. profileRepositoryProvider and ProviderFactory kind 5 receive the cached
        // wrapper, so they share one ActiveOrderRouteRepositoryImpl.
        routeRepository = DoubleCheck.provider(routeRepository);
        this.profileRepositoryProvider = routeRepository;
        this.activeOrderRepositoryProvider = new ProviderFactory(routeRepository, 5);
        // PreferencesProvider reads the parent's getKeyValueStorage(). The interactor and
        // SingleProviderFactory kind 26 are built over it, and getAnalytics() makes the same
        // parent call itself.
        this.preferencesProvider = new PreferencesProvider(parentComponent);
        // The schedulers come from networkComponent, not from the parent component.
        this.schedulerProvider = new SchedulersProvider(networkComponent);
        // SwitchingProvider kind 7 over the rider chat repository produces the
        // SendRiderChatTextMessageUseCase. The interactor and ActiveOrderViewModel2 both take it.
        this.routeRepositoryImplProvider = new RideRouteRepositoryProvider(parentComponent);
        this.ordersRepositoryProvider = new SwitchingProvider(this.routeRepositoryImplProvider, 7);
        // OrderTrackerProvider returns the parent's getLocationTracker() as a Confirmer. Its only
        // consumer is OrderFeatureFactory.
        this.orderTrackerProvider = new OrderTrackerProvider(parentComponent);
        // Needs timeProvider, orderSourceProvider, activeOrderRepositoryProvider and
        // ordersRepositoryProvider assigned first. The unwrapped factory is kept in
        // activeOrderInteractorProvider. The cached wrapper in playerProvider is the one used by
        // paidWaitingProvider.
        Provider interactor = new OrderFeatureFactory(this.timeProvider, this.featuresProvider, this.orderStatusProvider,
                this.orderSourceProvider, this.activeOrderRepositoryProvider, this.preferencesProvider,
                this.schedulerProvider, this.ordersRepositoryProvider, this.orderTrackerProvider, 1);
        // The nine inputs of OrderFeatureFactory kind 1 are positional. The orderSourceProvider
        // input sits over the uncached order repository, while the kind 5 input sits over the
        // cached route repository.
        this.activeOrderInteractorProvider = interactor;
        this.playerProvider = DoubleCheck.provider(interactor);
        // SettingsStoreProvider is read only by ComponentFactory kind 17. CombinedListenerProvider
        // is read by that same factory and by ActiveOrderViewModel2.
        this.settingsStoreProvider = new SettingsStoreProvider(parentComponent);
        this.combinedListenerProvider = new CombinedListenerProvider(roadEventsModule);
        // ComponentFactory kind 17 takes the settings store, the order source, the combined
        // listener and the single ScreenStateFactory instance, in that order.
        Provider screenState = new ComponentFactory(this.settingsStoreProvider, this.orderSourceProvider,
                this.combinedListenerProvider, ScreenStateFactory.InstanceHolder.INSTANCE, 17);
        this.activeOrderScreenStateProvider = screenState;
        // The raw local lets the same object fill both fields, which are declared with different
        // element types. The first get() through the DoubleCheck creates the instance, and later
        // calls return it.
        this.requestApiProvider = DoubleCheck.provider(screenState);
        // GetActiveOrderProvider reads the parent's getStatusRepository(). It is the second input
        // of TenProviderFactory kind 1.
        this.getActiveOrderProvider = new GetActiveOrderProvider(parentComponent);
        this.tokenApiProvider = new TokenApiProvider(parentComponent);
        // ModuleFactory kind 18 over the order repository lambda and the TokenApi. The number is
        // specific to each factory class: ComponentFactory also uses 18 for a different binding
        // below.
        this.activeOrderStateProvider = new ModuleFactory(this.orderRepositoryImplProvider, this.tokenApiProvider, 18);
        // OrderPaymentProvider reads the parent's getNotificationsApi(). TenProviderFactory kind 1
        // is its only consumer.
        this.orderPaymentProvider = new OrderPaymentProvider(parentComponent);
        Provider itemRepository = (Provider<ActiveOrderStateStore>) ActiveOrderStateStore::new;
        // Reassigning the local before it is stored means itemRepositoryProvider and
        // SwitchingProvider kinds 8, 1 and 9 all receive the cached wrapper, never the bare
        // constructor reference.
        itemRepository = DoubleCheck.provider(itemRepository);
        this.itemRepositoryProvider = itemRepository;
        this.orderAlertsProvider = new SwitchingProvider(itemRepository, 8);
        // One CounterStateProvider backs both SwitchingProvider kind 10 and kind 11. Each of those
        // asks the parent's getOfferRepository() through it.
        CounterStateProvider counterState = new CounterStateProvider(parentComponent);
        this.counterStateProvider = counterState;
        this.orderEventsProvider = new SwitchingProvider(counterState, 10);
        this.orderUpdaterProvider = new SwitchingProvider(counterState, 11);
        // SwitchingProvider kind 1 over the cached state store produces the loading-state
        // observer. TenProviderFactory, SwitchingProvider2 and nothing else built here take it.
        this.orderFlowProvider = new SwitchingProvider(itemRepository, 1);
        Provider eventSink = (Provider<ActiveOrderUiEventsRepositoryImpl>) ActiveOrderUiEventsRepositoryImpl::new;
        // As with the state store, the wrapper replaces the local before it is stored, so no
        // consumer ever holds the bare ActiveOrderUiEventsRepositoryImpl constructor reference.
        eventSink = DoubleCheck.provider(eventSink);
        this.eventSinkProvider = eventSink;
        // The ten providers are positional: tracker, single order data, order use case, payment
        // data, schedulers, kind 8, kind 10, kind 11, kind 1 and the events repository. The local
        // eventSink is the same object as eventSinkProvider.
        this.activeOrderViewModelProvider = new TenProviderFactory(this.dispatcherProvider, this.getActiveOrderProvider,
                this.activeOrderStateProvider, this.orderPaymentProvider, this.schedulerProvider, this.orderAlertsProvider,
                this.orderEventsProvider, this.orderUpdaterProvider, this.orderFlowProvider, eventSink, 1);
        // The ComponentRegistry passed to the constructor. InstanceFactory hands back that one
        // object on every get(), and it becomes the first argument of
        // ActiveOrderViewModel_Factory.
        this.componentRegistryProvider = InstanceFactory.create(componentRegistry);
        // OrderStatusRepositoryProvider reads the parent's orderStatusRepository() on each get().
        this.orderStatusRepositoryProvider = new OrderStatusRepositoryProvider(parentComponent);
        // Built over OrderRepositoryImpl, not ActiveOrderRepositoryImpl. ProviderFactory kinds 12,
        // 7 and 1 take that lower-level repository, while kinds 4, 2, 0 and 11 take the higher
        // one.
        this.orderChangesProvider = new ProviderFactory(this.orderRepositoryProvider, 12);
        this.locationStoreProvider = new LocationStoreProvider(parentComponent);
        // ProviderFactory kind 10 over the parent's LocationStore gives the rider geo-point use
        // case passed to ActiveOrderViewModel2.
        this.riderMapGeoPointProvider = new ProviderFactory(this.locationStoreProvider, 10);
        // Every get() creates a new IntervalTimerUseCaseImpl. ThreeProviderFactory kinds 3, 5 and
        // 4 each take it, but in different argument positions.
        Provider<IntervalTimerUseCaseImpl> paymentMapperFactory = IntervalTimerUseCaseImpl::new;
        // Kind 3 takes the order source, the kind 5 route provider and the timer, in that order.
        // Its result also feeds ModuleFactory kind 21.
        this.getOrderPaymentProvider = new ThreeProviderFactory(this.orderSourceProvider, this.activeOrderRepositoryProvider,
                paymentMapperFactory, 3);
        // ProviderFactory kind 2 over the uncached order repository lambda. It feeds
        // ComponentFactory kind 18 and ActiveOrderViewModel2.
        this.getActiveOrderDetailsProvider = new ProviderFactory(this.orderRepositoryImplProvider, 2);
        // SingleLocationSourceProvider is read only by ComponentFactory kind 18, which also takes
        // the order source, kind 2 and kind 5.
        this.singleLocationProvider = new SingleLocationSourceProvider(locationComponent);
        this.getActiveOrderRouteProvider = new ComponentFactory(this.orderSourceProvider,
                this.getActiveOrderDetailsProvider, this.activeOrderRepositoryProvider, this.singleLocationProvider, 18);
        // One AnalyticsEventSinkProvider object feeds both supportLogDecorator and
        // ThreeProviderFactory kind 6. The same value is also stored in analyticsEventSink.
        AnalyticsEventSinkProvider analyticsSink = new AnalyticsEventSinkProvider(storageComponent);
        this.analyticsEventSink = analyticsSink;
        // A new SupportLogDecorator per get(). The lambda captures the local sink, so it does not
        // read the analyticsEventSink field.
        this.supportLogDecorator = () -> new SupportLogDecorator(analyticsSink.get());
        // A new LocationPermissionRationale per get(). The lambda reads contextProvider from the
        // field each time it runs.
        this.locationPermissionProvider = () -> new LocationPermissionRationale(this.contextProvider.get());
        // DriverContractsProvider takes the constructor's resourcesComponent and returns its
        // getOrderFlow(). Only ActiveOrderViewModel2 receives it.
        this.driverContractsProvider = new DriverContractsProvider(resourcesComponent);
        // ProviderFactory kind 6 over the cached route repository, so the route points it exposes
        // come from the same repository instance that kinds 5 and 20 see.
        this.getActiveOrderRoutePointsProvider = new ProviderFactory(this.profileRepositoryProvider, 6);
        this.notificationStoreProvider = new NotificationStoreProvider(parentComponent);
        // SwitchingProvider kind 2 over the parent's getAppRouter() value. ActiveOrderViewModel2
        // is its only consumer.
        this.activeOrderCounterProvider = new SwitchingProvider(this.notificationStoreProvider, 2);
        // The SourceProvider parameter is reached only through providers like this one.
        // MessageSinkProvider, MapRouteSourceProvider, MapFilterSourceProvider and
        // CameraIdleSourceProvider each call a different getter on it.
        this.messageSinkProvider = new MessageSinkProvider(moduleDependencies);
        // PermissionAvailabilityProvider reads the parent's getPaymentsApi(). ComponentFactory
        // kinds 21 and 20, ThreeProviderFactory kind 7 and ActiveOrderViewModel2 take it.
        this.permissionAvailabilityProvider = new PermissionAvailabilityProvider(parentComponent);
        // SingleProviderFactory kind 26 over the key-value storage. Both ThreeProviderFactory kind
        // 7 and ActiveOrderViewModel2 take the SessionStore it yields.
        this.order2Provider = new SingleProviderFactory(this.preferencesProvider, 26);
        // ProviderFactory kind 7 over OrderRepositoryImpl. orderCancelApi() builds an
        // OrderCancelEntityProvider over a hand-built OrderRepositoryImpl for the same
        // GetOrderCancelInfoUseCase type.
        this.orderCancelEntityProvider = new ProviderFactory(this.orderRepositoryProvider, 7);
        // Kind 5 takes the order source, then the cancel info, then the timer. Kind 4 further down
        // swaps the last two, so arguments cannot be moved between these factory kinds.
        this.observeCancelledOrderProvider = new ThreeProviderFactory(this.orderSourceProvider,
                this.orderCancelEntityProvider, paymentMapperFactory, 5);
        // ComponentFactory kind 19 combines the cancelled-order timer, the order source, the
        // cancel info and the tracker. Both SwitchingProvider2 and ActiveOrderViewModel2 take its
        // result.
        this.cancelOrderAvailabilityProvider = new ComponentFactory(this.observeCancelledOrderProvider,
                this.orderSourceProvider, this.orderCancelEntityProvider, this.dispatcherProvider, 19);
        // A new RouteChangeChecker per get(). It goes to ComponentFactory kind 21 and, as the same
        // provider object, to ActiveOrderViewModel2.
        Provider<RouteChangeChecker> statusTitleMapperFactory = RouteChangeChecker::new;
        // ComponentFactory kind 21 takes the checker, the order source, the permission
        // availability and the tracker. SwitchingProvider2 is its only consumer.
        this.changeOrderStatusModelProvider = new ComponentFactory(statusTitleMapperFactory, this.orderSourceProvider,
                this.permissionAvailabilityProvider, this.dispatcherProvider, 21);
        // ModuleFactory kind 21 takes the order source and the kind 3 timer. Its result feeds
        // ComponentFactory kind 20 immediately below.
        this.visibilityByOrderStateProvider = new ModuleFactory(this.orderSourceProvider, this.getOrderPaymentProvider, 21);
        // ComponentFactory kind 20 takes the permission availability, the tracker, the cached
        // events repository and the visibility query. It must come after
        // visibilityByOrderStateProvider is assigned.
        this.changeOrderStatusButtonVisibilityProvider = new ComponentFactory(this.permissionAvailabilityProvider,
                this.dispatcherProvider, this.eventSinkProvider, this.visibilityByOrderStateProvider, 20);
        // SwitchingProvider kind 3 over the cached events repository produces the
        // ActiveOrderRepositoryReset passed to SwitchingProvider2.
        this.orderStatusMapperProvider = new SwitchingProvider(this.eventSinkProvider, 3);
        // SwitchingProvider2 kind 7 is assembled only after all of its inputs exist: model, cancel
        // availability, visibility, reset, loading flow, a new ActiveOrderState per get(), and the
        // tracker.
        this.changeOrderStatusButtonUseCaseProvider = new SwitchingProvider2(this.changeOrderStatusModelProvider,
                this.cancelOrderAvailabilityProvider, this.changeOrderStatusButtonVisibilityProvider,
                this.orderStatusMapperProvider, this.orderFlowProvider, (Provider<ActiveOrderState>) ActiveOrderState::new,
                this.dispatcherProvider, 7);
        // MapRouteSourceProvider reads getOrdersSource() from the SourceProvider.
        // ActiveOrderViewModel2 is its only consumer.
        this.routeRepositoryReference = new MapRouteSourceProvider(moduleDependencies);
        // ModuleFactory kind 20 over the cached route repository and the parent's list store
        // produces SetActiveOrderDestinationUseCase.
        this.orderPolicyProvider = new ModuleFactory(this.profileRepositoryProvider, this.orderDetailsProvider, 20);
        // The local lets the TripSummaryMapper lambda capture the resolver directly. The
        // extended-wait and on-way mappers read the stringResolverProvider field instead.
        StringResolverProvider stringResolver = new StringResolverProvider(parentComponent);
        this.stringResolverProvider = stringResolver;
        this.tripSummaryMapperProvider = () -> new TripSummaryMapper(stringResolver.get());
        // ClockProvider reads the parent's triggerShowStoryUseCase(). The result goes only to
        // ActiveOrderViewModel2.
        this.clockProvider = new ClockProvider(parentComponent);
        this.mapFilterSourceProvider = new MapFilterSourceProvider(moduleDependencies);
        this.authCheckerProvider = new AuthCheckerProvider(parentComponent);
        this.observableStringStoreProvider = new ObservableStringStoreProvider(parentComponent);
        // SwitchingProvider kind 9 is built over the field, which holds the same cached wrapper as
        // the local used by kinds 8 and 1.
        this.activeOrderEntitiesProvider = new SwitchingProvider(this.itemRepositoryProvider, 9);
        this.mapTileSourceProvider = new MapTileSourceProvider(parentComponent);
        this.requestExecutorProvider = new RequestExecutorProvider(parentComponent);
        // ProviderFactory kind 0 over the uncached order repository lambda yields
        // ChangeOnWayPaidWaitingStateUseCase for ActiveOrderViewModel2.
        this.activeOrderFetchProvider = new ProviderFactory(this.orderRepositoryImplProvider, 0);
        this.rideCacheProvider = new RideCacheProvider(parentComponent);
        // ModuleFactory kind 19 takes the order source and the parent's getCarRepository()
        // RideCache.
        this.activeOrderCounterUseCaseProvider = new ModuleFactory(this.orderSourceProvider, this.rideCacheProvider, 19);
        // ProviderFactory kind 9 over the request executor. riderPhoneApi() builds its result by
        // hand from the same executor.
        this.riderPhoneProvider = new ProviderFactory(this.requestExecutorProvider, 9);
        // ProviderFactory kind 11, SwitchingProvider kind 5 and SingleProviderFactory kinds 29 and
        // 27 are all built over the uncached order repository lambda. Each ask through them can
        // reach a different ActiveOrderRepositoryImpl.
        this.activeOrderRouteUseCaseProvider = new ProviderFactory(this.orderRepositoryImplProvider, 11);
        this.activeOrderUpdaterProvider = new SwitchingProvider(this.orderRepositoryImplProvider, 5);
        this.activeOrderStatusUpdateProvider = new SingleProviderFactory(this.orderRepositoryImplProvider, 29);
        this.activeOrderActionProvider = new SingleProviderFactory(this.orderRepositoryImplProvider, 27);
        // BooleanFlagProvider wraps the ComponentHolder parameter and returns its getComponent().
        // The constructor passes it only to CoreProviderFactory kind 28.
        BooleanFlagProvider booleanFlag = new BooleanFlagProvider(amplitudeModule);
        this.booleanFlagProvider = booleanFlag;
        // CoreProviderFactory kind 28 is a different binding from SingleProviderFactory kind 28
        // below. Kind numbers apply per factory class.
        this.isActiveOrderStatusProvider = new CoreProviderFactory(booleanFlag, 28);
        // Kind 4 takes the order source, then the timer, then the cancel info. That order differs
        // from kind 5.
        this.activeOrderStatusProvider = new ThreeProviderFactory(this.orderSourceProvider, paymentMapperFactory,
                this.orderCancelEntityProvider, 4);
        // Both timer mappers read the stringResolverProvider field when they run, so each new
        // mapper asks the parent's getTaxiTariffs() again.
        this.extendedWaitTimerMapperProvider = () -> new ExtendedWaitTimerMapper(this.stringResolverProvider.get());
        this.onWayPaidWaitTimerMapperProvider = () -> new OnWayPaidWaitTimerMapper(this.stringResolverProvider.get());
        // The toggle store, offer reserver and motivation use case come from the parent's
        // getRideHistory(), getProfileNavigator() and getDriverStatus(). Each goes only to
        // ActiveOrderViewModel2.
        this.toggleStoreProvider = new ToggleStoreProvider(parentComponent);
        this.offerReserverProvider = new OfferReserverProvider(parentComponent);
        this.preferenceStorageProvider = new PreferenceStorageProvider(parentComponent);
        // ThreeProviderFactory kind 7 takes the string resolver, the permission availability and
        // the kind 26 SessionStore.
        this.orderAddressStateMapperProvider = new ThreeProviderFactory(this.stringResolverProvider,
                this.permissionAvailabilityProvider, this.order2Provider, 7);
        // SwitchingProvider kind 13 over the uncached order repository lambda. Its result fills
        // the order-flag position of ActiveOrderViewModel2.
        this.orderFlagProvider = new SwitchingProvider(this.orderRepositoryImplProvider, 13);
        // CameraIdleSourceProvider reads getVehicleSource() from the SourceProvider. The result
        // goes only to ActiveOrderViewModel2.
        this.cameraIdleSourceProvider = new CameraIdleSourceProvider(moduleDependencies);
        this.actionHandlerProvider = new ActionHandlerProvider(parentComponent);
        // SingleProviderFactory kind 28 over the parent's getBonusRepository() ActionHandler. It
        // is the final argument of ActiveOrderViewModel_Factory.
        this.activeOrderAlertsStoreProvider = new SingleProviderFactory(this.actionHandlerProvider, 28);
        // Every argument is positional, so a new dependency must be inserted at the matching
        // parameter position. The method reference parentComponent::getChanges is bound here: a
        // null parentComponent throws NullPointerException now, and each later get() calls
        // getChanges() without a null check. The constructor references for RiderMarkerMapper and
        // the other mappers create a new mapper per get().
        this.activeOrderViewModel2Provider = new ActiveOrderViewModel_Factory(this.componentRegistryProvider,
                (Provider<activeorder.domain.NotifyOrderChangesUseCase>) parentComponent::getChanges, this.schedulerProvider, this.orderSourceProvider,
                this.orderChangesProvider, this.activeOrderRepositoryProvider, this.riderMapGeoPointProvider,
                this.getOrderPaymentProvider, ActiveOrderDefaultsFactory.InstanceHolder.INSTANCE,
                this.getActiveOrderDetailsProvider, (Provider<RiderMarkerMapper>) RiderMarkerMapper::new,
                (Provider<RouteOptionalMapper>) RouteOptionalMapper::new, (Provider<ActiveOrderTimerMapper>) ActiveOrderTimerMapper::new,
                this.getActiveOrderRouteProvider, this.supportLogDecorator, this.locationPermissionProvider,
                this.driverContractsProvider, this.orderAlertsProvider, this.getActiveOrderRoutePointsProvider,
                this.activeOrderCounterProvider, this.messageSinkProvider, this.featuresProvider,
                this.permissionAvailabilityProvider, this.order2Provider, this.eventSinkProvider,
                (Provider<BackoffDelayCalculator>) BackoffDelayCalculator::new, this.cancelOrderAvailabilityProvider,
                this.changeOrderStatusButtonUseCaseProvider, this.routeRepositoryReference, this.orderPolicyProvider,
                this.tripSummaryMapperProvider, this.timeProvider, this.requestApiProvider, this.clockProvider,
                this.mapFilterSourceProvider, this.combinedListenerProvider, this.authCheckerProvider,
                this.observableStringStoreProvider, this.activeOrderEntitiesProvider, this.mapTileSourceProvider,
                this.requestExecutorProvider, this.ordersRepositoryProvider, this.stringResolverProvider,
                this.dispatcherProvider, this.activeOrderFetchProvider, this.activeOrderCounterUseCaseProvider,
                this.riderPhoneProvider, this.activeOrderRouteUseCaseProvider, this.activeOrderUpdaterProvider,
                this.activeOrderStatusUpdateProvider, this.activeOrderActionProvider, this.isActiveOrderStatusProvider,
                this.orderCancelEntityProvider, this.observeCancelledOrderProvider, this.activeOrderStatusProvider,
                this.extendedWaitTimerMapperProvider, this.onWayPaidWaitTimerMapperProvider, statusTitleMapperFactory,
                (Provider<CommunicationButtonsMapper>) CommunicationButtonsMapper::new, this.toggleStoreProvider, this.offerReserverProvider,
                this.preferenceStorageProvider, (Provider<TimerMapper>) TimerMapper::new,
                this.orderAddressStateMapperProvider, this.orderFlagProvider, this.cameraIdleSourceProvider,
                this.activeOrderAlertsStoreProvider);
        // ProviderFactory kind 1 over OrderRepositoryImpl yields the CheckDeliveryCodeUseCase. It
        // is the first input of ThreeProviderFactory kind 8.
        this.orderApiProvider2 = new ProviderFactory(this.orderRepositoryProvider, 1);
        // The delivery-code view model takes orderApiProvider2, which is built over
        // orderRepositoryProvider. That provider is not wrapped in DoubleCheck.
        this.deliveryCodeViewModelProvider = new ThreeProviderFactory(this.orderApiProvider2, this.schedulerProvider,
                this.orderSourceProvider, 8);
        // Takes the cached playerProvider, so the I'm-going dialog's message always goes through one interactor.
        this.paidWaitingProvider = () -> new activeorder.data.IAmGoingSendMessageUseCaseImpl(this.playerProvider.get());
        // ThreeProviderFactory kind 6 takes the ImGoingAnalytics, the message use case and the
        // local analytics sink. That sink is the same object as the analyticsEventSink field.
        this.iAmGoingViewModelProvider = new ThreeProviderFactory(this.timeProvider, this.paidWaitingProvider,
                analyticsSink, 6);
        // The builder is sized for exactly the four view models put into it below. Each key is a
        // view model class.
        MapProviderFactory.Builder viewModelsBuilder = MapProviderFactory.builder(4);
        // Each check passes with the four providers as assigned here, because each was set to a
        // new object earlier in this constructor. The check only fails if one of those assignments
        // is changed to null.
        Objects.requireNonNull(this.activeOrderViewModelProvider, "provider");
        viewModelsBuilder.put(ActiveOrderViewModel.class, this.activeOrderViewModelProvider);
        Objects.requireNonNull(this.activeOrderViewModel2Provider, "provider");
        viewModelsBuilder.put(ActiveOrderViewModel2.class, this.activeOrderViewModel2Provider);
        Objects.requireNonNull(this.deliveryCodeViewModelProvider, "provider");
        viewModelsBuilder.put(DeliveryCodeViewModel.class, this.deliveryCodeViewModelProvider);
        Objects.requireNonNull(this.iAmGoingViewModelProvider, "provider");
        viewModelsBuilder.put(IAmGoingViewModel.class, this.iAmGoingViewModelProvider);
        // build() returns a provider of the map of class keys to providers. The raw cast gives it
        // the map-of-ViewModel type the field declares.
        this.viewModelsProvider = (Provider) viewModelsBuilder.build();
        // ViewModelFactoryProvider is handed the map provider object itself. Any view model it
        // serves is looked up through that map at request time.
        Provider viewModelFactory = new ViewModelFactoryProvider((Provider) this.viewModelsProvider);
        // Cached, so callers get one factory object per component. The view models it serves still
        // come from the map's providers, none of which is wrapped in DoubleCheck here.
        this.viewModelFactoryProvider = DoubleCheck.provider(viewModelFactory);
    }

    @Override
    public NameApi getRouter() {
        // Returns a new GetActiveOrderIdStringUseCaseImpl on each call over the parent's active
        // order use case. A null source throws NullPointerException with the message below.
        GetActiveOrderDataUseCase component = this.parentComponent.getSessionLimits();
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
        return new GetActiveOrderIdStringUseCaseImpl(component);
    }

    /**
     * Returns the cached screen-state object. Repeated calls, and ActiveOrderViewModel2, all see
     * the same instance for the life of this component.
     */
    public RequestApi activeOrderScreenApi() {
        return this.requestApiProvider.get();
    }

    /**
     * Each call builds a new OrderRepositoryImpl through orderRepository() and wraps it. Nothing
     * is reused between calls.
     */
    public GetOrderCancelInfoUseCase orderCancelApi() {
        return new OrderCancelEntityProvider(orderRepository());
    }

    /**
     * Returns the parent's TokenApi object itself, with the same null check that TokenApiProvider
     * applies.
     */
    @Override
    public TokenApi getNavigator() {
        TokenApi component = this.parentComponent.getAnalyticsConfig();
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
        return component;
    }

    /**
     * A hand-built equivalent of the orderRepositoryImplProvider lambda, producing a new
     * repository on every call. Sources are checked in order, so the first one that returns null
     * is the one reported.
     */
    public final ActiveOrderRepositoryImpl activeOrderRepository() {
        FeatureFlags component = this.parentComponent.getFeatureFlags();
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
        OrderRepositoryImpl orders = orderRepository();
        TaximeterApi component2 = this.parentComponent.taximeterApi();
        Objects.requireNonNull(component2, "Cannot return null from a non-@Nullable component method");
        // Constructs OrderTaximeterDataSource directly over the parent's TaximeterApi instead of
        // going through the data source factory the graph uses.
        OrderTaximeterDataSource source = new OrderTaximeterDataSource(component2);
        LocationProvider2 component3 = this.locationComponent.getRepository();
        Objects.requireNonNull(component3, "Cannot return null from a non-@Nullable component method");
        // These three mappers are fresh for each call, matching what the taximeter repository
        // lambda gets from paidWaitTimeMapperProvider and its own new TaximeterResponseMapper.
        StringToPaidWaitTimeTypeMapper waitTimeMapper = new StringToPaidWaitTimeTypeMapper();
        PaidWaitTimeMapper paidWaitTimeMapper = new PaidWaitTimeMapper(waitTimeMapper);
        TaximeterResponseMapper taximeterMapper = new TaximeterResponseMapper();
        OrderTaximeterRepository taximeterRepository = new OrderTaximeterRepository(source,
                component3, paidWaitTimeMapper, taximeterMapper);
        ListStore component4 = this.parentComponent.getActiveOrderDataSource();
        Objects.requireNonNull(component4, "Cannot return null from a non-@Nullable component method");
        // The one step here that draws on a cached provider, so every hand-built repository shares
        // the graph's FlagStore.
        FlagStore stateStore = this.stateProvider.get();
        RamEntityDataSource<String, ActiveOrder> component5 = this.parentComponent.getCitiesDataSource();
        Objects.requireNonNull(component5, "Cannot return null from a non-@Nullable component method");
        Tracker component6 = this.parentComponent.getAnalytics();
        Objects.requireNonNull(component6, "Cannot return null from a non-@Nullable component method");
        // Seven arguments in the order the graph lambda uses. The list store and RAM source come
        // straight from the parent, as OrderDetailsStoreProvider and OrderRamSourceProvider would
        // return them.
        return new ActiveOrderRepositoryImpl(component, orders, taximeterRepository, component4, stateStore, component5, component6);
    }

    /**
     * Asks the parent for the TokenApi before building the repository. A null TokenApi therefore
     * fails before any repository work starts.
     */
    @Override
    public ProfileApi getCoordinator() {
        TokenApi component = this.parentComponent.getAnalyticsConfig();
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
        ActiveOrderRepositoryImpl repository = activeOrderRepository();
        return new GetActiveDestinationMarkersImpl(component, repository);
    }

    @Override
    public ButtonModelMapper getSettings() {
        // A new mapper per call, with no dependencies.
        return new order.imgoing.OrderStatusMapper();
    }

    /**
     * A hand-built OrderRepositoryImpl, new on every call. orderCancelApi(),
     * activeOrderRepository() and, through it, getCoordinator() and getAnalytics() each get their
     * own instance.
     */
    public final OrderRepositoryImpl orderRepository() {
        AuthDataSource component = this.parentComponent.getAuthDataSource();
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
        OrderApi component2 = this.parentComponent.orderApi();
        Objects.requireNonNull(component2, "Cannot return null from a non-@Nullable component method");
        OrdersApi component3 = this.parentComponent.ordersInfo();
        Objects.requireNonNull(component3, "Cannot return null from a non-@Nullable component method");
        DriverClientAbsentApi component4 = this.parentComponent.getOrdersApi();
        Objects.requireNonNull(component4, "Cannot return null from a non-@Nullable component method");
        DeliveryApi component5 = this.parentComponent.getDeliveryApi();
        Objects.requireNonNull(component5, "Cannot return null from a non-@Nullable component method");
        Tracker component6 = this.parentComponent.getAnalytics();
        Objects.requireNonNull(component6, "Cannot return null from a non-@Nullable component method");
        // The five inputs match OrderDataSource_Factory's order, with the parent's getAnalytics()
        // Tracker last, where the graph passes the dispatchers provider.
        OrderDataSource source = new OrderDataSource(component2, component3, component4, component5, component6);
        LocationProvider2 component7 = this.locationComponent.getRepository();
        Objects.requireNonNull(component7, "Cannot return null from a non-@Nullable component method");
        OrderCancelReasonMapper titleMapper = new OrderCancelReasonMapper();
        OrderStatusMapper2 typeMapper = new OrderStatusMapper2();
        NetworkOrderMapper iconMapper = new NetworkOrderMapper();
        NetworkOrderInfoMapper commentMapper = new NetworkOrderInfoMapper();
        // getFeatureFlags() is asked twice in this method, each time with its own null check. The
        // reject-reason mappers and the canceled-data mapper each receive whatever their own call
        // returned.
        FeatureFlags component8 = this.parentComponent.getFeatureFlags();
        Objects.requireNonNull(component8, "Cannot return null from a non-@Nullable component method");
        RideBoosterMapper optionsMapper = new RideBoosterMapper(component8);
        NetworkToDomainOrderMapper rejectReasonMapper = new NetworkToDomainOrderMapper(titleMapper, typeMapper, iconMapper,
                commentMapper, optionsMapper, component8);
        PaidWaitTimeTypeMapper pointsMapper = new PaidWaitTimeTypeMapper();
        StringToPaidWaitTimeTypeMapper waitTimeMapper = new StringToPaidWaitTimeTypeMapper();
        PaidWaitTimeMapper paidWaitTimeMapper = new PaidWaitTimeMapper(waitTimeMapper);
        OrderStatusMapper priceMapper = new OrderStatusMapper();
        OrderRejectReasonMapper clientMapper = new OrderRejectReasonMapper();
        FeatureFlags component9 = this.parentComponent.getFeatureFlags();
        Objects.requireNonNull(component9, "Cannot return null from a non-@Nullable component method");
        OrderCanceledDataMapper canceledDataMapper = new OrderCanceledDataMapper(component9);
        // A second, separate OrderStatusMapper2 for the response mapper. The graph's
        // typeMapperFactory likewise gives each mapper its own instance.
        OrderStatusMapper2 responseTypeMapper = new OrderStatusMapper2();
        OrderResponseMapper responseMapper = new OrderResponseMapper(responseTypeMapper);
        TimeSource component10 = this.parentComponent.getTimeSource();
        Objects.requireNonNull(component10, "Cannot return null from a non-@Nullable component method");
        // Uses the context field directly. The graph reaches the same Context through
        // contextProvider.
        ImageLoader imageLoader = new ImageLoader(this.context);
        Tracker component11 = this.parentComponent.getAnalytics();
        Objects.requireNonNull(component11, "Cannot return null from a non-@Nullable component method");
        // Thirteen arguments in the same positional order as OrderRepositoryImplFactory.create,
        // with getAnalytics() asked a second time for the last one.
        return new OrderRepositoryImpl(component, source, component7, rejectReasonMapper, pointsMapper,
                paidWaitTimeMapper, priceMapper, clientMapper, canceledDataMapper, responseMapper, component10,
                imageLoader, component11);
    }

    /**
     * Returns a new OrderFlagUseCase on each call. The state store beneath it is the same instance
     * each time.
     */
    public ActiveOrderLoadingFlagUseCase orderFlagApi() {
        // Over the cached item repository, as orderAlertsProvider (SwitchingProvider kind 8) builds it.
        return new OrderFlagUseCase(this.itemRepositoryProvider.get());
    }

    /**
     * Returns a new RiderPhoneProvider on each call. The request executor comes from the parent on
     * each call through RequestExecutorProvider.
     */
    public GetPreferredContactRiderMethodUseCase riderPhoneApi() {
        // Over the parent's request executor, as riderPhoneProvider (ProviderFactory kind 9) builds it.
        return new RiderPhoneProvider(this.requestExecutorProvider.get());
    }

    /**
     * Returns a new OrderChangesAnalyticsMapper, a SortedParamsBuilder, on each call. It has no
     * connection to the parent's getFeatureFlags(), which the graph calls for FeatureFlags.
     */
    @Override
    public SortedParamsBuilder getFeatureFlags() {
        return new OrderChangesAnalyticsMapper();
    }

    /**
     * Builds a new PickUpPointFloatingMessageUseCaseImpl on each call from sources spread over
     * four dependency objects: the parent, the SettingsDependencies, the PaymentFailedComponent
     * and the NavigationView.
     */
    @Override
    public StatusApi getAnalytics() {
        TokenApi component = this.parentComponent.getAnalyticsConfig();
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
        ActiveOrderRepositoryImpl repository = activeOrderRepository();
        // A new GetActiveOrderUseCaseImpl over the hand-built repository, where the graph would
        // ask ProviderFactory kind 4 for a GetActiveOrderObservableUseCase.
        GetActiveOrderObservableUseCase orderSource = new GetActiveOrderUseCaseImpl(repository);
        // The SettingsDependencies' getStore(), the third getter on that object besides
        // getRepository() and getRouter().
        LocationObservableProvider component2 = this.locationComponent.getStore();
        Objects.requireNonNull(component2, "Cannot return null from a non-@Nullable component method");
        StringPredicate component3 = this.resourcesComponent.getOrderDependencies();
        Objects.requireNonNull(component3, "Cannot return null from a non-@Nullable component method");
        app.analytics5.EventSink component4 = this.storageComponent.getRouteController();
        Objects.requireNonNull(component4, "Cannot return null from a non-@Nullable component method");
        KeyValueStorage component5 = this.parentComponent.getKeyValueStorage();
        Objects.requireNonNull(component5, "Cannot return null from a non-@Nullable component method");
        FeatureFlags component6 = this.parentComponent.getFeatureFlags();
        Objects.requireNonNull(component6, "Cannot return null from a non-@Nullable component method");
        // Seven arguments: the TokenApi, the order source, the location observable, the string
        // predicate, the event sink, the key-value storage and the feature flags.
        return new PickUpPointFloatingMessageUseCaseImpl(component, orderSource, component2, component3, component4, component5, component6);
    }

    /**
     * Each nested provider below asks its source component again on every get() and null-checks
     * the result, with no caching of its own. Sharing, where wanted, comes only from wrapping the
     * provider in DoubleCheck.
     */
    public static final class ActionHandlerProvider implements Provider<ActionHandler> {
        /**
         * The parent whose getBonusRepository() supplies each ActionHandler. Only
         * SingleProviderFactory kind 28 is built over this provider.
         */
        public final AppComponent parentComponent;

        public ActionHandlerProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public ActionHandler get() {
            ActionHandler component = this.parentComponent.getBonusRepository();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the SourceProvider's getVehicleSource() as the CameraIdleSource passed straight to
     * ActiveOrderViewModel2.
     */
    public static final class CameraIdleSourceProvider implements Provider<CameraIdleSource> {
        public final SourceProvider moduleDependencies;

        public CameraIdleSourceProvider(SourceProvider moduleDependencies) {
            this.moduleDependencies = moduleDependencies;
        }

        @Override
        public CameraIdleSource get() {
            CameraIdleSource component = this.moduleDependencies.getVehicleSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getDriverStatus() as the NotifyDriverMotivationChangedUseCase. Only
     * ActiveOrderViewModel2 takes it.
     */
    public static final class PreferenceStorageProvider implements Provider<NotifyDriverMotivationChangedUseCase> {
        public final AppComponent parentComponent;

        public PreferenceStorageProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public NotifyDriverMotivationChangedUseCase get() {
            NotifyDriverMotivationChangedUseCase component = this.parentComponent.getDriverStatus();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getProfileNavigator() as the OfferReserver. Only ActiveOrderViewModel2
     * takes it.
     */
    public static final class OfferReserverProvider implements Provider<OfferReserver> {
        public final AppComponent parentComponent;

        public OfferReserverProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public OfferReserver get() {
            OfferReserver component = this.parentComponent.getProfileNavigator();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getRideHistory() as the ToggleStore. Only ActiveOrderViewModel2 takes
     * it.
     */
    public static final class ToggleStoreProvider implements Provider<ToggleStore> {
        public final AppComponent parentComponent;

        public ToggleStoreProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public ToggleStore get() {
            ToggleStore component = this.parentComponent.getRideHistory();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * The nested class shadows the simple name of the interface it supplies. Inside it, that type
     * must be written as app.flags2.BooleanFlagProvider.
     */
    public static final class BooleanFlagProvider implements Provider<app.flags2.BooleanFlagProvider> {
        public final ComponentHolder amplitudeModule;

        public BooleanFlagProvider(ComponentHolder amplitudeModule) {
            this.amplitudeModule = amplitudeModule;
        }

        @Override
        public app.flags2.BooleanFlagProvider get() {
            app.flags2.BooleanFlagProvider module = this.amplitudeModule.getComponent();
            Objects.requireNonNull(module, "Cannot return null from a non-@Nullable component method");
            return module;
        }
    }

    /**
     * Returns the parent's getCarRepository() as the RideCache. Only ModuleFactory kind 19 is
     * built over it.
     */
    public static final class RideCacheProvider implements Provider<RideCache> {
        public final AppComponent parentComponent;

        public RideCacheProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public RideCache get() {
            RideCache component = this.parentComponent.getCarRepository();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getRequestExecutor(). ProviderFactory kind 9, ActiveOrderViewModel2 and
     * riderPhoneApi() all go through it.
     */
    public static final class RequestExecutorProvider implements Provider<RequestExecutor> {
        public final AppComponent parentComponent;

        public RequestExecutorProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public RequestExecutor get() {
            RequestExecutor component = this.parentComponent.getRequestExecutor();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getMapTileSource(). Only ActiveOrderViewModel2 takes it.
     */
    public static final class MapTileSourceProvider implements Provider<MapTileSource> {
        public final AppComponent parentComponent;

        public MapTileSourceProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public MapTileSource get() {
            MapTileSource component = this.parentComponent.getMapTileSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getObservableStringStore(). Only ActiveOrderViewModel2 takes it.
     */
    public static final class ObservableStringStoreProvider implements Provider<ObservableStringStore> {
        public final AppComponent parentComponent;

        public ObservableStringStoreProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public ObservableStringStore get() {
            ObservableStringStore component = this.parentComponent.getObservableStringStore();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getAuthorizationState() as the AuthChecker. Only ActiveOrderViewModel2
     * takes it.
     */
    public static final class AuthCheckerProvider implements Provider<AuthChecker> {
        public final AppComponent parentComponent;

        public AuthCheckerProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public AuthChecker get() {
            AuthChecker component = this.parentComponent.getAuthorizationState();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the SourceProvider's getDocumentSource() as the MapFilterSource. Only
     * ActiveOrderViewModel2 takes it.
     */
    public static final class MapFilterSourceProvider implements Provider<MapFilterSource> {
        public final SourceProvider moduleDependencies;

        public MapFilterSourceProvider(SourceProvider moduleDependencies) {
            this.moduleDependencies = moduleDependencies;
        }

        @Override
        public MapFilterSource get() {
            MapFilterSource component = this.moduleDependencies.getDocumentSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /** The story trigger ActiveOrderViewModel2 takes in this position (ActiveOrderViewModel_Factory's addressProvider). */
    public static final class ClockProvider implements Provider<TriggerShowStoryUseCase> {
        /**
         * The parent asked for triggerShowStoryUseCase() on each get().
         */
        public final AppComponent parentComponent;

        public ClockProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public TriggerShowStoryUseCase get() {
            TriggerShowStoryUseCase component = this.parentComponent.triggerShowStoryUseCase();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getTaxiTariffs() as the StringResolver. The trip summary, extended-wait
     * and on-way mappers, ThreeProviderFactory kind 7 and ActiveOrderViewModel2 all draw on it.
     */
    public static final class StringResolverProvider implements Provider<StringResolver> {
        public final AppComponent parentComponent;

        public StringResolverProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public StringResolver get() {
            StringResolver component = this.parentComponent.getTaxiTariffs();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the SourceProvider's getOrdersSource() as the CurrentRegionProvider held in
     * routeRepositoryReference.
     */
    public static final class MapRouteSourceProvider implements Provider<CurrentRegionProvider> {
        public final SourceProvider moduleDependencies;

        public MapRouteSourceProvider(SourceProvider moduleDependencies) {
            this.moduleDependencies = moduleDependencies;
        }

        @Override
        public CurrentRegionProvider get() {
            CurrentRegionProvider component = this.moduleDependencies.getOrdersSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getPaymentsApi() as the PermissionAvailability used by the
     * status-button factories, the address-state mapper and ActiveOrderViewModel2.
     */
    public static final class PermissionAvailabilityProvider implements Provider<PermissionAvailability> {
        public final AppComponent parentComponent;

        public PermissionAvailabilityProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public PermissionAvailability get() {
            PermissionAvailability component = this.parentComponent.getPaymentsApi();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the SourceProvider's getSupportSource() as the MapMessageSink. Only
     * ActiveOrderViewModel2 takes it.
     */
    public static final class MessageSinkProvider implements Provider<MapMessageSink> {
        public final SourceProvider moduleDependencies;

        public MessageSinkProvider(SourceProvider moduleDependencies) {
            this.moduleDependencies = moduleDependencies;
        }

        @Override
        public MapMessageSink get() {
            MapMessageSink component = this.moduleDependencies.getSupportSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getAppRouter() as the NotificationStore. Only SwitchingProvider kind 2
     * is built over it.
     */
    public static final class NotificationStoreProvider implements Provider<NotificationStore> {
        public final AppComponent parentComponent;

        public NotificationStoreProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public NotificationStore get() {
            NotificationStore component = this.parentComponent.getAppRouter();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Reads from the PaymentFailedComponent held in resourcesDataModule. activeOrderStatusApi() calls
     * driverContractsRepository() on it directly instead.
     */
    public static final class DriverContractsProvider implements Provider<RequestFactory> {
        /**
         * The PaymentFailedComponent passed to the constructor. Each get() calls its
         * getOrderFlow().
         */
        public final PaymentFailedComponent resourcesDataModule;

        public DriverContractsProvider(PaymentFailedComponent resourcesDataModule) {
            this.resourcesDataModule = resourcesDataModule;
        }

        @Override
        public RequestFactory get() {
            RequestFactory module = this.resourcesDataModule.getOrderFlow();
            Objects.requireNonNull(module, "Cannot return null from a non-@Nullable component method");
            return module;
        }
    }

    /**
     * Returns the NavigationView's getRouteController() on each get(). getAnalytics() makes the
     * same call for its event sink argument.
     */
    public static final class AnalyticsEventSinkProvider implements Provider<app.analytics5.EventSink> {
        public final NavigationView storageComponent;

        public AnalyticsEventSinkProvider(NavigationView storageComponent) {
            this.storageComponent = storageComponent;
        }

        @Override
        public app.analytics5.EventSink get() {
            app.analytics5.EventSink component = this.storageComponent.getRouteController();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * The appComponent field holds the SettingsDependencies passed to the constructor. The value
     * comes from its singleLocation().
     */
    public static final class SingleLocationSourceProvider implements Provider<SingleLocationProvider> {
        /**
         * The SettingsDependencies passed to the constructor. LocationSourceProvider holds the
         * same object.
         */
        public final SettingsDependencies appComponent;

        public SingleLocationSourceProvider(SettingsDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SingleLocationProvider get() {
            // Calls getRouter() on that object. Only ComponentFactory kind 18 receives this
            // provider's values.
            SingleLocationProvider component = this.appComponent.getRouter();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getLocationStore(). Only ProviderFactory kind 10 is built over it.
     */
    public static final class LocationStoreProvider implements Provider<LocationStore> {
        public final AppComponent parentComponent;

        public LocationStoreProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public LocationStore get() {
            LocationStore component = this.parentComponent.getLocationStore();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's orderStatusRepository() on each get().
     */
    public static final class OrderStatusRepositoryProvider implements Provider<OrderStatusRepository> {
        public final AppComponent parentComponent;

        public OrderStatusRepositoryProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public OrderStatusRepository get() {
            OrderStatusRepository component = this.parentComponent.orderStatusRepository();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getOfferRepository() as the CounterState behind SwitchingProvider kinds
     * 10 and 11.
     */
    public static final class CounterStateProvider implements Provider<CounterState> {
        public final AppComponent parentComponent;

        public CounterStateProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public CounterState get() {
            CounterState component = this.parentComponent.getOfferRepository();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getNotificationsApi() as the payment-data use case for
     * TenProviderFactory kind 1.
     */
    public static final class OrderPaymentProvider implements Provider<GetOrderPaymentDataUseCase> {
        public final AppComponent parentComponent;

        public OrderPaymentProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public GetOrderPaymentDataUseCase get() {
            GetOrderPaymentDataUseCase component = this.parentComponent.getNotificationsApi();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getAnalyticsConfig(). getNavigator(), getCoordinator() and
     * getAnalytics() make the same call directly, and ModuleFactory kind 18 takes this provider.
     */
    public static final class TokenApiProvider implements Provider<TokenApi> {
        public final AppComponent parentComponent;

        public TokenApiProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public TokenApi get() {
            TokenApi component = this.parentComponent.getAnalyticsConfig();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getStatusRepository() as the single-shot order data use case for
     * TenProviderFactory kind 1.
     */
    public static final class GetActiveOrderProvider implements Provider<GetActiveOrderDataSingleUseCase> {
        public final AppComponent parentComponent;

        public GetActiveOrderProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public GetActiveOrderDataSingleUseCase get() {
            GetActiveOrderDataSingleUseCase component = this.parentComponent.getStatusRepository();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the ListenerProvider's getCombinedListener(). ComponentFactory kind 17 and
     * ActiveOrderViewModel2 both take it.
     */
    public static final class CombinedListenerProvider implements Provider<CombinedListener> {
        public final ListenerProvider roadEventsModule;

        public CombinedListenerProvider(ListenerProvider roadEventsModule) {
            this.roadEventsModule = roadEventsModule;
        }

        @Override
        public CombinedListener get() {
            CombinedListener module = this.roadEventsModule.getCombinedListener();
            Objects.requireNonNull(module, "Cannot return null from a non-@Nullable component method");
            return module;
        }
    }

    /**
     * Returns the parent's getSettingsStore(). Only ComponentFactory kind 17 takes it.
     */
    public static final class SettingsStoreProvider implements Provider<SettingsStore> {
        public final AppComponent parentComponent;

        public SettingsStoreProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public SettingsStore get() {
            SettingsStore component = this.parentComponent.getSettingsStore();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getLocationTracker() as the Confirmer. It is the ninth input of
     * OrderFeatureFactory.
     */
    public static final class OrderTrackerProvider implements Provider<Confirmer> {
        public final AppComponent parentComponent;

        public OrderTrackerProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public Confirmer get() {
            Confirmer component = this.parentComponent.getLocationTracker();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /** The rider chat repository (ActiveOrderMessageUseCase sends through it): the parent's securityProvider. */
    public static final class RideRouteRepositoryProvider implements Provider<ridedata.SettingsStore> {
        /**
         * The parent whose getSecurityProvider() is asked on each get().
         */
        public final AppComponent parentComponent;

        public RideRouteRepositoryProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public ridedata.SettingsStore get() {
            ridedata.SettingsStore component = this.parentComponent.getSecurityProvider();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the SchedulerProviderOwner's schedulerProvider(). The interactor,
     * TenProviderFactory, ActiveOrderViewModel2 and the delivery-code view model take it.
     */
    public static final class SchedulersProvider implements Provider<SchedulerProvider> {
        public final SchedulerProviderOwner networkComponent;

        public SchedulersProvider(SchedulerProviderOwner networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider component = this.networkComponent.schedulerProvider();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getKeyValueStorage(). The interactor and SingleProviderFactory kind 26
     * take it.
     */
    public static final class PreferencesProvider implements Provider<KeyValueStorage> {
        public final AppComponent parentComponent;

        public PreferencesProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public KeyValueStorage get() {
            KeyValueStorage component = this.parentComponent.getKeyValueStorage();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getShiftsDataSource(), the route-points RAM store that is the fourth
     * argument of ActiveOrderRouteRepositoryImpl.
     */
    public static final class ReviewRamSourceProvider implements Provider<RamEntityDataSource<String, Optional<RoutePoints>>> {
        public final AppComponent parentComponent;

        public ReviewRamSourceProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public RamEntityDataSource<String, Optional<RoutePoints>> get() {
            RamEntityDataSource<String, Optional<RoutePoints>> component = this.parentComponent.getShiftsDataSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getProductsDataSource(), the route RAM store that is the third argument
     * of ActiveOrderRouteRepositoryImpl.
     */
    public static final class RouteRamSourceProvider implements Provider<RamEntityDataSource<String, Optional<Route>>> {
        public final AppComponent parentComponent;

        public RouteRamSourceProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public RamEntityDataSource<String, Optional<Route>> get() {
            RamEntityDataSource<String, Optional<Route>> component = this.parentComponent.getProductsDataSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's orderRouteApi() as app.network.api.RouteApi. This is the third input of
     * the route data source factory.
     */
    public static final class OrderRouteApiProvider implements Provider<RouteApi> {
        public final AppComponent parentComponent;

        public OrderRouteApiProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public RouteApi get() {
            RouteApi component = this.parentComponent.orderRouteApi();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Written with its package name because the simple name RouteApi refers to the app.network.api
     * type in this file. This is the second input of the route data source factory.
     */
    public static final class RouteRepositoryProvider implements Provider<app.api2.RouteApi> {
        public final AppComponent parentComponent;

        public RouteRepositoryProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public app.api2.RouteApi get() {
            app.api2.RouteApi component = this.parentComponent.routeRepository();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getCitiesDataSource(), the RAM store of ActiveOrder values keyed by
     * String. It is the sixth input of ActiveOrderRepositoryImpl.
     */
    public static final class OrderRamSourceProvider implements Provider<RamEntityDataSource<String, ActiveOrder>> {
        public final AppComponent parentComponent;

        public OrderRamSourceProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public RamEntityDataSource<String, ActiveOrder> get() {
            RamEntityDataSource<String, ActiveOrder> component = this.parentComponent.getCitiesDataSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getActiveOrderDataSource() as the ListStore for
     * ActiveOrderRepositoryImpl and ModuleFactory kind 20.
     */
    public static final class OrderDetailsStoreProvider implements Provider<ListStore> {
        public final AppComponent parentComponent;

        public OrderDetailsStoreProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public ListStore get() {
            ListStore component = this.parentComponent.getActiveOrderDataSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's taximeterApi(). Only the taximeter data source factory takes it.
     */
    public static final class TaximeterApiProvider implements Provider<TaximeterApi> {
        public final AppComponent parentComponent;

        public TaximeterApiProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public TaximeterApi get() {
            TaximeterApi component = this.parentComponent.taximeterApi();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getTimeSource(). It is the eleventh input of
     * OrderRepositoryImplFactory.
     */
    public static final class TariffSourceProvider implements Provider<TimeSource> {
        public final AppComponent parentComponent;

        public TariffSourceProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public TimeSource get() {
            TimeSource component = this.parentComponent.getTimeSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Uses the same SettingsDependencies as SingleLocationSourceProvider, read through getRepository().
     */
    public static final class LocationSourceProvider implements Provider<LocationProvider2> {
        /**
         * The SettingsDependencies passed to the constructor. Each get() calls its
         * getRepository(), the same call orderRepository() and activeOrderRepository() make by
         * hand.
         */
        public final SettingsDependencies appComponent;

        public LocationSourceProvider(SettingsDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LocationProvider2 get() {
            LocationProvider2 component = this.appComponent.getRepository();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getDeliveryApi(). It is the fourth input of OrderDataSource_Factory.
     */
    public static final class DriverSourceProvider implements Provider<DeliveryApi> {
        public final AppComponent parentComponent;

        public DriverSourceProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public DeliveryApi get() {
            DeliveryApi component = this.parentComponent.getDeliveryApi();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getOrdersApi() as DriverClientAbsentApi. It is the third input of
     * OrderDataSource_Factory.
     */
    public static final class OrderSessionProvider implements Provider<DriverClientAbsentApi> {
        public final AppComponent parentComponent;

        public OrderSessionProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public DriverClientAbsentApi get() {
            DriverClientAbsentApi component = this.parentComponent.getOrdersApi();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's ordersInfo() as OrdersApi. It is the second input of
     * OrderDataSource_Factory.
     */
    public static final class OrdersInfoProvider implements Provider<OrdersApi> {
        public final AppComponent parentComponent;

        public OrdersInfoProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public OrdersApi get() {
            OrdersApi component = this.parentComponent.ordersInfo();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's orderApi(). It is the first input of OrderDataSource_Factory.
     */
    public static final class OrderApiProvider implements Provider<OrderApi> {
        public final AppComponent parentComponent;

        public OrderApiProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public OrderApi get() {
            OrderApi component = this.parentComponent.orderApi();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getAuthDataSource(). It is the first input of both
     * OrderRepositoryImplFactory and the route data source factory.
     */
    public static final class TripRepositoryProvider implements Provider<AuthDataSource> {
        public final AppComponent parentComponent;

        public TripRepositoryProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public AuthDataSource get() {
            AuthDataSource component = this.parentComponent.getAuthDataSource();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getSessionLimits(), the same call getRouter() makes. It is the third
     * input of OrderFeatureFactory.
     */
    public static final class OrderStatusSourceProvider implements Provider<GetActiveOrderDataUseCase> {
        public final AppComponent parentComponent;

        public OrderStatusSourceProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public GetActiveOrderDataUseCase get() {
            GetActiveOrderDataUseCase component = this.parentComponent.getSessionLimits();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getFeatureFlags(). The mapper lambdas, both repositories, the
     * interactor and ActiveOrderViewModel2 draw on it.
     */
    public static final class FeaturesProvider implements Provider<FeatureFlags> {
        public final AppComponent parentComponent;

        public FeaturesProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public FeatureFlags get() {
            FeatureFlags component = this.parentComponent.getFeatureFlags();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Returns the parent's getAnalytics() Tracker. A single instance serves as dispatcherProvider
     * and as the source of SingleProviderFactory kind 25.
     */
    public static final class DispatchersProvider implements Provider<Tracker> {
        public final AppComponent parentComponent;

        public DispatchersProvider(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public Tracker get() {
            Tracker component = this.parentComponent.getAnalytics();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }
}
