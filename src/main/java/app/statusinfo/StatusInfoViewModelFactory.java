/*
 * Builds StatusInfoPresenter instances for Dagger. The constructor stores 29 javax.inject
 * providers. get asks each provider for its value once, in constructor order, then passes all 29
 * values by position to the StatusInfoPresenter constructor. The factory keeps no other state, so
 * each get call builds a new presenter from whatever instances the providers return at that
 * moment. The field names do not match the types they supply (the logger field supplies a
 * MarginDispatcher), so pair each field with its dependency by generic type and position.
 */
package app.statusinfo;

import account.AccountRepository;
import motivation.BlockingByMotivationUseCase;
import blockinglabel.ObserveBlockingLabelUseCase;
import app.callbacks.StringAction;
import app.context.AnimatorHolder;
import app.context.BlockingStatusInfoMapper;
import app.context.CarBlockingActionMapper;
import app.context.ContextHolder;
import app.context.ExtraService;
import app.context.FirstDemoRideActionMapper;
import app.context.IssuesActionStatusInfoMapper;
import app.context.PhotoCheckActionInfoMapper;
import app.context.TariffOption;
import dialogs.DialogsRelayInteractor;
import dagger.internal.Factory;
import app.features4.FeatureFlags;
import app.firstdemoride.FirstDemoRideInteractor;
import app.issues2.BlockingStateSource;
import app.issues2.IssueStateSource;
import app.issues2.StatusInfoController;
import map.geometry.MapRouteController;
import app.result.ValueProvider;
import app.sheet2.MarginDispatcher;
import stories.StoriesSoftUpdatingUseCase;
import analytics4.Tracker;
import api.contract.NameApi;
import api.contract.TokenApi;
import feature.api.PhotoCheckActionSource;
import javax.inject.Provider;
import navigation.contracts.ItemsSource;
import schedulers.SchedulerProvider;

/**
 * get, from Dagger's Factory, is the only place the providers are consulted; creating the factory
 * resolves nothing.
 */
public final class StatusInfoViewModelFactory implements Factory {
    /**
     * Each field is final and assigned once in the constructor. Their declaration order follows
     * the constructor parameters, the get calls and the presenter arguments.
     */
    public final Provider<StatusInfoController> statusInfoController;
    public final Provider<DialogsRelayInteractor> orderStatusStore;
    public final Provider<SchedulerProvider> activeOrderStore;
    public final Provider<StoriesSoftUpdatingUseCase> driverStatusProvider;
    public final Provider<ObserveBlockingLabelUseCase> orderProvider;
    public final Provider<ItemsSource> tariffRepository;
    public final Provider<BlockingStatusInfoMapper> statusInfoInteractor;
    public final Provider<TariffOption> photoCheckInteractor;
    public final Provider<ContextHolder> rideStatusInteractor;
    public final Provider<ExtraService> demoRideInteractor;
    public final Provider<StringAction> messageSender;
    public final Provider<TokenApi> activeOrderIdSourceProvider;
    public final Provider<NameApi> settingsStore;
    public final Provider<PhotoCheckActionSource> fuelSettingsProvider;
    public final Provider<BlockingByMotivationUseCase> appUpdateRepository;
    public final Provider<MapRouteController> locationProvider;
    public final Provider<PhotoCheckActionInfoMapper> orderInfoInteractor;
    public final Provider<FirstDemoRideActionMapper> statusInfoRepository;
    public final Provider<CarBlockingActionMapper> carBlockingInteractor;
    public final Provider<FirstDemoRideInteractor> driverInfoStore;
    public final Provider<BlockingStateSource> photoCheckController;
    public final Provider<Tracker> analyticsTracker;
    public final Provider<MarginDispatcher> logger;
    public final Provider<ValueProvider> networkClient;
    public final Provider<AnimatorHolder> orderCoordinator;
    public final Provider<FeatureFlags> authStore;
    public final Provider<IssueStateSource> statusInfoRouter;
    public final Provider<IssuesActionStatusInfoMapper> statusInfoInteractorExtra;
    public final Provider<AccountRepository> settingsHolder;

    /**
     * Stores each provider without calling it; the Nth parameter lands in the Nth field declared
     * above, starting with provider in statusInfoController.
     */
    public StatusInfoViewModelFactory(Provider<StatusInfoController> provider, Provider<DialogsRelayInteractor> provider2, Provider<SchedulerProvider> provider3, Provider<StoriesSoftUpdatingUseCase> provider4, Provider<ObserveBlockingLabelUseCase> provider5, Provider<ItemsSource> provider6, Provider<BlockingStatusInfoMapper> provider7, Provider<TariffOption> provider8, Provider<ContextHolder> provider9, Provider<ExtraService> provider10, Provider<StringAction> provider11, Provider<TokenApi> provider12, Provider<NameApi> provider13, Provider<PhotoCheckActionSource> provider14, Provider<BlockingByMotivationUseCase> provider15, Provider<MapRouteController> provider16, Provider<PhotoCheckActionInfoMapper> provider17, Provider<FirstDemoRideActionMapper> provider18, Provider<CarBlockingActionMapper> provider19, Provider<FirstDemoRideInteractor> provider20, Provider<BlockingStateSource> provider21, Provider<Tracker> provider22, Provider<MarginDispatcher> provider23, Provider<ValueProvider> provider24, Provider<AnimatorHolder> provider25, Provider<FeatureFlags> provider26, Provider<IssueStateSource> provider27, Provider<IssuesActionStatusInfoMapper> provider28, Provider<AccountRepository> provider29) {
        this.statusInfoController = provider;
        this.orderStatusStore = provider2;
        this.activeOrderStore = provider3;
        this.driverStatusProvider = provider4;
        this.orderProvider = provider5;
        this.tariffRepository = provider6;
        this.statusInfoInteractor = provider7;
        this.photoCheckInteractor = provider8;
        this.rideStatusInteractor = provider9;
        this.demoRideInteractor = provider10;
        this.messageSender = provider11;
        this.activeOrderIdSourceProvider = provider12;
        this.settingsStore = provider13;
        this.fuelSettingsProvider = provider14;
        this.appUpdateRepository = provider15;
        this.locationProvider = provider16;
        this.orderInfoInteractor = provider17;
        this.statusInfoRepository = provider18;
        this.carBlockingInteractor = provider19;
        this.driverInfoStore = provider20;
        this.photoCheckController = provider21;
        this.analyticsTracker = provider22;
        this.logger = provider23;
        this.networkClient = provider24;
        this.orderCoordinator = provider25;
        this.authStore = provider26;
        this.statusInfoRouter = provider27;
        this.statusInfoInteractorExtra = provider28;
        this.settingsHolder = provider29;
    }

    @Override
    public Object get() {
        // Values are fetched here rather than in the constructor. A scoped provider therefore
        // returns its shared instance, and an unscoped one yields a fresh instance for each
        // presenter built.
        StatusInfoController statusInfoController = this.statusInfoController.get();
        DialogsRelayInteractor dialogsRelayInteractor = this.orderStatusStore.get();
        // The SchedulerProvider comes from the activeOrderStore field and is held in a local named
        // provider, which is not one of the javax.inject providers.
        SchedulerProvider provider = this.activeOrderStore.get();
        StoriesSoftUpdatingUseCase storiesSoftUpdatingUseCase = this.driverStatusProvider.get();
        ObserveBlockingLabelUseCase observeBlockingLabelUseCase = this.orderProvider.get();
        ItemsSource itemsSource = this.tariffRepository.get();
        BlockingStatusInfoMapper blockingStatusInfoMapper = this.statusInfoInteractor.get();
        TariffOption tariffOption = this.photoCheckInteractor.get();
        ContextHolder contextHolder = this.rideStatusInteractor.get();
        ExtraService extraService = this.demoRideInteractor.get();
        StringAction stringAction = this.messageSender.get();
        // The TokenApi value comes from activeOrderIdSourceProvider and becomes the twelfth
        // presenter argument.
        TokenApi activeOrderIdSource = this.activeOrderIdSourceProvider.get();
        NameApi nameApi = this.settingsStore.get();
        PhotoCheckActionSource photoCheckActionSource = this.fuelSettingsProvider.get();
        BlockingByMotivationUseCase blockingByMotivationUseCase = this.appUpdateRepository.get();
        MapRouteController mapRouteController = this.locationProvider.get();
        PhotoCheckActionInfoMapper photoCheckActionInfoMapper = this.orderInfoInteractor.get();
        FirstDemoRideActionMapper firstDemoRideActionMapper = this.statusInfoRepository.get();
        CarBlockingActionMapper carBlockingActionMapper = this.carBlockingInteractor.get();
        FirstDemoRideInteractor firstDemoRideInteractor = this.driverInfoStore.get();
        BlockingStateSource blockingStateSource = this.photoCheckController.get();
        Tracker tracker = this.analyticsTracker.get();
        MarginDispatcher marginDispatcher = this.logger.get();
        // The ValueProvider value, held in the local nullLogger, comes from the networkClient
        // field and is the twenty-fourth argument.
        ValueProvider nullLogger = this.networkClient.get();
        AnimatorHolder animatorHolder = this.orderCoordinator.get();
        FeatureFlags featureFlags = this.authStore.get();
        IssueStateSource issueStateSource = this.statusInfoRouter.get();
        IssuesActionStatusInfoMapper issuesActionStatusInfoMapper = this.statusInfoInteractorExtra.get();
        AccountRepository accountRepository = this.settingsHolder.get();
        // Each argument is the value fetched above at the same position, 29 in all. Adding a
        // dependency needs a new field, a constructor parameter, a get call and an argument placed
        // to match the presenter's constructor.
        return new StatusInfoPresenter(statusInfoController, dialogsRelayInteractor, provider, storiesSoftUpdatingUseCase, observeBlockingLabelUseCase, itemsSource, blockingStatusInfoMapper, tariffOption, contextHolder, extraService, stringAction, activeOrderIdSource, nameApi, photoCheckActionSource, blockingByMotivationUseCase, mapRouteController, photoCheckActionInfoMapper, firstDemoRideActionMapper, carBlockingActionMapper, firstDemoRideInteractor, blockingStateSource, tracker, marginDispatcher, nullLogger, animatorHolder, featureFlags, issueStateSource, issuesActionStatusInfoMapper, accountRepository);
    }
}
