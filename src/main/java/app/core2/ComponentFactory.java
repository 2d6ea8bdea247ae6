/*
 * Builds one of thirty object types from four providers, with the branch chosen by an integer
 * fixed when the factory is created. The constructor stores the providers and that index, and
 * get() reads the index, pulls one value from each provider in a fixed order, casts it to the type
 * the chosen constructor expects and returns a newly built object. Because the fields are filled
 * by position, the n-th argument of each built object traces back to the n-th provider given to
 * the factory, except in branches that pass a provider on unresolved. A provider holding a value
 * of the wrong type for the chosen index fails with ClassCastException inside get().
 */
package app.core2;

import android.content.Context;
import android.content.res.Resources;

import app.brarobex.DalroMexProvider;
import app.brarobex.ConfigProvider;
import account.AccountRepository;
import app.actions.handler.ActionHandler;
import activeorder.data.ActiveOrderScreenStateProvider;
import activeorder.data.GetActiveOrderRouteDestinationsUseCaseImpl;
import app.analytics5.EventSink;
import app.network.api.CitiesApi;
import app.network.api.EarningsApi;
import app.network.api.RegistrationApi;
import app.network.api.SurgeZonesApi;
import app.network.api.SocketMessageApi;
import app.auth2.AuthDataSource;
import app.auth4.AuthPreferenceViewModel;
import stories.ShowStoriesUseCase;
import app.changestatus.CancelOrderAvailabilityUseCase;
import app.changestatus.ChangeOrderStatusButtonVisibility;
import app.changestatus.ChangeOrderStatusModelFromOrderDetails;
import app.registration.chat.ChatCloseAction;
import app.registration.chat.ChatFileSender;
import city.mapping.CityGroupMapper;
import app.config.source.NetworkConfigSource;
import api.contract.ExecuteApi;
import app.data.ActiveScreenHashCodeUseCase;
import app.data.FlagStore;
import timeformat.FormatUnixTimestampUseCase;
import app.action.delegate.CarActionDelegate;
import app.action.delegate.MessageStatusDelegate;
import app.action.delegate.TaxAppRegistrationDelegate;
import inject.DoubleCheckProvider;
import dagger.internal.Factory;
import diagnostics3.MockLocationDetectedLiveData;
import diagnostics3.NetworkEnabledLiveData;
import diagnostics3.WarningsLiveData;
import app.notify.dispatch.NotificationDispatcher;
import app.notify.dispatch.PreferenceStore;
import app.network.errors.V2ErrorParser;
import di.providers.EventBus;
import app.features4.FeatureFlags;
import app.driver.gateway.TokenStatusRepository;
import app.messaging.GeoTracker;
import goal.mapping.GoalMappers;
import app.dorrator.mapping.DorraTorMapper;
import app.dorrator.mapping.OptionsMapper;
import app.dorrator.mapping.PickupAddressMapper;
import app.dorrator.mapping.ProfileStore;
import app.dorrator.mapping.RideBoosterMapper;
import dagger.Lazy;
import app.listeners.CombinedListener;
import location.LocationProvider2;
import app.registration.helper.LockTimerActionHelper;
import loyalty3.LoyaltyProgramSource;
import app.mapper.PaidWaitTimeMapper;
import app.mapper.TaximeterResponseMapper;
import app.network5.PhotoCheckSuggestMapper;
import app.network5.SuggestedZonesMapper;
import app.messages.MessagesRepository;
import activeorder.mapper.ActiveOrderScreenStateMapper;
import app.order8.RobotOnOrderObserverImpl;
import activeorder.domain.ObserveCancelledOrderTimerUseCase;
import activeorder.domain.GetActiveDestinationMarkersUseCase;
import activeorder.domain.GetActiveOrderObservableUseCase;
import activeorder.domain.GetActiveOrderRouteObservableUseCase;
import api.response2.ApiResponseParser;
import partners2.PartnersViewModel;
import partners.source.PartnersDataSource;
import loyalty2.PaymentStore;
import app.permission.PermissionAvailability;
import photocheck.feature.PhotoCheckActionSocketHandler;
import photocheck.mapping.PhotoCheckActionMapper;
import photocheck.model.PhotoCheckAnalyticsHolder;
import photocheck.repository.PhotoCheckActionRepository;
import app.pipeline2.ItemHandler;
import app.pipeline2.ItemsSource;
import location.api.SingleLocationProvider;
import auth.AuthPreferenceUseCase;
import loyalty4.LoyaltyProgramRepository;
import registration.cities.RegistrationCityRepository;
import app.required.AppRequiredDataProvider;
import robot.RobotPolling;
import robotstatus.RobotStatusUpdater;
import app.router.FlowRouter;
import app.activeorder.mapping.RouteChangeChecker;
import ru.zennomex.driver.data.diagnostics.livedatas.AirplaneModeEnabledLiveData;
import ru.zennomex.driver.data.diagnostics.livedatas.LocationServiceEnabledLiveData;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderTaximeterDataSource;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderTaximeterRepository;
import schedulers.SchedulerProvider;
import app.search.OfferRepository;
import driver.session.DriverSessionManager;
import driver.session.ResponseHandler;
import api.ApplicationSettingsSource;
import robot.repository.ChatSource;
import robot.repository.MapRenderer;
import app.notify.UserStorage;
import app.store.SettingsStore;
import app.stories2.AppDependencies;
import suggest.SuggestFormView;
import suggest.SuggestViewModel;
import app.dispatch3.PhotoCheckSuggestAction;
import app.dispatch3.SuggestRepositoryImpl;
import app.notify.support.IdGenerator;
import analytics4.Tracker;
import app.ui.ResourceProvider;
import news.unread.UnreadMessagesCounter;
import app.usecase.BooleanStringQuery;
import app.session.wiring.DriverSessionRepository;
import notify.core.worker.NotifyDispatcher;

import java.util.List;

import javax.inject.Provider;

import com.google.gson.Gson;

// Builds the instance selected by sourceId from the four shared providers.
public final class ComponentFactory implements Factory {
  /**
   * Raw slots: every branch of get() casts each result to the type it needs.
   */
  public final Provider configProvider;

  /**
   * Filled from the fourth constructor argument, whose parameter is named serviceProvider. Every
   * branch of get() uses it for the fourth argument of the object it builds.
   */
  public final Provider trackerProvider;

  /**
   * Filled from the second constructor argument, whose parameter is named trackerProvider. Every
   * branch of get() reads it second.
   */
  public final Provider eventSinkProvider;

  /**
   * Filled from the third constructor argument, whose parameter is named eventSinkProvider. Every
   * branch of get() reads it third, but cases 0 and 3 wrap it instead of calling get() on it.
   */
  public final Provider serviceProvider;

  /**
   * Picks the branch in get(): 0 to 28 each build a named type, and any other value, such as 29 or
   * a negative number, builds the default MessageStatusDelegate.
   */
  public final int sourceId;

  /**
   * Parameter names do not match the fields they fill. The four arguments land in configProvider,
   * eventSinkProvider, serviceProvider and trackerProvider in that order, which is the order get()
   * reads them. For example, new ComponentFactory(a, b, c, d, 9) builds SuggestRepositoryImpl from
   * a.get(), b.get(), c.get() and d.get().
   */
  public ComponentFactory(Provider configProvider,
      Provider trackerProvider, Provider eventSinkProvider, Provider serviceProvider,
                          int index) {
    // Set before the switch so it holds the index whichever branch runs; get() consults only this
    // field.
    this.sourceId = index;
    // Cases 1 to 29 and the default all assign the fields the same way, so the index never changes
    // which provider lands in which field. Index 0 has no case here and runs the default.
    switch (index)
    {
      case 1:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 2:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 3:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 4:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 5:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 6:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 7:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 8:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 9:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 10:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 11:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 12:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 13:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 14:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 15:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 16:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 17:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 18:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 19:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 20:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 21:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 22:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 23:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 24:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 25:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 26:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 27:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 28:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      case 29:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;

      // Reached for index 0 and for any value outside 1 to 29, with the same assignments as the
      // numbered cases.
      default:
        this.configProvider = (Provider) configProvider;
        this.eventSinkProvider = (Provider) trackerProvider;
        this.serviceProvider = (Provider) eventSinkProvider;
        this.trackerProvider = (Provider) serviceProvider;
        break;
    }
  }

  /**
   * Each call constructs a new object with new and asks the providers for their values at that
   * moment, so whether dependencies are shared or fresh is up to those providers. Callers receive
   * Object and must cast it to the type that matches sourceId.
   */
  @Override
  public Object get() {
    switch (sourceId)
    {
      // Case 0 builds AppStateTracker from a NotifyDispatcher and an EventBus resolved now. The
      // third and fourth providers go in as Lazy wrappers from DoubleCheckProvider.lazy, and this
      // branch calls get() on neither of them itself.
      case 0:
        NotifyDispatcher handlerSource = (NotifyDispatcher) configProvider.get();
        EventBus eventBus = (EventBus) eventSinkProvider.get();
        Lazy infoProvider = DoubleCheckProvider.lazy(serviceProvider);
        Lazy analytics = DoubleCheckProvider.lazy(trackerProvider);
        AppStateTracker appStateTracker = new AppStateTracker(handlerSource, eventBus, infoProvider, analytics);
        return appStateTracker;

      // Case 1 builds the app.notify.dispatch NotificationDispatcher. The first provider must
      // yield a Context and the fourth a PreferenceStore.
      case 1:
        Context context = (Context) configProvider.get();
        EventBus eventBus1 = (EventBus) eventSinkProvider.get();
        NotifyDispatcher notifyDispatcher = (NotifyDispatcher) serviceProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) trackerProvider.get();
        NotificationDispatcher notificationDispatcher = new NotificationDispatcher(context, eventBus1, notifyDispatcher, preferenceStore);
        return notificationDispatcher;

      // Case 2 builds the app.notify4 NotificationDispatcher, written fully qualified because case
      // 1 uses the same simple name. The EventBus is held in a variable named settings, and the
      // fourth provider's raw List is passed on without any element type.
      case 2:
        Context context1 = (Context) configProvider.get();
        UserStorage storage = (UserStorage) eventSinkProvider.get();
        EventBus settings = (EventBus) serviceProvider.get();
        List handlers = (List) trackerProvider.get();
        app.notify4.NotificationDispatcher pushMessageDispatcher = new app.notify4.NotificationDispatcher(context1, storage, settings, handlers);
        return pushMessageDispatcher;

      // Case 3 passes the third provider to fj.c_2.a and hands the dagger.Lazy it returns to
      // DriverSessionRepository, so this branch never calls get() on serviceProvider. The other
      // three providers are resolved now.
      case 3:
        DriverSessionManager driverSessionManager = (DriverSessionManager) configProvider.get();
        SchedulerProvider schedulerProvider = (SchedulerProvider) eventSinkProvider.get();
        dagger.Lazy apiAuthServiceLazy = fj.c_2.a(serviceProvider);
        ResponseHandler responseManager = (ResponseHandler) trackerProvider.get();
        DriverSessionRepository driverSessionRepository = new DriverSessionRepository(driverSessionManager, schedulerProvider, apiAuthServiceLazy, responseManager);
        return driverSessionRepository;

      // Case 4 builds NetworkConfigSource from a DalroMexProvider, a ConfigProvider, an
      // ApplicationSettingsSource and an EventSink, read in provider order. The local
      // configProvider1 is distinct from the configProvider field.
      case 4:
        DalroMexProvider dalroMexProvider = (DalroMexProvider) configProvider.get();
        ConfigProvider configProvider1 = (ConfigProvider) eventSinkProvider.get();
        ApplicationSettingsSource applicationSettingsSource = (ApplicationSettingsSource) serviceProvider.get();
        EventSink eventSink = (EventSink) trackerProvider.get();
        NetworkConfigSource networkConfigSource = new NetworkConfigSource(dalroMexProvider, configProvider1, applicationSettingsSource, eventSink);
        return networkConfigSource;

      // Case 5 builds V2ErrorParser. The second provider must yield a Gson and the third android
      // Resources.
      case 5:
        ActiveScreenHashCodeUseCase activeScreenHashCodeUseCase = (ActiveScreenHashCodeUseCase) configProvider.get();
        Gson gson = (Gson) eventSinkProvider.get();
        Resources resources = (Resources) serviceProvider.get();
        FormatUnixTimestampUseCase formatUnixTimestampUseCase = (FormatUnixTimestampUseCase) trackerProvider.get();
        V2ErrorParser v2ErrorParser = new V2ErrorParser(activeScreenHashCodeUseCase, gson, resources, formatUnixTimestampUseCase);
        return v2ErrorParser;

      // Case 6 combines four LiveData sources into one WarningsLiveData: airplane mode, location
      // service, mock location and network, in that order. Each provider must yield the matching
      // LiveData subclass.
      case 6:
        AirplaneModeEnabledLiveData airplaneModeEnabledLiveData = (AirplaneModeEnabledLiveData) configProvider.get();
        LocationServiceEnabledLiveData locationServiceEnabledLiveData = (LocationServiceEnabledLiveData) eventSinkProvider.get();
        MockLocationDetectedLiveData mockLocationDetectedLiveData = (MockLocationDetectedLiveData) serviceProvider.get();
        NetworkEnabledLiveData networkEnabledLiveData = (NetworkEnabledLiveData) trackerProvider.get();
        WarningsLiveData warningsLiveData = new WarningsLiveData(airplaneModeEnabledLiveData, locationServiceEnabledLiveData, mockLocationDetectedLiveData, networkEnabledLiveData);
        return warningsLiveData;

      // Case 7 hands the first provider itself, not a value from it, to UnreadMessagesCounter, so
      // the counter decides when to ask it for a NotifyDispatcher.
      case 7:
        // The raw field is viewed as Provider<NotifyDispatcher> only locally. Nothing here checks
        // what it yields, and it is cast back to raw when passed on.
        Provider<NotifyDispatcher> provider = this.configProvider;
        AuthDataSource authDataSource = (AuthDataSource) eventSinkProvider.get();
        ApiResponseParser apiResponseParser = (ApiResponseParser) serviceProvider.get();
        SchedulerProvider schedulerProvider1 = (SchedulerProvider) trackerProvider.get();
        UnreadMessagesCounter unreadMessagesCounter = new UnreadMessagesCounter((Provider) provider, authDataSource, apiResponseParser, schedulerProvider1);
        return unreadMessagesCounter;

      // Case 8 builds PhotoCheckSuggestAction. The first provider yields a Gson here, which shows
      // that the field names do not describe what a given index expects.
      case 8:
        Gson gson1 = (Gson) configProvider.get();
        PhotoCheckSuggestMapper photoCheckSuggestMapper = (PhotoCheckSuggestMapper) eventSinkProvider.get();
        SuggestViewModel suggestViewModel = (SuggestViewModel) serviceProvider.get();
        SchedulerProvider schedulerProvider2 = (SchedulerProvider) trackerProvider.get();
        PhotoCheckSuggestAction photoCheckSuggestAction = new PhotoCheckSuggestAction(gson1, photoCheckSuggestMapper, suggestViewModel, schedulerProvider2);
        return photoCheckSuggestAction;

      // Case 9 builds SuggestRepositoryImpl. The SurgeZonesApi is held in a variable named
      // routeLogger and goes in as the second argument, after the SuggestFormView.
      case 9:
        SuggestFormView suggestFormView = (SuggestFormView) configProvider.get();
        SurgeZonesApi routeLogger = (SurgeZonesApi) eventSinkProvider.get();
        SuggestedZonesMapper suggestedZonesMapper = (SuggestedZonesMapper) serviceProvider.get();
        SocketMessageApi socketMessageApi = (SocketMessageApi) trackerProvider.get();
        SuggestRepositoryImpl suggestRepository = new SuggestRepositoryImpl(suggestFormView, routeLogger, suggestedZonesMapper, socketMessageApi);
        return suggestRepository;

      // Case 10 builds RobotOnOrderObserverImpl and takes a Tracker from the fourth provider.
      case 10:
        ItemsSource itemsSource = (ItemsSource) configProvider.get();
        FlagStore flagStore = (FlagStore) eventSinkProvider.get();
        FeatureFlags featureFlags = (FeatureFlags) serviceProvider.get();
        Tracker tracker = (Tracker) trackerProvider.get();
        RobotOnOrderObserverImpl robotOnOrderObserver = new RobotOnOrderObserverImpl(itemsSource, flagStore, featureFlags, tracker);
        return robotOnOrderObserver;

      // Case 11 builds AppDependencies. The ShowStoriesUseCase from the fourth provider is held in
      // a variable named fileCache.
      case 11:
        Context context2 = (Context) configProvider.get();
        FeatureFlags featureFlags1 = (FeatureFlags) eventSinkProvider.get();
        ResourceProvider resourceProvider = (ResourceProvider) serviceProvider.get();
        ShowStoriesUseCase fileCache = (ShowStoriesUseCase) trackerProvider.get();
        AppDependencies appDependencies = new AppDependencies(context2, featureFlags1, resourceProvider, fileCache);
        return appDependencies;

      // Case 12 builds OfferRepository. The first provider yields the nested type
      // OfferRepository.LocationRequest, and the Gson from the third provider is held as
      // offerStore. Both are passed on with a GeoTracker and a SchedulerProvider.
      case 12:
        OfferRepository.LocationRequest offerSource = (OfferRepository.LocationRequest) configProvider.get();
        GeoTracker geoTracker = (GeoTracker) eventSinkProvider.get();
        Gson offerStore = (Gson) serviceProvider.get();
        SchedulerProvider schedulerProvider3 = (SchedulerProvider) trackerProvider.get();
        OfferRepository offerRepository = new OfferRepository(offerSource, geoTracker, offerStore, schedulerProvider3);
        return offerRepository;

      // Case 13 builds LoyaltyProgramRepository from a LoyaltyProgramSource, an EarningsApi, a
      // PaymentStore and GoalMappers, in provider order.
      case 13:
        LoyaltyProgramSource loyaltyProgramSource = (LoyaltyProgramSource) configProvider.get();
        EarningsApi earningsApi = (EarningsApi) eventSinkProvider.get();
        PaymentStore paymentStore = (PaymentStore) serviceProvider.get();
        GoalMappers goalMappers = (GoalMappers) trackerProvider.get();
        LoyaltyProgramRepository loyaltyProgramRepository = new LoyaltyProgramRepository(loyaltyProgramSource, earningsApi, paymentStore, goalMappers);
        return loyaltyProgramRepository;

      // Case 14 builds RobotStatusUpdater. Here the SchedulerProvider comes third and a
      // MapRenderer fourth, unlike cases 7, 8 and 12, which take the scheduler last.
      case 14:
        TokenStatusRepository tokenStatusRepository = (TokenStatusRepository) configProvider.get();
        ResponseHandler responseHandler = (ResponseHandler) eventSinkProvider.get();
        SchedulerProvider schedulerProvider4 = (SchedulerProvider) serviceProvider.get();
        MapRenderer mapRenderer = (MapRenderer) trackerProvider.get();
        RobotStatusUpdater robotStatusUpdater = new RobotStatusUpdater(tokenStatusRepository, responseHandler, schedulerProvider4, mapRenderer);
        return robotStatusUpdater;

      // Case 15 builds RobotPolling from a ChatSource, an ItemHandler and a Tracker, plus a
      // SchedulerProvider from the last provider.
      case 15:
        ChatSource chatSource = (ChatSource) configProvider.get();
        ItemHandler itemHandler = (ItemHandler) eventSinkProvider.get();
        Tracker tracker1 = (Tracker) serviceProvider.get();
        SchedulerProvider schedulerProvider5 = (SchedulerProvider) trackerProvider.get();
        RobotPolling robotPolling = new RobotPolling(chatSource, itemHandler, tracker1, schedulerProvider5);
        return robotPolling;

      // Case 16 builds OrderTaximeterRepository. The second provider must yield LocationProvider2,
      // and the last two the paid-wait-time and taximeter response mappers.
      case 16:
        OrderTaximeterDataSource orderTaximeterDataSource = (OrderTaximeterDataSource) configProvider.get();
        LocationProvider2 locationProvider = (LocationProvider2) eventSinkProvider.get();
        PaidWaitTimeMapper paidWaitTimeMapper = (PaidWaitTimeMapper) serviceProvider.get();
        TaximeterResponseMapper taximeterResponseMapper = (TaximeterResponseMapper) trackerProvider.get();
        OrderTaximeterRepository orderTaximeterRepository = new OrderTaximeterRepository(orderTaximeterDataSource, locationProvider, paidWaitTimeMapper, taximeterResponseMapper);
        return orderTaximeterRepository;

      // Case 17 builds ActiveOrderScreenStateProvider. The ActiveOrderScreenStateMapper from the
      // fourth provider is held in a variable named analyticsStore.
      case 17:
        SettingsStore settingsStore = (SettingsStore) configProvider.get();
        GetActiveOrderObservableUseCase getActiveOrderObservableUseCase = (GetActiveOrderObservableUseCase) eventSinkProvider.get();
        CombinedListener combinedListener = (CombinedListener) serviceProvider.get();
        ActiveOrderScreenStateMapper analyticsStore = (ActiveOrderScreenStateMapper) trackerProvider.get();
        ActiveOrderScreenStateProvider activeOrderScreenStateProvider = new ActiveOrderScreenStateProvider(settingsStore, getActiveOrderObservableUseCase, combinedListener, analyticsStore);
        return activeOrderScreenStateProvider;

      // Case 18 builds GetActiveOrderRouteDestinationsUseCaseImpl. Here
      // GetActiveOrderObservableUseCase comes from the first provider, while cases 17, 19 and 21
      // take it from the second.
      case 18:
        GetActiveOrderObservableUseCase getActiveOrderObservableUseCase1 = (GetActiveOrderObservableUseCase) configProvider.get();
        GetActiveDestinationMarkersUseCase getActiveDestinationMarkersUseCase = (GetActiveDestinationMarkersUseCase) eventSinkProvider.get();
        GetActiveOrderRouteObservableUseCase getActiveOrderRouteObservableUseCase = (GetActiveOrderRouteObservableUseCase) serviceProvider.get();
        SingleLocationProvider singleLocationProvider = (SingleLocationProvider) trackerProvider.get();
        GetActiveOrderRouteDestinationsUseCaseImpl getActiveOrderRouteDestinationsUseCaseImpl = new GetActiveOrderRouteDestinationsUseCaseImpl(getActiveOrderObservableUseCase1, getActiveDestinationMarkersUseCase, getActiveOrderRouteObservableUseCase, singleLocationProvider);
        return getActiveOrderRouteDestinationsUseCaseImpl;

      // Case 19 builds CancelOrderAvailabilityUseCase. The ObserveCancelledOrderTimerUseCase from
      // the first provider is held as eventSource and passed on with the active order use case, an
      // ExecuteApi and a Tracker.
      case 19:
        ObserveCancelledOrderTimerUseCase eventSource = (ObserveCancelledOrderTimerUseCase) configProvider.get();
        GetActiveOrderObservableUseCase getActiveOrderObservableUseCase2 = (GetActiveOrderObservableUseCase) eventSinkProvider.get();
        ExecuteApi executeApi = (ExecuteApi) serviceProvider.get();
        Tracker tracker2 = (Tracker) trackerProvider.get();
        CancelOrderAvailabilityUseCase cancelOrderAvailabilityUseCase = new CancelOrderAvailabilityUseCase(eventSource, getActiveOrderObservableUseCase2, executeApi, tracker2);
        return cancelOrderAvailabilityUseCase;

      // Tracker comes from eventSinkProvider in this case, and app.cache2.EventSink from
      // serviceProvider.
      case 20:
        PermissionAvailability permissionAvailability = (PermissionAvailability) configProvider.get();
        Tracker tracker3 = (Tracker) eventSinkProvider.get();
        app.cache2.EventSink eventSink1 = (app.cache2.EventSink) serviceProvider.get();
        BooleanStringQuery booleanStringQuery = (BooleanStringQuery) trackerProvider.get();
        ChangeOrderStatusButtonVisibility changeOrderStatusButtonVisibility = new ChangeOrderStatusButtonVisibility(permissionAvailability, tracker3, eventSink1, booleanStringQuery);
        return changeOrderStatusButtonVisibility;

      // Case 21 builds ChangeOrderStatusModelFromOrderDetails. PermissionAvailability comes from
      // the third provider here but from the first in case 20, so the two indexes need their
      // providers in different positions.
      case 21:
        RouteChangeChecker routeChangeChecker = (RouteChangeChecker) configProvider.get();
        GetActiveOrderObservableUseCase getActiveOrderObservableUseCase3 = (GetActiveOrderObservableUseCase) eventSinkProvider.get();
        PermissionAvailability permissionAvailability1 = (PermissionAvailability) serviceProvider.get();
        Tracker tracker4 = (Tracker) trackerProvider.get();
        ChangeOrderStatusModelFromOrderDetails changeOrderStatusModel = new ChangeOrderStatusModelFromOrderDetails(routeChangeChecker, getActiveOrderObservableUseCase3, permissionAvailability1, tracker4);
        return changeOrderStatusModel;

      // Case 22 builds AuthPreferenceViewModel with the SchedulerProvider first, followed by the
      // use case, the required-data provider and FeatureFlags.
      case 22:
        SchedulerProvider schedulerProvider6 = (SchedulerProvider) configProvider.get();
        AuthPreferenceUseCase authPreferenceUseCase = (AuthPreferenceUseCase) eventSinkProvider.get();
        AppRequiredDataProvider appRequiredDataProvider = (AppRequiredDataProvider) serviceProvider.get();
        FeatureFlags featureFlags2 = (FeatureFlags) trackerProvider.get();
        AuthPreferenceViewModel authPreferenceViewModel = new AuthPreferenceViewModel(schedulerProvider6, authPreferenceUseCase, appRequiredDataProvider, featureFlags2);
        return authPreferenceViewModel;

      // Case 23 builds DorraTorMapper from three mappers and a ProfileStore, with the store in the
      // third position.
      case 23:
        PickupAddressMapper pickupAddressMapper = (PickupAddressMapper) configProvider.get();
        OptionsMapper optionsMapper = (OptionsMapper) eventSinkProvider.get();
        ProfileStore profileStore = (ProfileStore) serviceProvider.get();
        RideBoosterMapper rideBoosterMapper = (RideBoosterMapper) trackerProvider.get();
        DorraTorMapper dorraTorMapper = new DorraTorMapper(pickupAddressMapper, optionsMapper, profileStore, rideBoosterMapper);
        return dorraTorMapper;

      // Case 24 builds PartnersViewModel. The fourth provider must yield a
      // PhotoCheckAnalyticsHolder.
      case 24:
        SchedulerProvider schedulerProvider7 = (SchedulerProvider) configProvider.get();
        PartnersDataSource partnersDataSource = (PartnersDataSource) eventSinkProvider.get();
        AccountRepository accountRepository = (AccountRepository) serviceProvider.get();
        PhotoCheckAnalyticsHolder photoCheckAnalyticsHolder = (PhotoCheckAnalyticsHolder) trackerProvider.get();
        PartnersViewModel partnersViewModel = new PartnersViewModel(schedulerProvider7, partnersDataSource, accountRepository, photoCheckAnalyticsHolder);
        return partnersViewModel;

      // Case 25 builds PhotoCheckActionSocketHandler from a Gson, its mapper, its repository and a
      // SchedulerProvider. It shares the Gson-first, scheduler-last layout of case 8.
      case 25:
        Gson gson2 = (Gson) configProvider.get();
        PhotoCheckActionMapper photoCheckActionMapper = (PhotoCheckActionMapper) eventSinkProvider.get();
        PhotoCheckActionRepository photoCheckActionRepository = (PhotoCheckActionRepository) serviceProvider.get();
        SchedulerProvider schedulerProvider8 = (SchedulerProvider) trackerProvider.get();
        PhotoCheckActionSocketHandler photoCheckActionSocketHandler = new PhotoCheckActionSocketHandler(gson2, photoCheckActionMapper, photoCheckActionRepository, schedulerProvider8);
        return photoCheckActionSocketHandler;

      // Case 26 builds RegistrationCityRepository from the registration and cities APIs, a
      // CityGroupMapper and a SchedulerProvider.
      case 26:
        RegistrationApi registrationApi = (RegistrationApi) configProvider.get();
        CitiesApi citiesApi = (CitiesApi) eventSinkProvider.get();
        CityGroupMapper cityGroupMapper = (CityGroupMapper) serviceProvider.get();
        SchedulerProvider schedulerProvider9 = (SchedulerProvider) trackerProvider.get();
        RegistrationCityRepository registrationCityRepository = new RegistrationCityRepository(registrationApi, citiesApi, cityGroupMapper, schedulerProvider9);
        return registrationCityRepository;

      // Case 27 builds CarActionDelegate. The FlowRouter comes first here, while the default
      // branch takes it third.
      case 27:
        FlowRouter flowRouter = (FlowRouter) configProvider.get();
        ChatFileSender chatFileSender = (ChatFileSender) eventSinkProvider.get();
        ChatCloseAction chatCloseAction = (ChatCloseAction) serviceProvider.get();
        SchedulerProvider schedulerProvider10 = (SchedulerProvider) trackerProvider.get();
        CarActionDelegate carActionDelegate = new CarActionDelegate(flowRouter, chatFileSender, chatCloseAction, schedulerProvider10);
        return carActionDelegate;

      // Case 28 builds TaxAppRegistrationDelegate. It opens like the default branch with a
      // MessagesRepository and then a SchedulerProvider, but takes ActionHandler third and
      // LockTimerActionHelper fourth.
      case 28:
        MessagesRepository messagesRepository = (MessagesRepository) configProvider.get();
        SchedulerProvider schedulerProvider11 = (SchedulerProvider) eventSinkProvider.get();
        ActionHandler actionHandler = (ActionHandler) serviceProvider.get();
        LockTimerActionHelper lockTimerActionHelper = (LockTimerActionHelper) trackerProvider.get();
        TaxAppRegistrationDelegate taxAppRegistrationDelegate = new TaxAppRegistrationDelegate(messagesRepository, schedulerProvider11, actionHandler, lockTimerActionHelper);
        return taxAppRegistrationDelegate;

      // Every sourceId not matched above, including 29 and negative values, lands here and builds
      // MessageStatusDelegate. An out-of-range index therefore yields this type rather than an
      // error, unless the providers hold other types, in which case the casts throw
      // ClassCastException.
      default:
        MessagesRepository messagesRepository1 = (MessagesRepository) configProvider.get();
        SchedulerProvider schedulerProvider12 = (SchedulerProvider) eventSinkProvider.get();
        FlowRouter flowRouter1 = (FlowRouter) serviceProvider.get();
        ActionHandler actionHandler1 = (ActionHandler) trackerProvider.get();
        MessageStatusDelegate messageStatusDelegate = new MessageStatusDelegate(messagesRepository1, schedulerProvider12, flowRouter1, actionHandler1);
        return messageStatusDelegate;

    }

  }

}
