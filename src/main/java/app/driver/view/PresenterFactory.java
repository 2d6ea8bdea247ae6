/*
 * Builds a RobotStatusPresenter from injected providers. The constructor only stores the
 * fifty-four Provider references; each get() call resolves them and creates a new presenter.
 * Fifty-two resolved instances and one unresolved provider go to the RobotStatusPresenter
 * constructor by position. The last provider's value is assigned to responseManager after
 * construction. To trace which argument a field feeds, go by its declared type and its position,
 * not its name.
 */
package app.driver.view;

import android.content.res.Resources;

import com.google.gson.Gson;

import javax.inject.Provider;
import robot.mode.PriorityMotivationRepository;
import listeners.ListenerRegistry;
import robotstate.RobotStateSource;
import belrinex.BelriNexRepository;
import profile.ProfileRepository;
import profiles.DriverProfilesInteractor;
import infobanner.InfoBannerStore;
import checks.GoOnlineCheck;

import app.RobotStatusManager;
import activeorder.usecase.GetActiveOrderDataSingleUseCase;
import activeorder.GetActiveOrderDataUseCase;
import activeorder.domain.GetActiveOrderObservableUseCase;
import orderflow.OfferReserver;
import analytics4.Tracker;
import app.obnevo.BalanceProblemCounter;
import app.blocking4.BlockingDataConsumer;
import app.blocking4.BlockingInfoSource;
import app.blocking4.BlockingResetAction;
import app.blocking4.BlockingStateSource;
import app.blocking4.BlockingStateSupplier;
import app.contract.Requester;
import app.contract.StateProvider;
import dispatch2.ObserveFilterUseCase;
import driver.contracts.BooleanSingleSource;
import driver.contracts.BooleanSingleSupplier;
import driver.contracts.RequestFactory;
import api.contract.TokenApi;
import app.driver.gateway.OrderDependencies;
import app.driver.gateway.TokenStatusRepository;
import driver.session.DriverSessionManager;
import driver.session.ResponseHandler;
import app.driver.support.DeviceIdProvider;
import app.factory2.DriverSettings;
import app.features4.FeatureFlags;
import app.issues.LogoutDependencies;
import app.model.OrderModel;
import motivation.BlockingByMotivationUseCase;
import observers.Action;
import observers.Checkable;
import app.order.flow.ItemSource;
import app.orders3.ScrollStateLiveData;
import app.pipeline2.Converter;
import app.pipeline2.ItemHandler;
import app.pipeline2.ItemsSource;
import app.welrazo.BelriNexHandler;
import app.prefs.KeyValueStorage;
import app.data.ProgressSource;
import app.zennerex.ZenneRexSource;
import app.ride.timer.TaskScheduler;
import robot2.RobotProvider;
import schedulers.SchedulerProvider;
import app.selfemployed.dialog.BlockingDialogEvents;
import app.stories.ObserveStoriesDeeplinkUseCase;
import suggest2.SuggestTitleSource;
import app.zones.ZoneRepository;
import orders.model.IdProvider;

public final class PresenterFactory implements fj.d_2 {
    /**
     * Resolved first in get(). Its SchedulerProvider is argument 1 of the RobotStatusPresenter
     * constructor.
     */
    public final Provider<SchedulerProvider> configProvider;
    /**
     * Feeds argument 2, the DriverSettings.
     */
    public final Provider<DriverSettings> fxProvider;
    /**
     * Feeds argument 3, the RobotStatusManager.
     */
    public final Provider<RobotStatusManager> resourceManagerProvider;
    /**
     * Feeds argument 4, the DriverSessionManager.
     */
    public final Provider<DriverSessionManager> locationProvider;
    /**
     * Feeds argument 5, the TokenStatusRepository.
     */
    public final Provider<TokenStatusRepository> ordersProvider;
    /**
     * Feeds argument 6, the OrderDependencies.
     */
    public final Provider<OrderDependencies> ordersApiProvider;
    /**
     * Feeds argument 7, the GetActiveOrderDataUseCase.
     */
    public final Provider<GetActiveOrderDataUseCase> profileProvider;
    /**
     * Feeds argument 8, the Tracker.
     */
    public final Provider<Tracker> tokenProvider;
    /**
     * Feeds argument 9, the BooleanSingleSource.
     */
    public final Provider<BooleanSingleSource> settingsProvider;
    /**
     * Feeds argument 10, the PriorityMotivationRepository.
     */
    public final Provider<PriorityMotivationRepository> notificationsProvider;
    /**
     * Feeds argument 11, the app.contract StateProvider, which is a different type from the
     * observers StateProvider held below.
     */
    public final Provider<StateProvider> routerProvider;
    /**
     * Feeds argument 12, the BalanceProblemCounter.
     */
    public final Provider<BalanceProblemCounter> analyticsProvider;
    /**
     * Feeds argument 13, the Gson instance.
     */
    public final Provider<Gson> gsonProvider;
    /**
     * Never resolved in this class. The provider itself is argument 14.
     */
    public final Provider<LogoutDependencies> schedulerProvider;
    /**
     * Feeds argument 15, the Converter.
     */
    public final Provider<Converter> robotProvider;
    /**
     * Feeds argument 16, the ListenerRegistry.
     */
    public final Provider<ListenerRegistry> dialogProvider;
    /**
     * Feeds argument 17, the ObserveFilterUseCase.
     */
    public final Provider<ObserveFilterUseCase> carsProvider;
    /**
     * Feeds argument 18, the BlockingDataConsumer.
     */
    public final Provider<BlockingDataConsumer> stringsProvider;
    /**
     * Feeds argument 19, the BlockingInfoSource.
     */
    public final Provider<BlockingInfoSource> networkProvider;
    /**
     * Feeds argument 20, the Requester.
     */
    public final Provider<Requester> routerFactoryProvider;
    /**
     * Feeds argument 21, the ItemsSource.
     */
    public final Provider<ItemsSource> robotStateProvider;
    /**
     * Feeds argument 22, the ItemHandler.
     */
    public final Provider<ItemHandler> robotTypeProvider;
    /**
     * Feeds argument 23, the ItemSource.
     */
    public final Provider<ItemSource> driverStateProvider;
    /**
     * Feeds argument 24, the RobotStateSource.
     */
    public final Provider<RobotStateSource> zoneProvider;
    /**
     * Feeds argument 25, the DeviceIdProvider.
     */
    public final Provider<DeviceIdProvider> sessionProvider;
    /**
     * Feeds argument 26, the BelriNexRepository.
     */
    public final Provider<BelriNexRepository> authProvider;
    /**
     * Feeds argument 27, the RobotProvider.
     */
    public final Provider<RobotProvider> tariffProvider;
    /**
     * Feeds argument 28, the BelriNexHandler.
     */
    public final Provider<BelriNexHandler> orderFlowProvider;
    /**
     * Feeds argument 29, the GetActiveOrderObservableUseCase.
     */
    public final Provider<GetActiveOrderObservableUseCase> priceProvider;
    /**
     * Feeds argument 30, the BlockingStateSupplier.
     */
    public final Provider<BlockingStateSupplier> promoProvider;
    /**
     * Feeds argument 31, the BlockingStateSource.
     */
    public final Provider<BlockingStateSource> couponProvider;
    /**
     * Feeds argument 32, the ProfileRepository.
     */
    public final Provider<ProfileRepository> bannerProvider;
    /**
     * Feeds argument 33, the DriverProfilesInteractor.
     */
    public final Provider<DriverProfilesInteractor> balanceProvider;
    /**
     * Feeds argument 34, the BlockingResetAction.
     */
    public final Provider<BlockingResetAction> paymentProvider;
    /**
     * Feeds argument 35, the TokenApi.
     */
    public final Provider<TokenApi> mapProvider;
    /**
     * Feeds argument 36, the Checkable.
     */
    public final Provider<Checkable> mediaProvider;
    /**
     * Feeds argument 37, the Action.
     */
    public final Provider<Action> soundProvider;
    /**
     * Feeds argument 38, the observers StateProvider, which is a different type from the one held
     * by routerProvider.
     */
    public final Provider<observers.StateProvider> vibrationProvider;
    /**
     * Feeds argument 39, the Android Resources.
     */
    public final Provider<Resources> resourcesProvider;
    /**
     * Feeds argument 40, the GetActiveOrderDataSingleUseCase.
     */
    public final Provider<GetActiveOrderDataSingleUseCase> themeProvider;
    /**
     * Feeds argument 41, the FeatureFlags.
     */
    public final Provider<FeatureFlags> permissionProvider;
    /**
     * Feeds argument 42, the OfferReserver.
     */
    public final Provider<OfferReserver> appStateProvider;
    /**
     * Feeds argument 43, the InfoBannerStore.
     */
    public final Provider<InfoBannerStore> chatProvider;
    /**
     * Feeds argument 44, the ObserveStoriesDeeplinkUseCase.
     */
    public final Provider<ObserveStoriesDeeplinkUseCase> observeStoriesProvider;
    /**
     * Feeds argument 45, the SuggestTitleSource.
     */
    public final Provider<SuggestTitleSource> reviewProvider;
    /**
     * Feeds argument 46, the GoOnlineCheck.
     */
    public final Provider<GoOnlineCheck> rateProvider;
    /**
     * Feeds argument 47, the RequestFactory.
     */
    public final Provider<RequestFactory> supportProvider;
    /**
     * Feeds argument 48, the BooleanSingleSupplier.
     */
    public final Provider<BooleanSingleSupplier> helpProvider;
    /**
     * Feeds argument 49, the TaskScheduler.
     */
    public final Provider<TaskScheduler> eventsProvider;
    /**
     * Feeds argument 50, the BlockingByMotivationUseCase.
     */
    public final Provider<BlockingByMotivationUseCase> logProvider;
    /**
     * Feeds argument 51, the BlockingDialogEvents.
     */
    public final Provider<BlockingDialogEvents> crashProvider;
    /**
     * Feeds argument 52, the OrderModel.
     */
    public final Provider<OrderModel> updateProvider;
    /**
     * Feeds argument 53, the last constructor argument, the KeyValueStorage.
     */
    public final Provider<KeyValueStorage> syncProvider;
    /**
     * Its value is not a constructor argument. get() assigns it to responseManager after the
     * presenter exists.
     */
    public final Provider<ResponseHandler> responseManagerProvider;

    /**
     * Stores provider N in the field of the same type, in parameter order. No provider's get() is
     * called here, so nothing is resolved until get() runs.
     */
    public PresenterFactory(Provider<SchedulerProvider> provider0, Provider<DriverSettings> provider1, Provider<RobotStatusManager> provider2, Provider<DriverSessionManager> provider3, Provider<TokenStatusRepository> provider4, Provider<OrderDependencies> provider5, Provider<GetActiveOrderDataUseCase> provider6, Provider<Tracker> provider7, Provider<BooleanSingleSource> provider8, Provider<PriorityMotivationRepository> provider9, Provider<StateProvider> provider10, Provider<BalanceProblemCounter> provider11, Provider<Gson> provider12, Provider<LogoutDependencies> provider13, Provider<Converter> provider14, Provider<ListenerRegistry> provider15, Provider<ObserveFilterUseCase> provider16, Provider<BlockingDataConsumer> provider17, Provider<BlockingInfoSource> provider18, Provider<Requester> provider19, Provider<ItemsSource> provider20, Provider<ItemHandler> provider21, Provider<ItemSource> provider22, Provider<RobotStateSource> provider23, Provider<DeviceIdProvider> provider24, Provider<BelriNexRepository> provider25, Provider<RobotProvider> provider26, Provider<BelriNexHandler> provider27, Provider<GetActiveOrderObservableUseCase> provider28, Provider<BlockingStateSupplier> provider29, Provider<BlockingStateSource> provider30, Provider<ProfileRepository> provider31, Provider<DriverProfilesInteractor> provider32, Provider<BlockingResetAction> provider33, Provider<TokenApi> provider34, Provider<Checkable> provider35, Provider<Action> provider36, Provider<observers.StateProvider> provider37, Provider<Resources> provider38, Provider<GetActiveOrderDataSingleUseCase> provider39, Provider<FeatureFlags> provider40, Provider<OfferReserver> provider41, Provider<InfoBannerStore> provider42, Provider<ObserveStoriesDeeplinkUseCase> provider43, Provider<SuggestTitleSource> provider44, Provider<GoOnlineCheck> provider45, Provider<RequestFactory> provider46, Provider<BooleanSingleSupplier> provider47, Provider<TaskScheduler> provider48, Provider<BlockingByMotivationUseCase> provider49, Provider<BlockingDialogEvents> provider50, Provider<OrderModel> provider51, Provider<KeyValueStorage> provider52, Provider<ResponseHandler> provider53) {
        this.configProvider = provider0;
        this.fxProvider = provider1;
        this.resourceManagerProvider = provider2;
        this.locationProvider = provider3;
        this.ordersProvider = provider4;
        this.ordersApiProvider = provider5;
        this.profileProvider = provider6;
        this.tokenProvider = provider7;
        this.settingsProvider = provider8;
        this.notificationsProvider = provider9;
        this.routerProvider = provider10;
        this.analyticsProvider = provider11;
        this.gsonProvider = provider12;
        this.schedulerProvider = provider13;
        this.robotProvider = provider14;
        this.dialogProvider = provider15;
        this.carsProvider = provider16;
        this.stringsProvider = provider17;
        this.networkProvider = provider18;
        this.routerFactoryProvider = provider19;
        this.robotStateProvider = provider20;
        this.robotTypeProvider = provider21;
        this.driverStateProvider = provider22;
        this.zoneProvider = provider23;
        this.sessionProvider = provider24;
        this.authProvider = provider25;
        this.tariffProvider = provider26;
        this.orderFlowProvider = provider27;
        this.priceProvider = provider28;
        this.promoProvider = provider29;
        this.couponProvider = provider30;
        this.bannerProvider = provider31;
        this.balanceProvider = provider32;
        this.paymentProvider = provider33;
        this.mapProvider = provider34;
        this.mediaProvider = provider35;
        this.soundProvider = provider36;
        this.vibrationProvider = provider37;
        this.resourcesProvider = provider38;
        this.themeProvider = provider39;
        this.permissionProvider = provider40;
        this.appStateProvider = provider41;
        this.chatProvider = provider42;
        this.observeStoriesProvider = provider43;
        this.reviewProvider = provider44;
        this.rateProvider = provider45;
        this.supportProvider = provider46;
        this.helpProvider = provider47;
        this.eventsProvider = provider48;
        this.logProvider = provider49;
        this.crashProvider = provider50;
        this.updateProvider = provider51;
        this.syncProvider = provider52;
        this.responseManagerProvider = provider53;
    }

    /**
     * Creates a new RobotStatusPresenter on every call. It asks each provider except
     * schedulerProvider for one instance, in field order, and passes the results by position. The
     * order of the locals and of the constructor call must therefore match RobotStatusPresenter's
     * parameter order exactly.
     */
    @Override
    public Object get() {
        // Each provider is asked once per call, so presenters from two calls receive whatever each
        // provider returns on its own separate get().
        SchedulerProvider schedulers = this.configProvider.get();
        DriverSettings driverSettings = this.fxProvider.get();
        RobotStatusManager robotStatusManager = this.resourceManagerProvider.get();
        DriverSessionManager driverSessionManager = this.locationProvider.get();
        TokenStatusRepository tokenStatusRepository = this.ordersProvider.get();
        OrderDependencies orderDependencies = this.ordersApiProvider.get();
        GetActiveOrderDataUseCase getActiveOrderDataUseCase = this.profileProvider.get();
        Tracker tracker = this.tokenProvider.get();
        BooleanSingleSource booleanSingleSource = this.settingsProvider.get();
        // Named idProvider but typed PriorityMotivationRepository. It is argument 10.
        PriorityMotivationRepository idProvider = this.notificationsProvider.get();
        StateProvider stateProvider = this.routerProvider.get();
        BalanceProblemCounter balanceProblemCounter = this.analyticsProvider.get();
        Gson gson = this.gsonProvider.get();
        // The presenter receives this provider itself rather than an instance.
        Provider<LogoutDependencies> logoutDependencies = this.schedulerProvider;
        Converter converter = this.robotProvider.get();
        // Named scrollStateLiveData but typed ListenerRegistry. It is argument 16.
        ListenerRegistry scrollStateLiveData = this.dialogProvider.get();
        ObserveFilterUseCase observeFilterUseCase = this.carsProvider.get();
        BlockingDataConsumer blockingDataConsumer = this.stringsProvider.get();
        BlockingInfoSource blockingInfoSource = this.networkProvider.get();
        Requester requester = this.routerFactoryProvider.get();
        ItemsSource itemsSource = this.robotStateProvider.get();
        ItemHandler itemHandler = this.robotTypeProvider.get();
        ItemSource itemSource = this.driverStateProvider.get();
        // Named zoneRepository but typed RobotStateSource. It is argument 24.
        RobotStateSource zoneRepository = this.zoneProvider.get();
        DeviceIdProvider deviceIdProvider = this.sessionProvider.get();
        // Named tokenApi but typed BelriNexRepository, while the TokenApi instance is the local
        // named progressSource.
        BelriNexRepository tokenApi = this.authProvider.get();
        RobotProvider robot = this.tariffProvider.get();
        BelriNexHandler belriNexHandler = this.orderFlowProvider.get();
        GetActiveOrderObservableUseCase getActiveOrderObservableUseCase = this.priceProvider.get();
        BlockingStateSupplier blockingStateSupplier = this.promoProvider.get();
        BlockingStateSource blockingStateSource = this.couponProvider.get();
        ProfileRepository bannerRepository = this.bannerProvider.get();
        // Named orderFlowState but typed DriverProfilesInteractor. It is argument 33.
        DriverProfilesInteractor orderFlowState = this.balanceProvider.get();
        BlockingResetAction blockingResetAction = this.paymentProvider.get();
        TokenApi progressSource = this.mapProvider.get();
        Checkable checkable = this.mediaProvider.get();
        Action action = this.soundProvider.get();
        observers.StateProvider stateObserver = this.vibrationProvider.get();
        Resources resources = this.resourcesProvider.get();
        GetActiveOrderDataSingleUseCase getActiveOrderDataSingleUseCase = this.themeProvider.get();
        FeatureFlags featureFlags = this.permissionProvider.get();
        OfferReserver offerReserver = this.appStateProvider.get();
        // Named robotStateStore but typed InfoBannerStore. It is argument 43.
        InfoBannerStore robotStateStore = this.chatProvider.get();
        ObserveStoriesDeeplinkUseCase observeStoriesDeeplinkUseCase = this.observeStoriesProvider.get();
        SuggestTitleSource suggestTitleSource = this.reviewProvider.get();
        // The local requestFactory holds the GoOnlineCheck (argument 46). The RequestFactory is
        // the next local, zenneRexSource (argument 47).
        GoOnlineCheck requestFactory = this.rateProvider.get();
        RequestFactory zenneRexSource = this.supportProvider.get();
        BooleanSingleSupplier booleanSingleSupplier = this.helpProvider.get();
        TaskScheduler taskScheduler = this.eventsProvider.get();
        BlockingByMotivationUseCase blockingByMotivationUseCase = this.logProvider.get();
        BlockingDialogEvents blockingDialogEvents = this.crashProvider.get();
        OrderModel orderModel = this.updateProvider.get();
        KeyValueStorage keyValueStorage = this.syncProvider.get();
        RobotStatusPresenter robotStatusPresenter = new RobotStatusPresenter(schedulers, driverSettings, robotStatusManager, driverSessionManager, tokenStatusRepository, orderDependencies, getActiveOrderDataUseCase, tracker, booleanSingleSource, idProvider, stateProvider, balanceProblemCounter, gson, logoutDependencies, converter, scrollStateLiveData, observeFilterUseCase, blockingDataConsumer, blockingInfoSource, requester, itemsSource, itemHandler, itemSource, zoneRepository, deviceIdProvider, tokenApi, robot, belriNexHandler, getActiveOrderObservableUseCase, blockingStateSupplier, blockingStateSource, bannerRepository, orderFlowState, blockingResetAction, progressSource, checkable, action, stateObserver, resources, getActiveOrderDataSingleUseCase, featureFlags, offerReserver, robotStateStore, observeStoriesDeeplinkUseCase, suggestTitleSource, requestFactory, zenneRexSource, booleanSingleSupplier, taskScheduler, blockingByMotivationUseCase, blockingDialogEvents, orderModel, keyValueStorage);
        // Assigned only after the constructor returns, so code running inside the
        // RobotStatusPresenter constructor cannot see this value.
        robotStatusPresenter.responseManager = this.responseManagerProvider.get();
        return robotStatusPresenter;
    }
}
