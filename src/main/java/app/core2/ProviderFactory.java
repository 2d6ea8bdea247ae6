/*
 * Builds an object on request by running one of thirty branches, chosen by the integer fixed at
 * construction, and feeding the constructor values from three injected providers. Nothing is
 * resolved when the factory is made. Each get() call asks the providers again and constructs a new
 * object, so the factory itself caches nothing. Most branches only cast and pass the three values.
 * Several instead set fields after construction, hand a provider on unresolved, or run side
 * effects such as starting the notification bootstrap or assembling an HTTP client.
 */
package app.core2;

import android.content.Context;
import android.content.res.Resources;

import okhttp3.OkHttpClient;

import app.account.AccountDependenciesImpl;
import app.provider.DriverAccountMapper;
import app.address.screen.AddressSearchScreen;
import analytics4.Tracker;
import app.api2.ClientPhoneApi;
import app.api2.QueueApi;
import app.auth2.AuthDataSource;
import app.blocking.impl.BlockingTimestampRepository;
import stories.ShowStoriesUseCase;
import app.orders.data.ClientPhoneRepository;
import app.config.source.ConfigDataSource;
import app.config.source.SwitchableConfigSource;
import app.AppConstants;
import app.contracts.AppConfigSource;
import app.contracts.AppStateProvider;
import app.contracts.ObservableFlagSource;
import app.data.ActiveScreenHashCodeUseCase;
import app.data.IssueFlowSource;
import app.data.IssueRepository;
import app.data.IssueSource;
import app.data.TimeSource;
import app.degradation.GracefulDegradationController;
import app.di11.DeviceInfoSupplier;
import app.devicestatus.NotificationChannelsChecker;
import app.diagnostics2.NetworkConnectionCheck;
import app.diagnostics2.NetworkDiagnostics;
import app.diagnostics2.PingHostsCheck;
import app.diagnostics2.WebSocketCheck;
import driver.account.DriverAccountRepository;
import app.api.driver.DriverApi;
import app.network.errors.V1ErrorParser;
import app.error.ErrorStore;
import di.providers.EventBus;
import app.analytics5.EventSink;
import app.features4.FeatureFlags;
import app.lanlalio.FeatureTogglesMapper;
import app.driver.gateway.ChatRepository;
import app.driver.gateway.SelfEmployedReceiptRepository;
import usecase.GetOrderUseCase;
import app.network2.TrustAllSslConfigurator;
import notify2.InstallationIdProvider;
import app.network.interceptors.SessionHeadersInterceptor;
import app.network.interceptors.UserAgentInterceptor;
import app.issues.IssueRepositories;
import app.tracker2.TrackerLocatorRepository;
import driver.logging.EventLogger;
import app.messaging.SearchLookup;
import app.loyalty.PersonalGoalsInteractor;
import loyalty.LoyaltyProgramRepository;
import loyalty.LoyaltyProgramStore;
import app.billing.mapping.LatLngResultMapper;
import diagnostics3.MobileDataEnabledLiveData;
import navigator.option.NavigatorOption;
import app.notify.banner.BannerManager;
import app.notify.banner.InAppManager;
import app.notify.banner.MessageSubscriptions;
import app.notify.banner.PushNotificationManager;
import app.events.DriverNotifier;
import app.notify.NotifyApi;
import app.notify.NotifyBootstrap;
import app.notify.NotifyComponent;
import app.notification2.OrderTracker;
import app.offers3.CurrentOfferRepositoryImpl;
import app.offers3.OfferRepositoryImpl;
import app.api.OffersApi;
import app.model.OrderModel;
import app.order.state.OfferData;
import app.util2.ParcelableParser;
import queue.QueueRepository;
import api.logs.ChatApi;
import api.logs.SelfEmployedApi;
import api.response2.ApiResponseParser;
import schedulers.SchedulerProvider;
import app.security2.SecurityDiagnosticsCollector;
import driver.session.ResponseHandler;
import app.settings2.SettingsUrls;
import suggest.SuggestViewModel;
import suggest3.SuggestAlertSource;
import suggest2.SuggestLookup;
import app.network5.SuggestToUiModelMapper;
import app.network.api.FeatureTogglesApi;
import app.toggles.ToggleStateMapper;
import tracking.log.TrackerProblemLogger;
import app.ui.EmptyHolder;
import app.ui.ResourceProvider;
import app.websocket.WebSocketFactory;

import com.google.gson.Gson;

import fj.c_2;
import fj.d_2;

import javax.inject.Provider;

import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;
import ru.zennomex.security.model.SecurityConfig;

import wk.j_2;

/**
 * Factory shared by several bindings; caseIndex selects which object is built from the three providers.
 */
public final class ProviderFactory implements d_2 {
    /**
     * Branch selector: values 0 through 28 pick a named case, and any other value, negative or
     * larger, falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * Raw Provider, so its type is checked only by the cast in the chosen branch; a provider
     * supplying the wrong type fails with ClassCastException when get() runs, not when the factory
     * is built.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The selector comes last in the argument list but is stored first; the providers are only
     * stored here and none of them is queried.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Each call re-queries the providers in first, second, third order, following Java's
     * left-to-right argument evaluation, so any provider side effects happen in that order.
     */
    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                // NotifyComponent's low-memory listener; the third provider is passed through c_2.a
                // instead of being resolved with get() here.
                return new LowMemoryListener((EventBus) this.firstProvider.get(), (Context) this.secondProvider.get(), c_2.a(this.thirdProvider));
            // The three banner-related managers are passed positionally, so the provider order
            // must match the constructor's parameter order.
            case 1:
                return new MessageSubscriptions((PushNotificationManager) this.firstProvider.get(), (InAppManager) this.secondProvider.get(), (BannerManager) this.thirdProvider.get());
            case 2:
                // The context is resolved now, while the second provider goes through c_2.a
                // unresolved.
                InstallationIdProvider installationIdProvider = new InstallationIdProvider((Context) this.firstProvider.get(), c_2.a(this.secondProvider));
                // Assigned after the constructor returns, so nothing the constructor runs can see
                // this field yet.
                installationIdProvider.settingsProvider = c_2.a(this.thirdProvider);
                return installationIdProvider;
            case 3:
                return new FeatureTogglesMapper((Tracker) this.firstProvider.get(), (Gson) this.secondProvider.get(), (FeatureTogglesApi) this.thirdProvider.get());
            case 4:
                // The response handler is injected as a field after construction; the third
                // provider is resolved only after the first two.
                ChatRepository chatRepository = new ChatRepository((ChatApi) this.firstProvider.get(), (SchedulerProvider) this.secondProvider.get());
                chatRepository.responseHandler = (ResponseHandler) this.thirdProvider.get();
                return chatRepository;
            case 5:
                // Same shape as case 4: construct with API and schedulers, then set the handler
                // field.
                SelfEmployedReceiptRepository selfEmployedReceiptRepository = new SelfEmployedReceiptRepository((SelfEmployedApi) this.firstProvider.get(), (SchedulerProvider) this.secondProvider.get());
                selfEmployedReceiptRepository.handler = (ResponseHandler) this.thirdProvider.get();
                return selfEmployedReceiptRepository;
            case 6:
                // The second and third providers both yield ConfigDataSource, so swapping them
                // would compile yet silently exchange the two sources.
                return new SwitchableConfigSource((AppConfigSource) this.firstProvider.get(), (ConfigDataSource) this.secondProvider.get(), (ConfigDataSource) this.thirdProvider.get());
            case 7:
                return new GracefulDegradationController((FeatureFlags) this.firstProvider.get(), (OfferData) this.secondProvider.get(), (SchedulerProvider) this.thirdProvider.get());
            case 8:
                TrustAllSslConfigurator trustAllSslConfigurator = (TrustAllSslConfigurator) this.firstProvider.get();
                UserAgentInterceptor userAgentInterceptor = (UserAgentInterceptor) this.secondProvider.get();
                SessionHeadersInterceptor sessionHeadersInterceptor = (SessionHeadersInterceptor) this.thirdProvider.get();
                j_2.e(trustAllSslConfigurator, "okHttpClientTuner");
                j_2.e(userAgentInterceptor, "userAgentInterceptor");
                j_2.e(sessionHeadersInterceptor, "geoUserDataInterceptor");
                // Only the user-agent and session-header interceptors are added to the builder.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // OkHttp runs network interceptors in the order they are added, so the user-agent
                // interceptor sees each request before the session-headers one.
                builder.addNetworkInterceptor(userAgentInterceptor);
                builder.addNetworkInterceptor(sessionHeadersInterceptor);
                // Each get() returns a separate client with its own connection pool and
                // dispatcher, because no builder or client is shared between calls.
                return new OkHttpClient(builder);
            case 9:
                // The first provider is passed itself rather than its value, so the factory can
                // resolve it later or repeatedly, while the other two are resolved at this point.
                return new WebSocketFactory((Provider) this.firstProvider, (AppStateProvider) this.secondProvider.get(), (ObservableFlagSource) this.thirdProvider.get());
            case 10:
                return new TrackerProblemLogger((Context) this.firstProvider.get(), (EventLogger) this.secondProvider.get(), (TimeSource) this.thirdProvider.get());
            case 11:
                return new V1ErrorParser((ActiveScreenHashCodeUseCase) this.firstProvider.get(), (Gson) this.secondProvider.get(), (Resources) this.thirdProvider.get());
            case 12:
                return new NotificationChannelsChecker((Context) this.firstProvider.get(), (DriverNotifier) this.secondProvider.get(), (OrderModel) this.thirdProvider.get());
            case 13:
                // The three network checks are resolved and passed in order: connection, host
                // ping, web socket.
                return new NetworkDiagnostics((NetworkConnectionCheck) this.firstProvider.get(), (PingHostsCheck) this.secondProvider.get(), (WebSocketCheck) this.thirdProvider.get());
            case 14:
                return new MobileDataEnabledLiveData((Context) this.firstProvider.get(), (SchedulerProvider) this.secondProvider.get(), (EventSink) this.thirdProvider.get());
            case 15:
                return new TrackerLocatorRepository((RamEntityDataSource) this.firstProvider.get(), (LatLngResultMapper) this.secondProvider.get(), (SearchLookup) this.thirdProvider.get());
            case 16:
                return new ClientPhoneRepository((ClientPhoneApi) this.firstProvider.get(), (GetOrderUseCase) this.secondProvider.get(), (AuthDataSource) this.thirdProvider.get());
            case 17:
                return new QueueRepository((QueueApi) this.firstProvider.get(), (AuthDataSource) this.secondProvider.get(), (ApiResponseParser) this.thirdProvider.get());
            case 18:
                return new SuggestAlertSource((SuggestViewModel) this.firstProvider.get(), (SuggestToUiModelMapper) this.secondProvider.get(), (SuggestLookup) this.thirdProvider.get());
            // This branch has side effects beyond construction, and every get() call for it
            // repeats the whole bootstrap sequence.
            case 19: {
                Context context = (Context) this.firstProvider.get();
                NotifyApi notifyApi = (NotifyApi) this.secondProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.thirdProvider.get();
                ParcelableParser parcelableParser = ParcelableParser.KIND_18;
                NotifyComponent notifyComponent = NotifyBootstrap.component;
                // Setting the id provider before start(context) runs keeps it in place for the
                // startup calls that follow.
                notify.NotifyBootstrap.getComponent().idProvider = parcelableParser;
                NotifyBootstrap.start(context);
                NotifyBootstrap.ensureStarted(context);
                notify.NotifyBootstrap.refreshGcmToken(context);
                // Only the notify API reaches the returned tracker; the earlier steps exist for
                // their effect on the notification bootstrap.
                return new OrderTracker(notifyApi);
            }
            // Builds a security diagnostics collector whose config combines the REST v3 URL from
            // settings with fixed app identity values.
            case 20: {
                Context context = (Context) this.firstProvider.get();
                NavigatorOption navigatorOption = (NavigatorOption) this.secondProvider.get();
                SettingsUrls settingsUrls = (SettingsUrls) this.thirdProvider.get();
                j_2.e(context, "context");
                j_2.e(navigatorOption, "driverTokenRepository");
                j_2.e(settingsUrls, "getUrlConfigUseCase");
                // The URL is read at the moment get() runs, so a later change in settings reaches
                // only collectors built after it.
                String restV3 = settingsUrls.getUrlConfig().getRestV3();
                Long timestampKeyValue = AppConstants.TIMESTAMP_KEY_VALUE;
                DeviceInfoSupplier deviceInfoSupplier = new DeviceInfoSupplier(navigatorOption);
                // The version name ends in 43901 and the version code is 43901, so a change to one
                // should be mirrored in the other; the device-info supplier wraps the navigator
                // option resolved above.
                SecurityConfig securityConfig = new SecurityConfig("com.example.driver", "6.46.0.43901", 43901, restV3, timestampKeyValue, 1L, 1, deviceInfoSupplier);
                // The collector is handed the application context, whose lifetime is the
                // process's, rather than whatever context the provider returned.
                Context applicationContext = context.getApplicationContext();
                j_2.d(applicationContext, "context.applicationContext");
                return new SecurityDiagnosticsCollector(applicationContext, securityConfig);
            }
            case 21:
                // Shares its first two provider types with case 22; only the third differs,
                // feature flags here versus an account mapper there.
                return new AccountDependenciesImpl((DriverApi) this.firstProvider.get(), (AddressSearchScreen) this.secondProvider.get(), (FeatureFlags) this.thirdProvider.get());
            case 22:
                return new DriverAccountRepository((DriverApi) this.firstProvider.get(), (AddressSearchScreen) this.secondProvider.get(), (DriverAccountMapper) this.thirdProvider.get());
            case 23:
                // Cases 23 and 24 take identical provider types and build the same repository (the
                // error-state repository the code also names errorstate.ErrorStateRepository).
                return new BlockingTimestampRepository((EmptyHolder) this.firstProvider.get(), (ErrorStore) this.secondProvider.get(), (FeatureFlags) this.thirdProvider.get());
            case 24:
                return new BlockingTimestampRepository((EmptyHolder) this.firstProvider.get(), (ErrorStore) this.secondProvider.get(), (FeatureFlags) this.thirdProvider.get());
            case 25:
                // Feature flags appear as the third argument here and in several other cases, so
                // the same flag provider can be wired into many branches.
                return new ToggleStateMapper((ShowStoriesUseCase) this.firstProvider.get(), (ResourceProvider) this.secondProvider.get(), (FeatureFlags) this.thirdProvider.get());
            case 26:
                // Three issue sources are combined, in the order source, repository, flow source.
                return new IssueRepositories((IssueSource) this.firstProvider.get(), (IssueRepository) this.secondProvider.get(), (IssueFlowSource) this.thirdProvider.get());
            case 27:
                // Loyalty repository and store are resolved before the feature flags, following
                // argument order.
                return new PersonalGoalsInteractor((LoyaltyProgramRepository) this.firstProvider.get(), (LoyaltyProgramStore) this.secondProvider.get(), (FeatureFlags) this.thirdProvider.get());
            case 28:
                // Case 28 and the default take the same provider types (offers API, schedulers,
                // tracker) but build different repositories.
                return new CurrentOfferRepositoryImpl((OffersApi) this.firstProvider.get(), (SchedulerProvider) this.secondProvider.get(), (Tracker) this.thirdProvider.get());
            // Catches every unlisted index, so for example -1 or 29 both yield an
            // OfferRepositoryImpl instead of failing.
            default:
                return new OfferRepositoryImpl((OffersApi) this.firstProvider.get(), (SchedulerProvider) this.secondProvider.get(), (Tracker) this.thirdProvider.get());
        }
    }
}
