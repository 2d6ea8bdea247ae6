/*
 * Builds one of twenty-one kinds of object on demand, chosen by an integer index fixed at
 * construction. The constructor stores seven providers in untyped slots plus the index. get() then
 * walks an if-else chain over the index, pulls values from the slots in a per-index order and
 * casts each one to the type that branch's constructor expects. Two static factories fix the index
 * at 4 and 6 and pass their typed providers straight into the slots, and a third static helper
 * builds the ResponseHandler used by index 16. The class caches nothing, so each get() call
 * creates a new object and asks the slot providers again.
 */
package app.chat.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import account.AccountRepository;
import app.action.delegate.ActionLogOutDelegate;
import app.actions3.CompletableAction;
import app.store.ItemLoader;
import app.store.ListStore;
import app.store.OrderApi;
import analytics3.AnalyticsHolder;
import api.contract.ProfileApi;
import api.contract.TokenApi;
import authanalytics.AuthAnalyticsUseCase;
import app.auth2.AuthDataSource;
import app.router.ReturnToAuthScreenRouter;
import app.provider2.AutostartPermissionChecker;
import app.order.availability.OrderAvailabilityProvider;
import app.blocking3.BlockingDataRepository;
import bottomnavigation.BottomNavigationViewModel;
import mappers.ButtonModelMapper;
import app.network.errors.CarBlockingErrorParser;
import app.changestatus.ChangeOrderStatusButtonUseCase;
import app.images.StopImagesUploadingUseCaseImpl;
import app.images.DeleteAllImagesForUploadDataUseCaseImpl;
import usecases.CityMessagesUseCase;
import usecases.LastMessagesUseCase;
import app.chat2.ChatMessagesLoader;
import app.registration.chat.ChatDocumentsSender;
import app.registration.chat.ChatMessagesProvider;
import app.cities.CitySearchUseCase;
import app.cities.CityListUseCase;
import app.citylist.CityListViewModel;
import app.citylist.LocationRationaleProvider;
import app.navigation6.ContactAvailabilityChecker;
import app.core2.EventStore;
import app.core2.ThreadPool;
import app.order.data.DataProvider;
import api.DeviceInfo2;
import dialogs.DialogsRelayInteractor;
import notify.core.worker.NotifyDispatcher;
import notify.image.DownloadManagerImpl;
import registration.ObserveDriverRegistrationPassedUseCase;
import driver.session.BannerHost;
import driver.session.DriverSessionManager;
import driver.session.ResponseHandler;
import app.api.driver.DriverStatusApi;
import app.error.ErrorStore;
import di.providers.EventBus;
import driver.logging.EventLogger;
import app.features4.FeatureFlags;
import app.goal.state.LoyaltyGoalRequest;
import loyaltyprogram.goals.GetGoalDetailsUseCase;
import loyaltyprogram.goals.GoalActionUseCase;
import app.pipeline2.ItemHandler;
import app.prefs.KeyValueStorage;
import app.lifecycle2.BaseViewModel;
import app.listeners.CombinedListener;
import app.settings3.LogoutAwareViewModel;
import loyalty.LoyaltyProgramStore;
import app.market.MarketOpener;
import motivation.BlockingByMotivationUseCase;
import navigator.NavigatorStore;
import app.offers.feed.OfferFeed;
import app.offer.source.OfferSource;
import app.usecase.BooleanStringCheck;
import app.usecase.BooleanStringOperation;
import app.usecase.ModelListStringOperation;
import app.order4.ActiveOrder;
import app.dialogs2.OrderIdStatusHandler;
import app.model.OrderModel;
import activeorder.domain.ObserveActiveOrderLoadingStateUseCase;
import app.activeorder.ObserveDropToInitialStateUseCase;
import orderstate.OrderIdStatusSource;
import app.errorlog.OrderStatusSecurityLogger;
import app.belvivan.BelviVanSource;
import app.dormetix.ui.DormeTixViewModel;
import photocheck.feature.PhotoCheckFeed;
import photocheck.feature.PhotoCheckStateMapper;
import photocheck.feature.PhotoFilesUseCase;
import photocheck.ui.PhotoModerationViewModel;
import base.ActionAdapter;
import app.data.FlagStore;
import app.data.Preferences;
import app.driver.profile.ProfileViewModel;
import app.analytics.tracking.ProfileAnalytics;
import driver.profiles.ui.ProfilesViewModel;
import app.auth.permission.LocationRationale;
import driver.contracts.ChangeRequestFactory;
import driver.contracts.RequestFactory;
import api2.RestUrlsProvider;
import app.order8.RobotOnOrderObserver;
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl;
import schedulers.DefaultSchedulerProvider;
import schedulers.SchedulerProvider;
import app.dorrator.GetNewDorraTorNotificationUseCase;
import app.security.SecurityApi;
import app.network.api.SlogsApi;
import app.settings.AppSettings;
import app.settings6.SettingsNavigatorViewModel;
import actions.AddStubMessagesUseCase;
import logout.ObserveLogOutUseCase;
import contracts.SessionRepository;
import app.action.contract.ClearDataOnLogoutUseCase;
import app.driverstatus.DriverStatusMapper;
import app.support.SupportUnreadViewModel;
import timeformat.FormatUnixTimestampUseCase;
import app.driver.gateway.TokenStatusRepository;
import analytics4.Tracker;
import app.state.UiStateStore;
import app.di.factories.UnreadCounterProvider;
import app.voice.callback.VoicePlayCallback;
import workingmode.AppWorkingModeUseCase;
import workingmode.TripSource;

import javax.inject.Provider;

/**
 * Shared provider whose {@code caseIndex} selects which binding {@link #get()} builds
 * from the seven stored providers.
 */
public final class SwitchingProvider2 implements fj.d_2 {

    /**
     * Decides the branch get() takes. It is final and set before any slot, so one instance always
     * builds the same kind of object. Indices 0 to 19 each have their own branch, and every other
     * value, negative ones included, falls through to the ProfileViewModel branch.
     */
    public final int caseIndex;
    /**
     * Raw slots: each branch of get() casts a slot to its own type, so primaryProvider holds a
     * FlagStore for index 2 and a FeatureFlags for index 6.
     */
    public final Provider primaryProvider;
    /**
     * Second slot. Like the others, its type depends on the index: a ThreadPool for 0, a
     * SchedulerProvider for 2, an OrderApi for 6, and a DriverSessionManager provider for 16,
     * which is passed on as a provider rather than resolved.
     */
    public final Provider secondaryProvider;
    public final Provider tertiaryProvider;
    public final Provider quaternaryProvider;
    public final Provider quinaryProvider;
    /**
     * Sixth slot, whatever its name says. Only index 1 reads a Context from it. Index 7 hands this
     * slot on as a Provider without calling get(), and indices 1 and 9 pass it through fj.c_2.a
     * instead of resolving it.
     */
    public final Provider contextProvider;
    /**
     * Seventh slot. For indices 17, 19 and the fallback branch it holds the ResponseHandler that
     * get() writes into the view model's responseManager after the constructor has run.
     */
    public final Provider senaryProvider;

    /**
     * Parameter order is slot order, with the index last. The branch in get() reads the slots
     * positionally, so swapping two providers passed here changes which cast each value meets.
     * Nothing is checked here: the index range and the slot types are only exercised when get()
     * runs.
     */
    public SwitchingProvider2(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider, Provider quaternaryProvider, Provider quinaryProvider, Provider contextProvider, Provider senaryProvider, int caseIndex) {
        // The index is stored before the switch. Every case, default included, then assigns the
        // same seven fields in the same way, so the index has no effect on what the constructor
        // stores.
        this.caseIndex = caseIndex;
        // Cases 1 to 20 and default all end in return after the seven assignments. Index 0 and
        // out-of-range values therefore go through default and end up in the same state as listed
        // indices.
        switch (caseIndex) {
            case 1:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 2:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 3:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 4:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 5:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 6:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 7:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 8:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 9:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 10:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 11:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 12:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 13:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 14:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 15:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 16:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 17:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 18:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 19:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            case 20:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
            // Default catches index 0, which get() uses for the notification handler. It also
            // catches every value above 20 or below 0, and these later build a ProfileViewModel in
            // get().
            default:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.tertiaryProvider = tertiaryProvider;
                this.quaternaryProvider = quaternaryProvider;
                this.quinaryProvider = quinaryProvider;
                this.contextProvider = contextProvider;
                this.senaryProvider = senaryProvider;
                return;
        }
    }

    /**
     * Fixes the index at 4, so each get() on the result builds a new CarBlockingErrorParser. The
     * seven providers land in slots one to seven in argument order; for example, the Gson provider
     * becomes the third slot, and the index 4 branch casts that slot to Gson.
     */
    public static SwitchingProvider2 createWithGson(Provider<ActionAdapter> actionAdapterProvider, Provider<ErrorStore<String>> errorStoreProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider, Provider<BlockingByMotivationUseCase> blockingByMotivationProvider, Provider<FormatUnixTimestampUseCase> timestampFormatProvider, Provider<RestUrlsProvider> restUrlsProvider) {
        return new SwitchingProvider2(actionAdapterProvider, errorStoreProvider, gsonProvider, resourcesProvider, blockingByMotivationProvider, timestampFormatProvider, restUrlsProvider, 4);
    }

    /**
     * Fixes the index at 6. The arguments line up one for one with the casts in the index 6 branch
     * of get(): FeatureFlags first, then OrderApi and so on, with the Tracker provider seventh.
     * Each get() therefore yields a new ActiveOrderRepositoryImpl.
     */
    public static SwitchingProvider2 createRepositoryProvider(Provider<FeatureFlags> featureFlagsProvider, Provider<OrderApi> orderApiProvider, Provider<ItemLoader> itemLoaderProvider, Provider<ListStore> listStoreProvider, Provider<app.store.FlagStore> flagStoreProvider, Provider<RamEntityDataSource<String, ActiveOrder>> dataSourceProvider, Provider<Tracker> trackerProvider) {
        return new SwitchingProvider2(featureFlagsProvider, orderApiProvider, itemLoaderProvider, listStoreProvider, flagStoreProvider, dataSourceProvider, trackerProvider, 6);
    }

    /**
     * Static and independent of any instance field. Index 16 of get() calls it after resolving its
     * slots. It takes the DriverSessionManager as a Provider rather than an instance, so building
     * the ResponseHandler does not build a session manager.
     */
    public static ResponseHandler createContextHolder(UiStateStore uiStateStore, Provider<DriverSessionManager> provider, Context context, ItemHandler itemHandler, BlockingByMotivationUseCase blockingByMotivationUseCase, ErrorStore<String> errorStore, FeatureFlags featureFlags) {
        return new ResponseHandler(uiStateStore, provider, context, itemHandler, blockingByMotivationUseCase, errorStore, featureFlags);
    }

    /**
     * Dispatches on caseIndex through an ordered if-else chain and returns a newly constructed
     * object on every call. Each branch calls get() on the slots it resolves at that moment, so
     * the freshness of those values depends on the slot providers. A slot whose value does not
     * match the cast a branch applies fails with ClassCastException here, not at construction.
     */
    @Override
    public Object get() {
        // Reads the index once into a local so that the chain below compares a single value in
        // order from 0 up to 19.
        int i = this.caseIndex;
        if (i == 0) {
            // Index 0 resolves the first three slots now. The last four are passed through
            // fj.c_2.a and cast to dagger.Lazy rather than being resolved with get() in this call.
            return new ru.pelraro.libnotify.gcm.NotifyGcmHandler((EventBus) this.primaryProvider.get(), (ThreadPool) this.secondaryProvider.get(), (EventStore) this.tertiaryProvider.get(), (dagger.Lazy) fj.c_2.a(this.quaternaryProvider), (dagger.Lazy) fj.c_2.a(this.quinaryProvider), (dagger.Lazy) fj.c_2.a(this.contextProvider), (dagger.Lazy) fj.c_2.a(this.senaryProvider));
        } else if (i == 1) {
            // Three slots (first, fourth and seventh) go through fj.c_2.a without a cast. The
            // Context comes from the sixth slot, which is the only branch that reads a Context
            // there.
            return new DownloadManagerImpl(fj.c_2.a(this.primaryProvider), (DeviceInfo2) this.secondaryProvider.get(), (EventBus) this.tertiaryProvider.get(), fj.c_2.a(this.quaternaryProvider), (NotifyDispatcher) this.quinaryProvider.get(), (Context) this.contextProvider.get(), fj.c_2.a(this.senaryProvider));
        } else if (i == 2) {
            // Here FeatureFlags comes from the third slot, while indices 5, 6 and 9 read it from
            // the first, first and seventh. A slot's type is fixed only per index, so check the
            // matching branch before moving a provider.
            return new OrderStatusSecurityLogger((FlagStore) this.primaryProvider.get(), (SchedulerProvider) this.secondaryProvider.get(), (FeatureFlags) this.tertiaryProvider.get(), (EventLogger) this.quaternaryProvider.get(), (SecurityApi) this.quinaryProvider.get(), (SlogsApi) this.contextProvider.get(), (ProfileApi) this.senaryProvider.get());
        } else if (i == 3) {
            // Every slot is resolved eagerly. The SchedulerProvider sits in the seventh slot here,
            // unlike most other branches that take one.
            return new AutostartPermissionChecker((AnalyticsHolder) this.primaryProvider.get(), (VoicePlayCallback) this.secondaryProvider.get(), (FeatureFlags) this.tertiaryProvider.get(), (TripSource) this.quaternaryProvider.get(), (AppWorkingModeUseCase) this.quinaryProvider.get(), (KeyValueStorage) this.contextProvider.get(), (SchedulerProvider) this.senaryProvider.get());
        } else if (i == 4) {
            // The branch that createWithGson targets. ErrorStore is cast raw, so the String type
            // argument of that factory's parameter is not checked at this point.
            return new CarBlockingErrorParser((app.data.ActiveScreenHashCodeUseCase) this.primaryProvider.get(), (ErrorStore) this.secondaryProvider.get(), (Gson) this.tertiaryProvider.get(), (Resources) this.quaternaryProvider.get(), (BlockingByMotivationUseCase) this.quinaryProvider.get(), (FormatUnixTimestampUseCase) this.contextProvider.get(), (RestUrlsProvider) this.senaryProvider.get());
        } else if (i == 5) {
            // All seven slots are resolved eagerly. The FeatureFlags for this branch is taken from
            // the first slot.
            return new OrderIdStatusHandler((FeatureFlags) this.primaryProvider.get(), (DialogsRelayInteractor) this.secondaryProvider.get(), (SchedulerProvider) this.tertiaryProvider.get(), (OrderIdStatusSource) this.quaternaryProvider.get(), (TokenApi) this.quinaryProvider.get(), (ContactAvailabilityChecker) this.contextProvider.get(), (RobotOnOrderObserver) this.senaryProvider.get());
        } else if (i == 6) {
            // The branch that createRepositoryProvider targets. The sixth slot is cast to the raw
            // RamEntityDataSource type, so its generic arguments are not checked here. The fifth
            // slot is app.store.FlagStore, not the app.data FlagStore imported for index 2.
            return new ActiveOrderRepositoryImpl((FeatureFlags) this.primaryProvider.get(), (OrderApi) this.secondaryProvider.get(), (ItemLoader) this.tertiaryProvider.get(), (ListStore) this.quaternaryProvider.get(), (app.store.FlagStore) this.quinaryProvider.get(), (RamEntityDataSource) this.contextProvider.get(), (Tracker) this.senaryProvider.get());
        } else if (i == 7) {
            // The sixth slot is passed on as the Provider itself, so the use case gets something
            // it can call later rather than a value resolved now. Changing this to
            // contextProvider.get() would change when that value is created.
            return new ChangeOrderStatusButtonUseCase((ModelListStringOperation) this.primaryProvider.get(), (BooleanStringOperation) this.secondaryProvider.get(), (BooleanStringCheck) this.tertiaryProvider.get(), (ObserveDropToInitialStateUseCase) this.quaternaryProvider.get(), (ObserveActiveOrderLoadingStateUseCase) this.quinaryProvider.get(), (Provider) this.contextProvider, (Tracker) this.senaryProvider.get());
        } else if (i == 8) {
            // Each call resolves all seven slots and builds a new LogoutAwareViewModel, so two
            // calls give two view models that do not share state unless the slot providers return
            // shared instances.
            return new LogoutAwareViewModel((LocationRationale) this.primaryProvider.get(), (Tracker) this.secondaryProvider.get(), (OrderModel) this.tertiaryProvider.get(), (RequestFactory) this.quaternaryProvider.get(), (AuthAnalyticsUseCase) this.quinaryProvider.get(), (ObserveLogOutUseCase) this.contextProvider.get(), (SchedulerProvider) this.senaryProvider.get());
        } else if (i == 9) {
            // The sixth slot passes through fj.c_2.a without the dagger.Lazy cast that index 0
            // applies. FeatureFlags sits in the seventh slot.
            return new BlockingDataRepository((AuthDataSource) this.primaryProvider.get(), (SchedulerProvider) this.secondaryProvider.get(), (DriverStatusApi) this.tertiaryProvider.get(), (DriverStatusMapper) this.quaternaryProvider.get(), (ObserveDriverRegistrationPassedUseCase) this.quinaryProvider.get(), fj.c_2.a(this.contextProvider), (FeatureFlags) this.senaryProvider.get());
        } else if (i == 10) {
            // The second slot is cast to DefaultSchedulerProvider, the concrete class, rather than
            // to the SchedulerProvider interface that other branches use. A provider of any other
            // SchedulerProvider fails this cast.
            return new BottomNavigationViewModel((BelviVanSource) this.primaryProvider.get(), (DefaultSchedulerProvider) this.secondaryProvider.get(), (Tracker) this.tertiaryProvider.get(), (OrderAvailabilityProvider) this.quaternaryProvider.get(), (GetNewDorraTorNotificationUseCase) this.quinaryProvider.get(), (FeatureFlags) this.contextProvider.get(), (OfferSource) this.senaryProvider.get());
        } else if (i == 11) {
            // FeatureFlags is read from the seventh slot here, while Tracker takes the sixth.
            return new DormeTixViewModel((LoyaltyGoalRequest) this.primaryProvider.get(), (GetGoalDetailsUseCase) this.secondaryProvider.get(), (GoalActionUseCase) this.tertiaryProvider.get(), (LoyaltyProgramStore) this.quaternaryProvider.get(), (SchedulerProvider) this.quinaryProvider.get(), (Tracker) this.contextProvider.get(), (FeatureFlags) this.senaryProvider.get());
        } else if (i == 12) {
            // The seventh slot supplies a CombinedListener, and the SchedulerProvider comes from
            // the fourth slot.
            return new PhotoModerationViewModel((ChangeRequestFactory) this.primaryProvider.get(), (PhotoFilesUseCase) this.secondaryProvider.get(), (PhotoCheckFeed) this.tertiaryProvider.get(), (SchedulerProvider) this.quaternaryProvider.get(), (Tracker) this.quinaryProvider.get(), (PhotoCheckStateMapper) this.contextProvider.get(), (CombinedListener) this.senaryProvider.get());
        } else if (i == 13) {
            // RequestFactory comes from the sixth slot here, while index 8 reads it from the
            // fourth. The same type sits in different slots for different indices.
            return new CityListViewModel((CityListUseCase) this.primaryProvider.get(), (CitySearchUseCase) this.secondaryProvider.get(), (CityMessagesUseCase) this.tertiaryProvider.get(), (SchedulerProvider) this.quaternaryProvider.get(), (LocationRationaleProvider) this.quinaryProvider.get(), (RequestFactory) this.contextProvider.get(), (ProfileAnalytics) this.senaryProvider.get());
        } else if (i == 14) {
            // Both image use cases are cast to their Impl classes, so the sixth and seventh slots
            // must provide those exact classes or subclasses.
            return new ActionLogOutDelegate((Preferences) this.primaryProvider.get(), (DataProvider) this.secondaryProvider.get(), (ClearDataOnLogoutUseCase) this.tertiaryProvider.get(), (ReturnToAuthScreenRouter) this.quaternaryProvider.get(), (SchedulerProvider) this.quinaryProvider.get(), (DeleteAllImagesForUploadDataUseCaseImpl) this.contextProvider.get(), (StopImagesUploadingUseCaseImpl) this.senaryProvider.get());
        } else if (i == 15) {
            // The SchedulerProvider is in the sixth slot and FeatureFlags in the seventh for this
            // branch.
            return new ChatMessagesLoader((ChatDocumentsSender) this.primaryProvider.get(), (LastMessagesUseCase) this.secondaryProvider.get(), (AddStubMessagesUseCase) this.tertiaryProvider.get(), (ChatMessagesProvider) this.quaternaryProvider.get(), (SessionRepository) this.quinaryProvider.get(), (SchedulerProvider) this.contextProvider.get(), (FeatureFlags) this.senaryProvider.get());
        } else if (i == 16) {
            // The second slot is passed through as a Provider, not resolved, and
            // createContextHolder hands it to the ResponseHandler as is. The Context is taken from
            // the third slot, not from the sixth, unlike index 1.
            return createContextHolder((UiStateStore) this.primaryProvider.get(), (Provider) this.secondaryProvider, (Context) this.tertiaryProvider.get(), (ItemHandler) this.quaternaryProvider.get(), (BlockingByMotivationUseCase) this.quinaryProvider.get(), (ErrorStore) this.contextProvider.get(), (FeatureFlags) this.senaryProvider.get());
        } else if (i == 17) {
            // Six slots feed the constructor. The seventh is held back for the assignment below.
            BaseViewModel supportUnreadViewModel = new SupportUnreadViewModel((SchedulerProvider) this.primaryProvider.get(), (Tracker) this.secondaryProvider.get(), (UnreadCounterProvider) this.tertiaryProvider.get(), (OfferFeed) this.quaternaryProvider.get(), (ButtonModelMapper) this.quinaryProvider.get(), (DriverSessionManager) this.contextProvider.get());
            // The ResponseHandler is set after construction, so code run by the constructor cannot
            // rely on it. It is in place only by the time get() returns the view model.
            supportUnreadViewModel.responseManager = (ResponseHandler) this.senaryProvider.get();
            return supportUnreadViewModel;
        } else if (i == 18) {
            return new SettingsNavigatorViewModel((AppSettings) this.primaryProvider.get(), (MarketOpener) this.secondaryProvider.get(), (Tracker) this.tertiaryProvider.get(), (NavigatorStore) this.quaternaryProvider.get(), (CompletableAction) this.quinaryProvider.get(), (SchedulerProvider) this.contextProvider.get(), (BannerHost) this.senaryProvider.get());
        } else if (i != 19) {
            // Uses the same six-slot layout as the index 19 branch: scheduler, session manager,
            // token status, account, tracker, then FeatureFlags in the sixth slot.
            BaseViewModel profileViewModel = new ProfileViewModel((SchedulerProvider) this.primaryProvider.get(), (DriverSessionManager) this.secondaryProvider.get(), (TokenStatusRepository) this.tertiaryProvider.get(), (AccountRepository) this.quaternaryProvider.get(), (Tracker) this.quinaryProvider.get(), (FeatureFlags) this.contextProvider.get());
            // Same late assignment as index 17: the seventh slot's ResponseHandler is set only
            // after the constructor has returned.
            profileViewModel.responseManager = (ResponseHandler) this.senaryProvider.get();
            return profileViewModel;
        } else {
            // Reached only when caseIndex is exactly 19. Its slot order matches the fallback
            // branch, so the same seven providers can feed either view model.
            BaseViewModel profilesViewModel = new ProfilesViewModel((SchedulerProvider) this.primaryProvider.get(), (DriverSessionManager) this.secondaryProvider.get(), (TokenStatusRepository) this.tertiaryProvider.get(), (AccountRepository) this.quaternaryProvider.get(), (Tracker) this.quinaryProvider.get(), (FeatureFlags) this.contextProvider.get());
            // Set after construction, as in the other two branches that take a ResponseHandler.
            // The view model is returned only once the field holds the seventh slot's value.
            profilesViewModel.responseManager = (ResponseHandler) this.senaryProvider.get();
            return profilesViewModel;
        }
    }
}
