/*
 * Builds one of thirty classes for Dagger from exactly two injected providers. caseIndex chooses
 * which class to construct and how the two provided values map onto its constructor arguments. The
 * fields are typed for the file-upload and messages repositories, but generic types are erased at
 * runtime, and most branches cast the provided values to other types. Each factory must therefore
 * be created with providers whose values match its caseIndex. Every get call reads both providers
 * and constructs a new object, and nothing is cached here.
 */
package app.messages.usecase;

import android.content.Context;

import analytics4.Tracker;
import api.contract.TokenApi;
import app.analytics5.EventSink;
import app.shared.command.TextExecutor;
import chat.data.ChatLoader;
import app.chat2.InputActionHandler;
import app.driver.mapping.FeatureTogglesRepository;
import app.factory2.GeneralSettings;
import app.factory4.RouteController;
import app.features4.FeatureFlags;
import app.injection.factory.CameraFollowController;
import app.listeners.CombinedListener;
import app.map.DGisContextProvider;
import app.mapcontrols.di.InstallationAwareRouteHandler;
import registration.domain.gateway.HandleActionInputGateway;
import repository.FileUploadRepository;
import app.messages.repository.MessagesRepository;
import repository.UpdateMessagesRepository;
import app.messages.update.UpdateMessagesUseCase;
import app.navigation2.TrafficCameraTracker;
import app.network.api.EarningsApi;
import app.network.api.RequisitesApi;
import app.network.api.TariffApi;
import app.order5.NavigationAppsViewModel;
import app.orders2.ObserveActiveOrderUseCase;
import app.orders2.ObserveCheckDriverCanSetOnWayUseCase;
import usecase.OrderUseCase;
import app.prefs.KeyValueStorage;
import app.requisites.RequisitesStubsUseCase;
import app.requisites.RequisitesViewModel;
import app.setting.IntSetting;
import app.socket.orders.CameOutMessageHandler;
import app.store.ApiClient;
import app.store.FlagStore;
import app.stories.StoriesInteractor;
import app.ui.VersionProvider;
import app.support.log.LogsRepository;
import app.tariff.CachedTariffsProvider;
import app.tariff.TariffsFetcherImpl;
import app.tariff.TariffsProvider;
import app.evlavo.ChangeTariffUseCase;
import app.evlavo.TariffListLoader;
import app.tariffs.list.TariffsListInteractor;
import app.tariffs.remote.TariffsRemoteSource;
import app.welrazo.BalanceChangedHandler;
import com.google.gson.Gson;
import driver.session.DriverSessionManager;
import driver.session.BannerHost;
import dagger.internal.Factory;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import map.geometry.MapRouteController;
import map.geometry.MapRouteSource;
import map.layers.MapLayersPreferencesViewModel;
import usecases.MapLayersVisibilityReader;
import usecases.MapLayersVisibilityWriterUseCase;
import mapoverlay.MapLogoViewModel;
import orderfinish.OrderFinishViewModel;
import payment.requisites.RequisitesPreferences;
import payment.requisites.RequisitesRepository;
import requisites.RequisitesStorage;
import robot.mode.MotivationDialogTracker;
import robot.mode.PriorityMotivationApi;
import schedulers.SchedulerProvider;
import tariffs.TariffsSource;
import tariffs.analytics.TariffEventSplitter;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProviderFactory implements Factory {
    /**
     * Picks what get builds. Values 0 to 28 each have a case, and any other value, including a
     * negative one, builds OrderFinishViewModel after the switch.
     */
    public final int caseIndex;

    /**
     * Declared for FileUploadRepository, but only cases 0 to 2 use it that way; elsewhere its
     * value is cast to whatever the chosen constructor needs as its first argument.
     */
    public final Provider<FileUploadRepository> firstProvider;

    /**
     * Supplies the second constructor argument. Cases 0 to 3 read it as MessagesRepository, and
     * every later case casts it to some other type.
     */
    public final Provider<MessagesRepository> secondProvider;

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0: 
                {
                    // Cases 0 to 2 take the same pair of inputs and differ only in the use case
                    // they build.
                    FileUploadRepository api = this.firstProvider.get();
                    MessagesRepository repository = this.secondProvider.get();
                    return new UploadFileUseCase(api, repository);
                }
            case 1: 
                {
                    FileUploadRepository api = this.firstProvider.get();
                    MessagesRepository repository = this.secondProvider.get();
                    return new UploadedFileMessageUseCase(api, repository);
                }
            case 2: 
                {
                    FileUploadRepository api = this.firstProvider.get();
                    MessagesRepository repository = this.secondProvider.get();
                    return new UploadFileProgressUseCase(api, repository);
                }
            case 3: 
                {
                    // Here the first provider must hand out an UpdateMessagesRepository rather
                    // than a FileUploadRepository.
                    UpdateMessagesRepository updateRepository = (UpdateMessagesRepository) this.firstProvider.get();
                    MessagesRepository repository = this.secondProvider.get();
                    return new UpdateMessagesUseCase(updateRepository, repository);
                }
            case 4: 
                {
                    // The order is reversed here: the first provider carries the
                    // MessagesRepository and the second the input-action gateway.
                    MessagesRepository repository = (MessagesRepository) this.firstProvider.get();
                    HandleActionInputGateway inputActionRepository = (HandleActionInputGateway) this.secondProvider.get();
                    return new InputActionHandler(repository, inputActionRepository);
                }
            case 5: 
                {
                    RequisitesStorage storage = (RequisitesStorage) this.firstProvider.get();
                    RequisitesStubsUseCase stubsUseCase = (RequisitesStubsUseCase) this.secondProvider.get();
                    return new RequisitesViewModel(storage, stubsUseCase);
                }
            case 6: 
                {
                    RequisitesApi requisitesApi = (RequisitesApi) this.firstProvider.get();
                    // Java accepts a cast routed through Object even when the provider's declared
                    // type and the target type are unrelated classes. The real type check still
                    // happens at runtime.
                    RequisitesPreferences preferences = (RequisitesPreferences) (Object) this.secondProvider.get();
                    return new RequisitesRepository(requisitesApi, preferences);
                }
            case 7: 
                {
                    KeyValueStorage storage = (KeyValueStorage) this.firstProvider.get();
                    VersionProvider versionProvider = (VersionProvider) this.secondProvider.get();
                    return new StoriesInteractor(storage, versionProvider);
                }
            case 8: 
                {
                    Tracker tracker = (Tracker) this.firstProvider.get();
                    // Uses the same Object detour as case 6, here for the Gson value, which in
                    // this case comes from the second provider.
                    Gson gson = (Gson) (Object) this.secondProvider.get();
                    return new TariffEventSplitter(tracker, gson);
                }
            case 9: 
                {
                    SchedulerProvider schedulerProvider = (SchedulerProvider) this.firstProvider.get();
                    TariffApi tariffApi = (TariffApi) this.secondProvider.get();
                    // The SchedulerProvider is the first input here, whereas case 12 takes it from
                    // the second provider.
                    return new TariffsFetcherImpl(schedulerProvider, tariffApi);
                }
            case 10: 
                {
                    TariffsSource source = (TariffsSource) this.firstProvider.get();
                    ChatLoader cache = (ChatLoader) this.secondProvider.get();
                    // The cache argument of CachedTariffsProvider is read from the second provider
                    // as a ChatLoader.
                    return new CachedTariffsProvider(source, cache);
                }
            case 11: 
                {
                    TariffsProvider tariffsProvider = (TariffsProvider) this.firstProvider.get();
                    ChangeTariffUseCase changeTariffUseCase = (ChangeTariffUseCase) this.secondProvider.get();
                    return new TariffListLoader(tariffsProvider, changeTariffUseCase);
                }
            case 12: 
                {
                    TariffsRemoteSource remoteSource = (TariffsRemoteSource) this.firstProvider.get();
                    SchedulerProvider schedulerProvider = (SchedulerProvider) this.secondProvider.get();
                    return new TariffsListInteractor(remoteSource, schedulerProvider);
                }
            case 13: 
                {
                    Gson gson = (Gson) (Object) this.firstProvider.get();
                    DriverSessionManager sessionManager = (DriverSessionManager) this.secondProvider.get();
                    // Gson comes from the first provider here and in case 24, but from the second
                    // provider in case 8.
                    return new BalanceChangedHandler(gson, sessionManager);
                }
            case 14: 
                {
                    Context context = (Context) this.firstProvider.get();
                    SchedulerProvider baseSchedulerProvider = (SchedulerProvider) this.secondProvider.get();
                    // Both inputs are null-checked before use, so a missing context or scheduler
                    // provider fails here with the parameter's name in the message.
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(baseSchedulerProvider, "baseSchedulerProvider");
                    // The database work runs on the work scheduler, so LogsRepository receives one
                    // scheduler rather than the provider.
                    Scheduler scheduler = baseSchedulerProvider.workScheduler();
                    Intrinsics.checkNotNullExpressionValue(scheduler, "baseSchedulerProvider.db()");
                    return new LogsRepository(context, lj.v_2.of(scheduler));
                }
            case 15: 
                {
                    CombinedListener listener = (CombinedListener) this.firstProvider.get();
                    MapRouteController routeController = (MapRouteController) this.secondProvider.get();
                    return new MapLogoViewModel(listener, routeController);
                }
            case 16: 
                {
                    Tracker tracker = (Tracker) this.firstProvider.get();
                    Context context = (Context) this.secondProvider.get();
                    // Takes the Tracker first and the Android Context second, whereas case 14
                    // takes its Context from the first provider.
                    return new DGisContextProvider(tracker, context);
                }
            case 17: 
                {
                    MapRouteSource routeSource = (MapRouteSource) this.firstProvider.get();
                    IntSetting setting = (IntSetting) this.secondProvider.get();
                    return new TrafficCameraTracker(routeSource, setting);
                }
            case 18: 
                {
                    FeatureFlags featureFlags = (FeatureFlags) this.firstProvider.get();
                    CombinedListener listener = (CombinedListener) this.secondProvider.get();
                    // CombinedListener is the second argument here but the first in cases 15 and
                    // 19, so the two providers must be passed in the matching order for each case.
                    return new CameraFollowController(featureFlags, listener);
                }
            case 19: 
                {
                    CombinedListener listener = (CombinedListener) this.firstProvider.get();
                    Tracker tracker = (Tracker) this.secondProvider.get();
                    return new RouteController(listener, tracker);
                }
            case 20: 
                {
                    MapLayersVisibilityReader preferences = (MapLayersVisibilityReader) this.firstProvider.get();
                    MapLayersVisibilityWriterUseCase layersRepository = (MapLayersVisibilityWriterUseCase) this.secondProvider.get();
                    return new MapLayersPreferencesViewModel(preferences, layersRepository);
                }
            case 21: 
                {
                    KeyValueStorage storage = (KeyValueStorage) this.firstProvider.get();
                    Tracker tracker = (Tracker) this.secondProvider.get();
                    return new FeatureTogglesRepository(storage, tracker);
                }
            case 22: 
                {
                    TokenApi tokenApi = (TokenApi) this.firstProvider.get();
                    ApiClient apiClient = (ApiClient) this.secondProvider.get();
                    // Cases 22 and 23 take identical inputs, a TokenApi and an ApiClient, and
                    // differ only in the use case they construct.
                    return new ObserveActiveOrderUseCase(tokenApi, apiClient);
                }
            case 23: 
                {
                    TokenApi tokenApi = (TokenApi) this.firstProvider.get();
                    ApiClient apiClient = (ApiClient) this.secondProvider.get();
                    return new ObserveCheckDriverCanSetOnWayUseCase(tokenApi, apiClient);
                }
            case 24: 
                {
                    Gson gson = (Gson) (Object) this.firstProvider.get();
                    OrderUseCase playerController = (OrderUseCase) this.secondProvider.get();
                    return new CameOutMessageHandler(gson, playerController);
                }
            case 25: 
                {
                    KeyValueStorage storage = (KeyValueStorage) this.firstProvider.get();
                    EventSink eventSink = (EventSink) this.secondProvider.get();
                    return new MotivationDialogTracker(storage, eventSink);
                }
            case 26: 
                {
                    EarningsApi earningsApi = (EarningsApi) this.firstProvider.get();
                    SchedulerProvider schedulerProvider = (SchedulerProvider) this.secondProvider.get();
                    // PriorityMotivationApi receives the whole SchedulerProvider, unlike
                    // LogsRepository in case 14, which is given a single scheduler.
                    return new PriorityMotivationApi(earningsApi, schedulerProvider);
                }
            case 27: 
                {
                    // Both values are cast through Object, as in case 6.
                    BannerHost sessionStorage = (BannerHost) (Object) this.firstProvider.get();
                    GeneralSettings settings = (GeneralSettings) (Object) this.secondProvider.get();
                    return new NavigationAppsViewModel(sessionStorage, settings);
                }
            case 28: 
                {
                    TextExecutor appsProvider = (TextExecutor) this.firstProvider.get();
                    FeatureFlags featureFlags = (FeatureFlags) this.secondProvider.get();
                    return new InstallationAwareRouteHandler(appsProvider, featureFlags);
                }
        }
        // Every case returns, so this code runs only when no case label matched; it acts as the
        // default.
        Tracker tracker = (Tracker) this.firstProvider.get();
        FlagStore flagStore = (FlagStore) this.secondProvider.get();
        return new OrderFinishViewModel(tracker, flagStore);
    }

    /**
     * The raw Provider parameters accept any provider with no compile-time check against the field
     * types. The providers are stored without being read, so each get sees whatever they return at
     * that moment.
     */
    public ServiceProviderFactory(final Provider firstProvider, final Provider secondProvider, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
