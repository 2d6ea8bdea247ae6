/*
 * Dagger Factory that builds ActiveOrderViewModel2. It holds 67 Providers and resolves all of them
 * each time get() is called. The constructor only stores the providers, so no dependency is
 * created until get() runs. Each call to get() makes a new view model, and whether its
 * dependencies are shared with earlier ones depends on how each provider is bound. Match each
 * field by its Provider type parameter, because only that type and the field's position in get()
 * decide which constructor argument it feeds.
 */
package activeorder.ui;

import javax.inject.Provider;

import story.TriggerShowStoryUseCase;
import activeorder.domain.AcceptOrderPaidWaitTimeUseCase;
import activeorder.domain.ActiveOrderAlertsUseCase;
import activeorder.domain.ChangeActiveOrderStatusUseCase;
import activeorder.domain.ChangeOnWayPaidWaitingStateUseCase;
import activeorder.domain.ObserveCancelledOrderTimerUseCase;
import activeorder.domain.SetActiveOrderDestinationUseCase;
import activeorder.domain.GetActiveDestinationMarkersUseCase;
import activeorder.domain.GetActiveOrderObservableUseCase;
import activeorder.domain.GetActiveOrderRouteObservableUseCase;
import activeorder.domain.GetActiveOrderRoutePointsObservableUseCase;
import activeorder.domain.GetAssignedTimerObservableUseCase;
import activeorder.domain.GetOnWayPaidWaitTimerObservableUseCase;
import activeorder.domain.GetPreferredContactRiderMethodUseCase;
import activeorder.domain.GetRiderCommunicationInfoObservableUseCase;
import activeorder.domain.GetRiderLocationRelevanceDelayUseCase;
import activeorder.domain.GetRiderMapGeoPointObservableUseCase;
import activeorder.domain.GetShouldAutoStartNavigationNowUseCase;
import activeorder.domain.GetZoomMapGeoPointsObservableUseCase;
import activeorder.domain.NotifyOrderChangesUseCase;
import activeorder.domain.ObserveDriveUpToClientEventsUseCase;
import orderflow.OfferReserver;
import activeorder.domain.OrderRoutesUseCase;
import activeorder.domain.OrderStatusRepository;
import app.usecase.SetActiveOrderLoadingStateUseCase;
import activeorder.domain.ReportRiderMissingUseCase;
import activeorder.domain.SendRiderChatTextMessageUseCase;
import activeorder.domain.SetOrderViewedUseCase;
import analytics4.Tracker;
import api.contract.EventFactory;
import activeorder.api.usecase.GetOrderCancelInfoUseCase;
import api.contract.ObservableStringStore;
import api.contract.RequestApi;
import activeorder.mapping.TimerMapper;
import app.activeorder.mapping.ActiveOrderTimerMapper;
import app.activeorder.mapping.CommunicationButtonsMapper;
import app.activeorder.mapping.ExtendedWaitTimerMapper;
import app.activeorder.mapping.OnWayPaidWaitTimerMapper;
import app.activeorder.mapping.OrderAddressStateMapper;
import app.activeorder.mapping.RiderMarkerMapper;
import app.activeorder.mapping.RouteChangeChecker;
import app.activeorder.mapping.RouteOptionalMapper;
import app.activeorder.mapping.TripSummaryMapper;
import app.cache2.EventSink;
import app.di26.ComponentRegistry;
import app.features4.FeatureFlags;
import dagger.internal.Factory;
import app.issues.AuthChecker;
import app.listeners.CombinedListener;
import app.network3.RequestExecutor;
import app.permission.PermissionAvailability;
import app.retry.BackoffDelayCalculator;
import app.store.SessionStore;
import app.store.ToggleStore;
import app.usecase.BooleanStringOperation;
import app.usecase.ModelStringOperation;
import driver.contracts.RequestFactory;
import map.geometry.CameraIdleSource;
import map.geometry.CurrentRegionProvider;
import map.geometry.MapFilterSource;
import map.geometry.MapMessageSink;
import map.geometry.MapTileSource;
import order.imgoing.ImGoingAnalytics;
import motivation.NotifyDriverMotivationChangedUseCase;
import resources2.StringResolver;
import schedulers.SchedulerProvider;
import support.SupportLogDecorator;

import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.LocationPermissionRationale;

public final class ActiveOrderViewModel_Factory implements Factory {
  /**
   * First constructor argument. Its position in get() must match the view model constructor's
   * first parameter, and the same holds for every field that follows.
   */
  public final Provider<ComponentRegistry> zvProvider;
  public final Provider<NotifyOrderChangesUseCase> orderStatusProvider;
  /**
   * Supplies a SchedulerProvider, the type whose newThread() and trampoline() schedulers
   * ActiveOrderObserver2 reads from the view model.
   */
  public final Provider<SchedulerProvider> activeOrderProvider;
  public final Provider<GetActiveOrderObservableUseCase> orderRepositoryProvider;
  public final Provider<SetOrderViewedUseCase> routeProvider;
  public final Provider<GetActiveOrderRouteObservableUseCase> pointsProvider;
  public final Provider<GetRiderMapGeoPointObservableUseCase> driverProvider;
  public final Provider<GetAssignedTimerObservableUseCase> clientProvider;
  public final Provider<GetRiderLocationRelevanceDelayUseCase> tariffProvider;
  public final Provider<GetActiveDestinationMarkersUseCase> vehicleProvider;
  public final Provider<RiderMarkerMapper> eventsProvider;
  public final Provider<RouteOptionalMapper> stateProvider;
  public final Provider<ActiveOrderTimerMapper> timerProvider;
  public final Provider<GetZoomMapGeoPointsObservableUseCase> cancelProvider;
  /**
   * Supplies a SupportLogDecorator, the type that ActiveOrderErrorConsumer type 3 reads through
   * getSupportLog() to log a failed order load.
   */
  public final Provider<SupportLogDecorator> loggerProvider;
  public final Provider<LocationPermissionRationale> repositoryImplProvider;
  public final Provider<RequestFactory> mapProvider;
  public final Provider<SetActiveOrderLoadingStateUseCase> ordersProvider;
  /**
   * Supplies a GetActiveOrderRoutePointsObservableUseCase, the type whose execute(orderId) feeds
   * route points in ActiveOrderObserver2 mode 0.
   */
  public final Provider<GetActiveOrderRoutePointsObservableUseCase> routingProvider;
  /**
   * Supplies an ObserveDriveUpToClientEventsUseCase, the type whose execute(orderId) gives the
   * drive-up events that ActiveOrderObserver2 retries with backoff.
   */
  public final Provider<ObserveDriveUpToClientEventsUseCase> priceProvider;
  public final Provider<MapMessageSink> resourcesProvider;
  public final Provider<FeatureFlags> paymentProvider;
  public final Provider<PermissionAvailability> analyticsProvider;
  public final Provider<SessionStore> markersProvider;
  public final Provider<EventSink> notificationProvider;
  public final Provider<BackoffDelayCalculator> locationProvider;
  public final Provider<BooleanStringOperation> routeStateProvider;
  public final Provider<ModelStringOperation> routeEventsProvider;
  public final Provider<CurrentRegionProvider> chatProvider;
  public final Provider<SetActiveOrderDestinationUseCase> dispatcherProvider;
  public final Provider<TripSummaryMapper> arrivalProvider;
  public final Provider<ImGoingAnalytics> waitingProvider;
  public final Provider<RequestApi> stopsProvider;
  public final Provider<TriggerShowStoryUseCase> addressProvider;
  public final Provider<MapFilterSource> documentsProvider;
  public final Provider<CombinedListener> bookingProvider;
  public final Provider<AuthChecker> offersProvider;
  public final Provider<ObservableStringStore> suggestionsProvider;
  public final Provider<OrderRoutesUseCase> cityProvider;
  public final Provider<MapTileSource> weatherProvider;
  public final Provider<RequestExecutor> pricingProvider;
  public final Provider<SendRiderChatTextMessageUseCase> profileProvider;
  public final Provider<StringResolver> pollingProvider;
  /**
   * Declared as Tracker, but get() casts its value to analytics.Analytics. The bound object must
   * also be an Analytics, or get() throws ClassCastException.
   */
  public final Provider<Tracker> eventTrackerProvider;
  public final Provider<ChangeOnWayPaidWaitingStateUseCase> cameraProvider;
  public final Provider<GetRiderCommunicationInfoObservableUseCase> commissionProvider;
  public final Provider<GetPreferredContactRiderMethodUseCase> sessionProvider;
  public final Provider<ReportRiderMissingUseCase> rulesProvider;
  public final Provider<EventFactory> shiftProvider;
  public final Provider<ChangeActiveOrderStatusUseCase> balanceProvider;
  public final Provider<AcceptOrderPaidWaitTimeUseCase> tipsProvider;
  public final Provider<GetShouldAutoStartNavigationNowUseCase> ratingProvider;
  public final Provider<GetOrderCancelInfoUseCase> bonusProvider;
  public final Provider<ObserveCancelledOrderTimerUseCase> feedbackProvider;
  public final Provider<GetOnWayPaidWaitTimerObservableUseCase> supportProvider;
  public final Provider<ExtendedWaitTimerMapper> networkProvider;
  public final Provider<OnWayPaidWaitTimerMapper> cacheProvider;
  public final Provider<RouteChangeChecker> logProvider;
  public final Provider<CommunicationButtonsMapper> trackerProvider;
  public final Provider<ToggleStore> dialogProvider;
  public final Provider<OfferReserver> uiProvider;
  public final Provider<NotifyDriverMotivationChangedUseCase> configProvider;
  public final Provider<TimerMapper> modelProvider;
  public final Provider<OrderAddressStateMapper> stringsProvider;
  public final Provider<OrderStatusRepository> helperProvider;
  public final Provider<CameraIdleSource> storeProvider;
  public final Provider<ActiveOrderAlertsUseCase> extraProvider;
  
  /**
   * Dagger calls this with one provider per field, in the same order. Passing two providers of the
   * same type in swapped positions still compiles but feeds the wrong constructor arguments.
   */
  public ActiveOrderViewModel_Factory(Provider<ComponentRegistry> zvProvider, 
      Provider<NotifyOrderChangesUseCase> orderStatusProvider, 
      Provider<SchedulerProvider> activeOrderProvider, 
      Provider<GetActiveOrderObservableUseCase> orderRepositoryProvider, 
      Provider<SetOrderViewedUseCase> routeProvider, 
      Provider<GetActiveOrderRouteObservableUseCase> pointsProvider, 
      Provider<GetRiderMapGeoPointObservableUseCase> driverProvider, 
      Provider<GetAssignedTimerObservableUseCase> clientProvider, 
      Provider<GetRiderLocationRelevanceDelayUseCase> tariffProvider, 
      Provider<GetActiveDestinationMarkersUseCase> vehicleProvider, 
      Provider<RiderMarkerMapper> eventsProvider, Provider<RouteOptionalMapper> stateProvider, 
      Provider<ActiveOrderTimerMapper> timerProvider, 
      Provider<GetZoomMapGeoPointsObservableUseCase> cancelProvider, 
      Provider<SupportLogDecorator> loggerProvider, 
      Provider<LocationPermissionRationale> repositoryImplProvider, 
      Provider<RequestFactory> mapProvider, 
      Provider<SetActiveOrderLoadingStateUseCase> ordersProvider, 
      Provider<GetActiveOrderRoutePointsObservableUseCase> routingProvider, 
      Provider<ObserveDriveUpToClientEventsUseCase> priceProvider, 
      Provider<MapMessageSink> resourcesProvider, 
      Provider<FeatureFlags> paymentProvider, 
      Provider<PermissionAvailability> analyticsProvider, 
      Provider<SessionStore> markersProvider, Provider<EventSink> notificationProvider, 
      Provider<BackoffDelayCalculator> locationProvider, 
      Provider<BooleanStringOperation> routeStateProvider, 
      Provider<ModelStringOperation> routeEventsProvider, 
      Provider<CurrentRegionProvider> chatProvider, 
      Provider<SetActiveOrderDestinationUseCase> dispatcherProvider, 
      Provider<TripSummaryMapper> arrivalProvider, 
      Provider<ImGoingAnalytics> waitingProvider, Provider<RequestApi> stopsProvider, 
      Provider<TriggerShowStoryUseCase> addressProvider, Provider<MapFilterSource> documentsProvider, 
      Provider<CombinedListener> bookingProvider, Provider<AuthChecker> offersProvider, 
      Provider<ObservableStringStore> suggestionsProvider, 
      Provider<OrderRoutesUseCase> cityProvider, Provider<MapTileSource> weatherProvider, 
      Provider<RequestExecutor> pricingProvider, 
      Provider<SendRiderChatTextMessageUseCase> profileProvider, 
      Provider<StringResolver> pollingProvider, Provider<Tracker> eventTrackerProvider, 
      Provider<ChangeOnWayPaidWaitingStateUseCase> cameraProvider, 
      Provider<GetRiderCommunicationInfoObservableUseCase> commissionProvider, 
      Provider<GetPreferredContactRiderMethodUseCase> sessionProvider, 
      Provider<ReportRiderMissingUseCase> rulesProvider, Provider<EventFactory> shiftProvider, 
      Provider<ChangeActiveOrderStatusUseCase> balanceProvider, 
      Provider<AcceptOrderPaidWaitTimeUseCase> tipsProvider, 
      Provider<GetShouldAutoStartNavigationNowUseCase> ratingProvider, 
      Provider<GetOrderCancelInfoUseCase> bonusProvider, Provider<ObserveCancelledOrderTimerUseCase> feedbackProvider, 
      Provider<GetOnWayPaidWaitTimerObservableUseCase> supportProvider, 
      Provider<ExtendedWaitTimerMapper> networkProvider, 
      Provider<OnWayPaidWaitTimerMapper> cacheProvider, 
      Provider<RouteChangeChecker> logProvider, 
      Provider<CommunicationButtonsMapper> trackerProvider, 
      Provider<ToggleStore> dialogProvider, Provider<OfferReserver> uiProvider, 
      Provider<NotifyDriverMotivationChangedUseCase> configProvider, 
      Provider<TimerMapper> modelProvider, Provider<OrderAddressStateMapper> stringsProvider, 
      Provider<OrderStatusRepository> helperProvider, 
      Provider<CameraIdleSource> storeProvider, 
      Provider<ActiveOrderAlertsUseCase> extraProvider) {
    // Every field is final, so the compiler rejects this constructor if any assignment is left
    // out.
    this.zvProvider = zvProvider;
    this.orderStatusProvider = orderStatusProvider;
    this.activeOrderProvider = activeOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.routeProvider = routeProvider;
    this.pointsProvider = pointsProvider;
    this.driverProvider = driverProvider;
    this.clientProvider = clientProvider;
    this.tariffProvider = tariffProvider;
    this.vehicleProvider = vehicleProvider;
    this.eventsProvider = eventsProvider;
    this.stateProvider = stateProvider;
    this.timerProvider = timerProvider;
    this.cancelProvider = cancelProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryImplProvider = repositoryImplProvider;
    this.mapProvider = mapProvider;
    this.ordersProvider = ordersProvider;
    this.routingProvider = routingProvider;
    this.priceProvider = priceProvider;
    this.resourcesProvider = resourcesProvider;
    this.paymentProvider = paymentProvider;
    this.analyticsProvider = analyticsProvider;
    this.markersProvider = markersProvider;
    this.notificationProvider = notificationProvider;
    this.locationProvider = locationProvider;
    this.routeStateProvider = routeStateProvider;
    this.routeEventsProvider = routeEventsProvider;
    this.chatProvider = chatProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.arrivalProvider = arrivalProvider;
    this.waitingProvider = waitingProvider;
    this.stopsProvider = stopsProvider;
    this.addressProvider = addressProvider;
    this.documentsProvider = documentsProvider;
    this.bookingProvider = bookingProvider;
    this.offersProvider = offersProvider;
    this.suggestionsProvider = suggestionsProvider;
    this.cityProvider = cityProvider;
    this.weatherProvider = weatherProvider;
    this.pricingProvider = pricingProvider;
    this.profileProvider = profileProvider;
    this.pollingProvider = pollingProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.cameraProvider = cameraProvider;
    this.commissionProvider = commissionProvider;
    this.sessionProvider = sessionProvider;
    this.rulesProvider = rulesProvider;
    this.shiftProvider = shiftProvider;
    this.balanceProvider = balanceProvider;
    this.tipsProvider = tipsProvider;
    this.ratingProvider = ratingProvider;
    this.bonusProvider = bonusProvider;
    this.feedbackProvider = feedbackProvider;
    this.supportProvider = supportProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.logProvider = logProvider;
    this.trackerProvider = trackerProvider;
    this.dialogProvider = dialogProvider;
    this.uiProvider = uiProvider;
    this.configProvider = configProvider;
    this.modelProvider = modelProvider;
    this.stringsProvider = stringsProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
    this.extraProvider = extraProvider;
  }
  
  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order. If one
   * throws, the later ones are not called and no view model is built. To add a dependency, add the
   * field, the constructor parameter, the assignment and the argument at the same position.
   */
  @Override
  public Object get() {
    // Builds a new instance on every call. The type parameter on Factory is absent, so callers
    // receive Object.
    return new ActiveOrderViewModel2(zvProvider.get(), orderStatusProvider.get(), 
        activeOrderProvider.get(), 
        orderRepositoryProvider.get(), 
        routeProvider.get(), 
        pointsProvider.get(), 
        driverProvider.get(), 
        clientProvider.get(), 
        tariffProvider.get(), 
        vehicleProvider.get(), 
        eventsProvider.get(), stateProvider.get(), 
        timerProvider.get(), 
        cancelProvider.get(), 
        loggerProvider.get(), 
        repositoryImplProvider.get(), mapProvider.get(), 
        ordersProvider.get(), 
        routingProvider.get(), 
        priceProvider.get(), 
        resourcesProvider.get(), paymentProvider.get(), 
        analyticsProvider.get(), 
        markersProvider.get(), notificationProvider.get(), 
        locationProvider.get(), 
        routeStateProvider.get(), 
        routeEventsProvider.get(), 
        chatProvider.get(), 
        dispatcherProvider.get(), 
        arrivalProvider.get(), waitingProvider.get(), 
        stopsProvider.get(), addressProvider.get(), 
        documentsProvider.get(), 
        bookingProvider.get(), offersProvider.get(), 
        suggestionsProvider.get(), 
        cityProvider.get(), weatherProvider.get(), 
        pricingProvider.get(), 
        profileProvider.get(), 
        pollingProvider.get(), (analytics.Analytics) eventTrackerProvider.get(), 
        cameraProvider.get(), 
        commissionProvider.get(), 
        sessionProvider.get(), 
        rulesProvider.get(), shiftProvider.get(), 
        balanceProvider.get(), 
        tipsProvider.get(), 
        ratingProvider.get(), 
        bonusProvider.get(), feedbackProvider.get(), 
        supportProvider.get(), 
        networkProvider.get(), 
        cacheProvider.get(), 
        logProvider.get(), 
        trackerProvider.get(), 
        dialogProvider.get(), uiProvider.get(), 
        configProvider.get(), 
        modelProvider.get(), stringsProvider.get(), 
        helperProvider.get(), 
        storeProvider.get(), 
        extraProvider.get());
  }
}
