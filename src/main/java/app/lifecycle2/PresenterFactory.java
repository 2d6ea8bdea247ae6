/*
 * Builds one of three objects from the same 21 injected providers, positionally. Case 0 gives an
 * ActivityLifecycleTracker, case 1 a DashboardViewModel, and any other classId a GpsPackPresenter.
 * Each provider field is named after the type it yields for case 0. In the other cases the same
 * field yields a different type in the same position, and get() casts each value to what the
 * chosen constructor needs. The Dagger wiring that creates a factory must therefore order its
 * providers to match the case it passes in classId. Every get() call creates a new object with
 * new.
 */
package app.lifecycle2;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import analytics4.Tracker;
import api.contract.StatusApi;
import app.RobotStatusManager;
import app.dalromex.FeatureDalroMexProvider;
import account.AccountRepository;
import app.actions3.EventSource;
import app.availability.Availability;
import app.dashboard.di2.MotivationEvents;
import app.dashboard.heatmap.PageRangeMapper;
import app.di.serialization.StartNavigator;
import app.driver.GpsPackPresenter;
import app.driver.gateway.RemoteRepository;
import app.events.DriverNotifier;
import app.factory2.DriverSettings;
import app.factory2.GeneralSettings;
import app.features4.FeatureFlags;
import app.flags4.BooleanFlagSource;
import app.flags4.IntegerSource;
import app.flash.factory.AppUpdateCheck;
import app.history.api.OrderDateApi;
import app.history.api.OrderDetailsDateApi;
import app.history.api.OrderHistorySource;
import app.history.api.OrderSummaryDateApi;
import app.stories4.FragmentInsetsListener;
import app.location3.LocationTracker;
import app.model.OrderModel;
import app.navigationdata.NavigationDataSource;
import usecase.StoryStreamUseCase;
import activeorder.domain.NotifyOrderChangesUseCase;
import app.robotstatus.StatusSource;
import app.pipeline2.ItemHandler;
import app.pipeline2.ItemsSource;
import app.restart.AppRestartDataSource;
import app.result.ValueProvider;
import app.state.UiStateStore;
import app.store.ToggleStore;
import app.toggles.FlagChecker;
import app.toggles.FlagSelector;
import app.tracker.handlers.TrackerLocationController;
import workingmode.TripSource;
import app.update.AppUpdateManager;
import dashboard2.DashboardViewModel;
import data.sources.SettingsProvider;
import driver.contracts.DismissCallback;
import driver.contracts.ReloadCallback;
import driver.contracts.StringPredicate;
import driver.session.OrderOfferManager;
import driver.session.ResponseHandler;
import feature.api.ClickSource;
import loyalty.LoyaltyProgramStore;
import loyalty.domain.LoyaltyProgramsRepositoryImpl;
import ru.zennomex.driver.api.data.order.changes.ApiOrderChangeToEventMapper;
import schedulers.SchedulerProvider;
import suggest2.SuggestDismissSource;
import suggest2.SuggestListSource;
import suggest2.SuggestLoadingSource;

// classId selects which object get() builds; the providers are shared by all variants.
public final class PresenterFactory implements fj.d_2 {
    /**
     * Fixed at construction: 0 builds an ActivityLifecycleTracker, 1 a DashboardViewModel, and
     * every other value, negatives included, a GpsPackPresenter.
     */
    public final int classId;
    /**
     * Must yield a StringPredicate for case 0 and a SchedulerProvider for case 1 and the default
     * case.
     */
    public final Provider stringPredicateProvider;
    /**
     * Must yield a DriverNotifier for case 0, MotivationEvents for case 1, and a LocationTracker
     * for the default case.
     */
    public final Provider driverNotifierProvider;
    /**
     * Must yield a FlagSelector for case 0, an OrderHistorySource for case 1, and a
     * RemoteRepository for the default case.
     */
    public final Provider flagSelectorProvider;
    /**
     * Must yield a FlagChecker for case 0, a LoyaltyProgramsRepositoryImpl for case 1, and a
     * RobotStatusManager for the default case.
     */
    public final Provider flagCheckerProvider;
    /**
     * Must yield a Tracker for case 0, a data.sources SettingsProvider for case 1, and a
     * ReloadCallback for the default case.
     */
    public final Provider trackerProvider;
    /**
     * Must yield the Application for case 0, an IntegerSource for case 1, and a DismissCallback
     * for the default case.
     */
    public final Provider applicationProvider;
    /**
     * Must yield a SchedulerProvider for case 0, an OrderDateApi for case 1, and an
     * OrderOfferManager for the default case.
     */
    public final Provider schedulerProviderProvider;
    /**
     * Must yield an AppUpdateCheck for case 0, an OrderSummaryDateApi for case 1, and a Context
     * for the default case.
     */
    public final Provider appUpdateCheckProvider;
    /**
     * Must yield an AppUpdateManager for case 0, an OrderDetailsDateApi for case 1, and a
     * DriverNotifier for the default case.
     */
    public final Provider appUpdateManagerProvider;
    /**
     * Must yield an AppRestartDataSource for case 0, a Tracker for case 1, and an ItemHandler for
     * the default case.
     */
    public final Provider appRestartDataSourceProvider;
    /**
     * Must yield a FeatureDalroMexProvider for case 0, a PageRangeMapper for case 1, and an
     * ItemsSource for the default case.
     */
    public final Provider featureDalroMexProviderProvider;
    /**
     * Must yield an EventSource for case 0, FeatureFlags for case 1, and a TripSource for the
     * default case.
     */
    public final Provider eventSourceProvider;
    /**
     * Must yield a ToggleStore for case 0, a SuggestListSource for case 1, and a
     * NotifyOrderChangesUseCase for the default case.
     */
    public final Provider toggleStoreProvider;
    /**
     * Must yield a UiStateStore for case 0, a SuggestLoadingSource for case 1, and an
     * ApiOrderChangeToEventMapper for the default case.
     */
    public final Provider uiStateStoreProvider;
    /**
     * Must yield a StartNavigator for case 0, a suggest2 SettingsProvider for case 1, and a
     * StatusSource for the default case.
     */
    public final Provider startNavigatorProvider;
    /**
     * Must yield DriverSettings for case 0, a SuggestDismissSource for case 1, and a
     * NavigationDataSource for the default case.
     */
    public final Provider driverSettingsProvider;
    /**
     * Must yield GeneralSettings for case 0, a ClickSource for case 1, and a
     * TrackerLocationController for the default case.
     */
    public final Provider generalSettingsProvider;
    /**
     * Must yield a StoryStreamUseCase for case 0, a BooleanFlagSource for case 1, and FeatureFlags
     * for the default case.
     */
    public final Provider offerDataSourceProvider;
    /**
     * Must yield a FragmentInsetsListener for case 0, a ValueProvider for case 1, and a Tracker
     * for the default case.
     */
    public final Provider fragmentInsetsListenerProvider;
    /**
     * Must yield a StatusApi for case 0, a LoyaltyProgramStore for case 1, and an Availability for
     * the default case.
     */
    public final Provider statusApiProvider;
    /**
     * Must yield an OrderModel for case 0 and an AccountRepository for case 1. In the default case
     * it yields a ResponseHandler that is assigned after construction rather than passed in.
     */
    public final Provider orderModelProvider;

    /**
     * Providers are stored strictly by position, the first into stringPredicateProvider through
     * the twenty-first into orderModelProvider, and the trailing int becomes classId. A caller
     * must therefore order its providers for the case it requests.
     */
    public PresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, Provider provider20, Provider provider21, int i) {
        this.classId = i;
        this.stringPredicateProvider = provider;
        this.driverNotifierProvider = provider2;
        this.flagSelectorProvider = provider3;
        this.flagCheckerProvider = provider4;
        this.trackerProvider = provider5;
        this.applicationProvider = provider6;
        this.schedulerProviderProvider = provider7;
        this.appUpdateCheckProvider = provider8;
        this.appUpdateManagerProvider = provider9;
        this.appRestartDataSourceProvider = provider10;
        this.featureDalroMexProviderProvider = provider11;
        this.eventSourceProvider = provider12;
        this.toggleStoreProvider = provider13;
        this.uiStateStoreProvider = provider14;
        this.startNavigatorProvider = provider15;
        this.driverSettingsProvider = provider16;
        this.generalSettingsProvider = provider17;
        this.offerDataSourceProvider = provider18;
        this.fragmentInsetsListenerProvider = provider19;
        this.statusApiProvider = provider20;
        this.orderModelProvider = provider21;
    }

    @Override
    public final Object get() {
        // Each case reads its providers in field order and casts every value. A provider whose
        // type does not match its position throws ClassCastException here, on first use, rather
        // than when the factory is created.
        switch (this.classId) {
            case 0:
                StringPredicate StringPredicate = (StringPredicate) this.stringPredicateProvider.get();
                DriverNotifier DriverNotifier = (DriverNotifier) this.driverNotifierProvider.get();
                FlagSelector FlagSelector = (FlagSelector) this.flagSelectorProvider.get();
                FlagChecker FlagChecker = (FlagChecker) this.flagCheckerProvider.get();
                Tracker Tracker = (Tracker) this.trackerProvider.get();
                Application Application = (Application) this.applicationProvider.get();
                SchedulerProvider SchedulerProvider = (SchedulerProvider) this.schedulerProviderProvider.get();
                AppUpdateCheck AppUpdateCheck = (AppUpdateCheck) this.appUpdateCheckProvider.get();
                AppUpdateManager AppUpdateManager = (AppUpdateManager) this.appUpdateManagerProvider.get();
                AppRestartDataSource AppRestartDataSource = (AppRestartDataSource) this.appRestartDataSourceProvider.get();
                FeatureDalroMexProvider FeatureDalroMexProvider = (FeatureDalroMexProvider) this.featureDalroMexProviderProvider.get();
                EventSource EventSource = (EventSource) this.eventSourceProvider.get();
                ToggleStore ToggleStore = (ToggleStore) this.toggleStoreProvider.get();
                UiStateStore UiStateStore = (UiStateStore) this.uiStateStoreProvider.get();
                StartNavigator StartNavigator = (StartNavigator) this.startNavigatorProvider.get();
                DriverSettings DriverSettings = (DriverSettings) this.driverSettingsProvider.get();
                GeneralSettings GeneralSettings = (GeneralSettings) this.generalSettingsProvider.get();
                StoryStreamUseCase OfferDataSource = (StoryStreamUseCase) this.offerDataSourceProvider.get();
                FragmentInsetsListener FragmentInsetsListener = (FragmentInsetsListener) this.fragmentInsetsListenerProvider.get();
                StatusApi StatusApi = (StatusApi) this.statusApiProvider.get();
                OrderModel OrderModel = (OrderModel) this.orderModelProvider.get();
                // Arguments follow field order, which matches the constructor's parameter order;
                // all 21 providers are consumed.
                return new ActivityLifecycleTracker(StringPredicate, DriverNotifier, FlagSelector, FlagChecker, Tracker, Application, SchedulerProvider, AppUpdateCheck, AppUpdateManager, AppRestartDataSource, FeatureDalroMexProvider, EventSource, ToggleStore, UiStateStore, StartNavigator, DriverSettings, GeneralSettings, OfferDataSource, FragmentInsetsListener, StatusApi, OrderModel);
            case 1:
                SchedulerProvider SchedulerProvider2 = (SchedulerProvider) this.stringPredicateProvider.get();
                MotivationEvents MotivationEvents = (MotivationEvents) this.driverNotifierProvider.get();
                OrderHistorySource OrderHistorySource = (OrderHistorySource) this.flagSelectorProvider.get();
                LoyaltyProgramsRepositoryImpl LoyaltyProgramsSource = (LoyaltyProgramsRepositoryImpl) this.flagCheckerProvider.get();
                SettingsProvider SettingsUseCase = (SettingsProvider) this.trackerProvider.get();
                IntegerSource IntegerSource = (IntegerSource) this.applicationProvider.get();
                OrderDateApi OrderDateApi = (OrderDateApi) this.schedulerProviderProvider.get();
                OrderSummaryDateApi OrderSummaryDateApi = (OrderSummaryDateApi) this.appUpdateCheckProvider.get();
                OrderDetailsDateApi OrderDetailsDateApi = (OrderDetailsDateApi) this.appUpdateManagerProvider.get();
                Tracker Tracker2 = (Tracker) this.appRestartDataSourceProvider.get();
                PageRangeMapper PageRangeMapper = (PageRangeMapper) this.featureDalroMexProviderProvider.get();
                FeatureFlags FeatureFlags = (FeatureFlags) this.eventSourceProvider.get();
                SuggestListSource SuggestListSource = (SuggestListSource) this.toggleStoreProvider.get();
                SuggestLoadingSource SuggestLoadingSource = (SuggestLoadingSource) this.uiStateStoreProvider.get();
                suggest2.SettingsProvider SuggestSettingsProvider = (suggest2.SettingsProvider) this.startNavigatorProvider.get();
                SuggestDismissSource SuggestDismissSource = (SuggestDismissSource) this.driverSettingsProvider.get();
                ClickSource clickSource = (ClickSource) this.generalSettingsProvider.get();
                BooleanFlagSource BooleanFlagSource = (BooleanFlagSource) this.offerDataSourceProvider.get();
                ValueProvider ValueProvider = (ValueProvider) this.fragmentInsetsListenerProvider.get();
                LoyaltyProgramStore LoyaltyProgramStore = (LoyaltyProgramStore) this.statusApiProvider.get();
                AccountRepository AccountRepository = (AccountRepository) this.orderModelProvider.get();
                // Also consumes all 21 providers, in field order, to match the DashboardViewModel
                // parameter list.
                return new DashboardViewModel(SchedulerProvider2, MotivationEvents, OrderHistorySource, LoyaltyProgramsSource, SettingsUseCase, IntegerSource, OrderDateApi, OrderSummaryDateApi, OrderDetailsDateApi, Tracker2, PageRangeMapper, FeatureFlags, SuggestListSource, SuggestLoadingSource, SuggestSettingsProvider, SuggestDismissSource, clickSource, BooleanFlagSource, ValueProvider, LoyaltyProgramStore, AccountRepository);
            // Reached for every classId other than 0 and 1.
            default:
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.stringPredicateProvider.get();
                LocationTracker locationTracker = (LocationTracker) this.driverNotifierProvider.get();
                RemoteRepository remoteRepository = (RemoteRepository) this.flagSelectorProvider.get();
                RobotStatusManager robotStatusManager = (RobotStatusManager) this.flagCheckerProvider.get();
                ReloadCallback ReloadCallback = (ReloadCallback) this.trackerProvider.get();
                DismissCallback DismissCallback = (DismissCallback) this.applicationProvider.get();
                OrderOfferManager orderOfferManager = (OrderOfferManager) this.schedulerProviderProvider.get();
                Context context = (Context) this.appUpdateCheckProvider.get();
                DriverNotifier driverNotifier = (DriverNotifier) this.appUpdateManagerProvider.get();
                ItemHandler itemHandler = (ItemHandler) this.appRestartDataSourceProvider.get();
                ItemsSource itemsSource = (ItemsSource) this.featureDalroMexProviderProvider.get();
                TripSource tripSource = (TripSource) this.eventSourceProvider.get();
                NotifyOrderChangesUseCase notifyOrderChangesUseCase = (NotifyOrderChangesUseCase) this.toggleStoreProvider.get();
                ApiOrderChangeToEventMapper apiOrderChangeToEventMapper = (ApiOrderChangeToEventMapper) this.uiStateStoreProvider.get();
                StatusSource orderChangeSource = (StatusSource) this.startNavigatorProvider.get();
                NavigationDataSource NavigationDataSource = (NavigationDataSource) this.driverSettingsProvider.get();
                TrackerLocationController trackerLocationController = (TrackerLocationController) this.generalSettingsProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.offerDataSourceProvider.get();
                Tracker Tracker3 = (Tracker) this.fragmentInsetsListenerProvider.get();
                Availability availability = (Availability) this.statusApiProvider.get();
                // Only the first 20 providers are constructor arguments here.
                GpsPackPresenter gpsPackPresenter = new GpsPackPresenter(schedulerProvider, locationTracker, remoteRepository, robotStatusManager, ReloadCallback, DismissCallback, orderOfferManager, context, driverNotifier, itemHandler, itemsSource, tripSource, notifyOrderChangesUseCase, apiOrderChangeToEventMapper, orderChangeSource, NavigationDataSource, trackerLocationController, featureFlags, Tracker3, availability);
                // The last provider is assigned to the public responseManager field after
                // construction, so it is not yet set while the GpsPackPresenter constructor runs.
                gpsPackPresenter.responseManager = (ResponseHandler) this.orderModelProvider.get();
                return gpsPackPresenter;
        }
    }
}
