/*
 * Dagger-style factory that builds one of three objects, depending on switchId: a
 * SettingsViewModel for 0, a DriverSessionManager for 1, and a DriverOrderChangesCoordinator for
 * any other value. Each kind uses the same twenty provider slots, but the same slot carries a
 * different dependency for each kind. get casts what a slot returns to the type that the chosen
 * branch needs. Every call to get reads the providers again and constructs a new object. Whether
 * dependencies are shared between those objects depends on how the providers themselves are
 * scoped.
 */
package app.settings4;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import account.AccountRepository;
import app.actions3.CompletableAction;
import analytics4.Tracker;
import app.api.driver.DriverApi;
import app.settings.AppSettings;
import balance.BalanceProblemsHelper;
import app.blocking4.BlockingFlagSource;
import app.shared.command.TextExecutor;
import driver.contracts.BooleanProvider;
import driver.contracts.ChangeRequestFactory;
import driver.contracts.StringPredicate;
import app.factory2.DriverSettings;
import app.factory2.GeneralSettings;
import app.driverstatus.DriverStatusMapper;
import app.features4.FeatureFlags;
import app.data.FlagWriter;
import dagger.internal.Factory;
import app.issues.LogoutDependencies;
import app.mapping.ResultMapper;
import app.navigationdata.NavigationDataSource;
import navigator.NavigatorStore;
import app.events.DriverNotifier;
import app.offers.feed.OfferStatusFeed;
import app.orderchanges.DriverOrderChangesCoordinator;
import app.order.flow.ItemConsumer;
import app.order.flow.StateConsumer;
import app.pipeline2.Converter;
import app.pipeline2.ItemHandler;
import app.pipeline2.ItemsSource;
import usecase.OrderUseCase;
import orders.events.PushConfirmer;
import app.repository.RepositoryHolder;
import app.restart.AppRestartChecker;
import app.restart.AppRestartListener;
import riderchat.RideCache;
import schedulers.SchedulerProvider;
import driver.session.DriverSessionManager;
import driver.session.ResponseHandler;
import app.setting.IntSetting;
import app.setting.ObjectSetting;
import navigation.YandexNavigationAppsManagerProxy;
import permissions.IsOverlayPermissionGrantedUseCase;
import proxy.AudioManagerProxy;
import proxy.ResponseManagerProxy;
import app.store.ListStore;
import app.analytics5.EventSink;
import trips.TripSource;
import app.state.UiStateStore;
import app.di.factories.UnreadCounterProvider;
import app.common.ValueSetter;

public final class ServiceProvider implements Factory {
   /**
    * The generic types on these fields fit only the switchId 0 wiring. The other branches cast
    * each provider's result through Object to a different type, so the field names and type
    * arguments do not describe what those branches receive. A provider that returns the wrong type
    * fails with ClassCastException inside get.
    */
   public final Provider<ObjectSetting> configProvider;
   public final Provider<NavigatorStore> clientProvider;
   public final Provider<Tracker> storageProvider;
   public final Provider<Converter> repositoryProvider;
   public final Provider<ResponseManagerProxy> contextProvider;
   public final Provider<SchedulerProvider> apiProvider;
   public final Provider<ItemsSource> gsonProvider;
   public final Provider<AppSettings> analyticsProvider;
   public final Provider<FeatureFlags> tariffProvider;
   public final Provider<CompletableAction> orderProvider;
   public final Provider<ChangeRequestFactory> profileProvider;
   public final Provider<EventSink> driverProvider;
   public final Provider<YandexNavigationAppsManagerProxy> mapProvider;
   public final Provider<TextExecutor> locationProvider;
   public final Provider<AudioManagerProxy> authProvider;
   public final Provider<LogoutDependencies> featureProvider;
   public final Provider<BooleanProvider> cacheProvider;
   public final Provider<StringPredicate> featureFlagProvider;
   public final Provider<Boolean> enabledProvider;
   public final Provider<IntSetting> userProvider;
   // 0 builds the settings view model, 1 the driver session manager, anything else the order changes coordinator
   public final int switchId;

   /**
    * The providers arrive as raw types, so the generated code that creates this factory can pass
    * any provider into any slot. The order of the arguments has to match the slot order expected
    * by the get branch that switchId selects.
    */
   public ServiceProvider(
      Provider configProvider,
      Provider clientProvider,
      Provider storageProvider,
      Provider repositoryProvider,
      Provider contextProvider,
      Provider apiProvider,
      Provider gsonProvider,
      Provider analyticsProvider,
      Provider tariffProvider,
      Provider orderProvider,
      Provider profileProvider,
      Provider driverProvider,
      Provider mapProvider,
      Provider locationProvider,
      Provider authProvider,
      Provider featureProvider,
      Provider cacheProvider,
      Provider featureFlagProvider,
      Provider enabledProvider,
      Provider userProvider,
      int switchId
   ) {
      // switchId is stored first and is read only by get. The constructor's branches decide
      // nothing beyond which copy of the field assignments runs.
      this.switchId = switchId;
      // Each of the three branches assigns all twenty providers to the same fields in the same
      // order, so every final field is set whatever switchId is. The split between 1, 2 and the
      // rest has no effect on the stored state.
      if (switchId != 1) {
         if (switchId != 2) {
            this.configProvider = configProvider;
            this.clientProvider = clientProvider;
            this.storageProvider = storageProvider;
            this.repositoryProvider = repositoryProvider;
            this.contextProvider = contextProvider;
            this.apiProvider = apiProvider;
            this.gsonProvider = gsonProvider;
            this.analyticsProvider = analyticsProvider;
            this.tariffProvider = tariffProvider;
            this.orderProvider = orderProvider;
            this.profileProvider = profileProvider;
            this.driverProvider = driverProvider;
            this.mapProvider = mapProvider;
            this.locationProvider = locationProvider;
            this.authProvider = authProvider;
            this.featureProvider = featureProvider;
            this.cacheProvider = cacheProvider;
            this.featureFlagProvider = featureFlagProvider;
            this.enabledProvider = enabledProvider;
            this.userProvider = userProvider;
         } else {
            this.configProvider = configProvider;
            this.clientProvider = clientProvider;
            this.storageProvider = storageProvider;
            this.repositoryProvider = repositoryProvider;
            this.contextProvider = contextProvider;
            this.apiProvider = apiProvider;
            this.gsonProvider = gsonProvider;
            this.analyticsProvider = analyticsProvider;
            this.tariffProvider = tariffProvider;
            this.orderProvider = orderProvider;
            this.profileProvider = profileProvider;
            this.driverProvider = driverProvider;
            this.mapProvider = mapProvider;
            this.locationProvider = locationProvider;
            this.authProvider = authProvider;
            this.featureProvider = featureProvider;
            this.cacheProvider = cacheProvider;
            this.featureFlagProvider = featureFlagProvider;
            this.enabledProvider = enabledProvider;
            this.userProvider = userProvider;
         }
      } else {
         this.configProvider = configProvider;
         this.clientProvider = clientProvider;
         this.storageProvider = storageProvider;
         this.repositoryProvider = repositoryProvider;
         this.contextProvider = contextProvider;
         this.apiProvider = apiProvider;
         this.gsonProvider = gsonProvider;
         this.analyticsProvider = analyticsProvider;
         this.tariffProvider = tariffProvider;
         this.orderProvider = orderProvider;
         this.profileProvider = profileProvider;
         this.driverProvider = driverProvider;
         this.mapProvider = mapProvider;
         this.locationProvider = locationProvider;
         this.authProvider = authProvider;
         this.featureProvider = featureProvider;
         this.cacheProvider = cacheProvider;
         this.featureFlagProvider = featureFlagProvider;
         this.enabledProvider = enabledProvider;
         this.userProvider = userProvider;
      }
   }

   /**
    * Builds the selected object. get does not cache its result, so each call yields a new
    * instance; any single-instance behaviour has to come from whoever wraps this factory.
    */
   @Override
   public Object get() {
      Object result;
      switch (this.switchId) {
         case 0: {
            // For the view model, the providers are read in field order and their values are
            // passed to the SettingsViewModel constructor in that same order, so slot position and
            // argument position correspond one to one.
            ObjectSetting objectSetting = this.configProvider.get();
            NavigatorStore navigatorStore = this.clientProvider.get();
            Tracker tracker = this.storageProvider.get();
            Converter converter = this.repositoryProvider.get();
            ResponseManagerProxy settingsRepository = this.contextProvider.get();
            SchedulerProvider schedulerProvider = this.apiProvider.get();
            ItemsSource itemsSource = this.gsonProvider.get();
            AppSettings appSettings = this.analyticsProvider.get();
            FeatureFlags featureFlags = this.tariffProvider.get();
            CompletableAction completableAction = this.orderProvider.get();
            ChangeRequestFactory changeRequestFactory = this.profileProvider.get();
            EventSink eventSink = this.driverProvider.get();
            YandexNavigationAppsManagerProxy settingsEventSource = this.mapProvider.get();
            TextExecutor textExecutor = this.locationProvider.get();
            AudioManagerProxy settingsFeatureSource = this.authProvider.get();
            LogoutDependencies logoutDependencies = this.featureProvider.get();
            // This slot's field is typed as BooleanProvider, but the value is cast to
            // IsOverlayPermissionGrantedUseCase; the provider bound here has to supply that type.
            IsOverlayPermissionGrantedUseCase booleanProvider = (IsOverlayPermissionGrantedUseCase)(Object)this.cacheProvider.get();
            StringPredicate stringPredicate = this.featureFlagProvider.get();
            // The Boolean is unboxed at this point, so a provider that yields null throws
            // NullPointerException before the view model is built.
            boolean enabled = this.enabledProvider.get().booleanValue();
            IntSetting intSetting = this.userProvider.get();
            result = new SettingsViewModel(objectSetting, navigatorStore, tracker, converter, settingsRepository, schedulerProvider, itemsSource, appSettings, featureFlags, completableAction, changeRequestFactory, eventSink, settingsEventSource, textExecutor, settingsFeatureSource, logoutDependencies, booleanProvider, stringPredicate, enabled, intSetting);
            break;
         }
         case 1: {
            // The session manager receives configProvider wrapped in a dagger.Lazy rather than a
            // value read from it. This is the only slot in this branch that is not read directly
            // with get.
            dagger.Lazy lazyConfig = fj.c_2.a(this.configProvider);
            // In this branch the fetch order and the constructor's argument order differ:
            // repositoryHolder, uiStateStore, flagWriter and obneVoSource are read in that order,
            // but they are passed as obneVoSource, uiStateStore, flagWriter, repositoryHolder.
            // Values are matched to arguments by variable, so reordering slots requires changing
            // both places.
            SchedulerProvider schedulerProvider = (SchedulerProvider)(Object)this.clientProvider.get();
            Tracker tracker = this.storageProvider.get();
            DriverSettings driverSettings = (DriverSettings)(Object)this.repositoryProvider.get();
            Context context = (Context)(Object)this.contextProvider.get();
            ItemConsumer itemConsumer = (ItemConsumer)(Object)this.apiProvider.get();
            Gson gson = (Gson)(Object)this.gsonProvider.get();
            ValueSetter valueSetter = (ValueSetter)(Object)this.analyticsProvider.get();
            StateConsumer stateConsumer = (StateConsumer)(Object)this.tariffProvider.get();
            ItemHandler itemHandler = (ItemHandler)(Object)this.orderProvider.get();
            RepositoryHolder repositoryHolder = (RepositoryHolder)(Object)this.profileProvider.get();
            UiStateStore uiStateStore = (UiStateStore)(Object)this.driverProvider.get();
            FlagWriter flagWriter = (FlagWriter)(Object)this.mapProvider.get();
            BalanceProblemsHelper obneVoSource = (BalanceProblemsHelper)(Object)this.locationProvider.get();
            AppSettings appSettings = (AppSettings)(Object)this.authProvider.get();
            BlockingFlagSource blockingFlagSource = (BlockingFlagSource)(Object)this.featureProvider.get();
            DriverApi driverApi = (DriverApi)(Object)this.cacheProvider.get();
            GeneralSettings generalSettings = (GeneralSettings)(Object)this.featureFlagProvider.get();
            AccountRepository accountRepository = (AccountRepository)(Object)this.enabledProvider.get();
            // Nineteen dependencies go through the constructor; the twentieth slot, userProvider,
            // is assigned after construction.
            DriverSessionManager session = new DriverSessionManager(lazyConfig, schedulerProvider, tracker, driverSettings, context, itemConsumer, gson, valueSetter, stateConsumer, itemHandler, obneVoSource, uiStateStore, flagWriter, repositoryHolder, appSettings, blockingFlagSource, driverApi, generalSettings, accountRepository);
            // responseManager is set only after the constructor has returned, so code that runs
            // inside the DriverSessionManager constructor cannot yet see this handler.
            session.responseManager = (ResponseHandler)(Object)this.userProvider.get();
            result = session;
            break;
         }
         default: {
            // Every switchId other than 0 and 1, including 2, reaches this branch. It reads all
            // twenty slots in field order and passes their values to the coordinator in that same
            // order.
            Context context = (Context)(Object)this.configProvider.get();
            DriverNotifier notifier = (DriverNotifier)(Object)this.clientProvider.get();
            DriverSettings driverSettings = (DriverSettings)(Object)this.storageProvider.get();
            Tracker tracker = (Tracker)(Object)this.repositoryProvider.get();
            DriverSessionManager driverSessionManager = (DriverSessionManager)(Object)this.contextProvider.get();
            FeatureFlags featureFlags = (FeatureFlags)(Object)this.apiProvider.get();
            AppRestartChecker appRestartChecker = (AppRestartChecker)(Object)this.gsonProvider.get();
            OrderUseCase playerController = (OrderUseCase)(Object)this.analyticsProvider.get();
            RideCache rideCache = (RideCache)(Object)this.tariffProvider.get();
            AppRestartListener appRestartListener = (AppRestartListener)(Object)this.orderProvider.get();
            UnreadCounterProvider unreadCounterProvider = (UnreadCounterProvider)(Object)this.profileProvider.get();
            Gson gson = (Gson)(Object)this.driverProvider.get();
            DriverStatusMapper driverStatusMapper = (DriverStatusMapper)(Object)this.mapProvider.get();
            ResultMapper resultMapper = (ResultMapper)(Object)this.locationProvider.get();
            NavigationDataSource navigationDataSource = (NavigationDataSource)(Object)this.authProvider.get();
            ListStore listStore = (ListStore)(Object)this.featureProvider.get();
            OfferStatusFeed offerStatusFeed = (OfferStatusFeed)(Object)this.cacheProvider.get();
            TripSource tripSource = (TripSource)(Object)this.featureFlagProvider.get();
            SchedulerProvider schedulersProvider = (SchedulerProvider)(Object)this.enabledProvider.get();
            PushConfirmer pushConfirmer = (PushConfirmer)(Object)this.userProvider.get();
            // The coordinator receives its DriverSessionManager from contextProvider. In this slot
            // the wiring can supply an instance built by a factory of this class with switchId 1.
            result = new DriverOrderChangesCoordinator(context, notifier, driverSettings, tracker, driverSessionManager, featureFlags, appRestartChecker, playerController, rideCache, appRestartListener, unreadCounterProvider, gson, driverStatusMapper, resultMapper, navigationDataSource, listStore, offerStatusFeed, tripSource, schedulersProvider, pushConfirmer);
         }
      }

      // Both paths return a freshly constructed object. There is no null path, because every
      // branch assigns result before reaching this point.
      return result;
   }
}
