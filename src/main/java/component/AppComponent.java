/*
 * Builds and holds the dependency graph that supplies the driver app's network layer: OkHttp
 * clients, Retrofit instances, the typed API interfaces made from them, and the socket-based media
 * services. The constructor wires Provider objects in a fixed order, and each factory receives the
 * providers it depends on. Most HTTP stacks branch off one shared OkHttpClient.Builder, and each
 * adds its own error parser, logging interceptor and header interceptors before its Retrofit
 * factory gets the SettingsUrls provider. The DriverComponent getters return a provider's value,
 * call a create helper on one of these Retrofit instances, or construct a small object around
 * them.
 */
package component;

import android.content.Context;
import android.content.res.Resources;

import androidx.camera.core.i_2;

import com.bumptech.glide.load.engine.q_2;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.zennomex.driver.data.external.api.PushConfirmationApi;
import ru.zennomex.driver.data.geo.api.GeoServiceApi;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.RepositoryModule;

import motivation.BlockingByMotivationUseCase;

import analyticsapi.NetworkAnalytics;

import analyticsimpl.NetworkAnalyticsImpl;

import api.BalanceApi;
import api.BonusApi;
import api.logs.ChatApi;
import app.network.api.CitiesApi;
import app.network.api.CountriesApi;
import app.network.api.DeliveryApi;
import app.network.api.DocumentUploadApi;
import api.DriverStatusRepository;
import app.network.api.EarningsApi;
import app.network.api.FeatureSettingsApi;
import app.network.api.FeatureTogglesApi;
import api.FinesApi;
import app.network.api.GracefulDegradationApi;
import app.network.api.LoyaltyApi;
import app.network.api.OrdersHistoryApi;
import app.network.api.PartnerDialogApi;
import api.PaymentApi;
import app.network.api.ProfileApi;
import app.network.api.QualityApi;
import app.network.api.RegistrationApi;
import app.network.api.RobotApi;
import app.network.api.SelfEmployedApi;
import api.ShiftApi;
import app.network.api.SlogsApi;
import app.network.api.SocketMessageApi;
import app.network.api.SpinCityApi;
import app.network.api.StoriesApi;
import app.network.api.SurgeZonesApi;
import app.network.api.TariffApi;

import app.contracts.ObservableFlagSource;
import app.contracts.AppStateProvider;

import session.AuthSession;

import app.logging.CrashlyticsLogger;

import concurrent.PolygonHitTester;

import app.data.ActiveScreenHashCodeUseCase;
import app.data.DriverSettings;
import app.data.CounterSource;
import app.data.PreferenceStore;
import app.data.TimeSource;

import app.di23.ClientWithInterceptorsFactory;
import app.di23.RetrofitBuilderFactoryB;
import app.di23.ApiRetrofitFactory;
import app.di23.AppSetupFactory;
import app.di23.QuavaTecApiFactory;
import app.di23.CoreDependencyFactory;
import app.di23.OkHttpClientWithLocationFactory;
import app.di23.RetrofitBuilderFactory2;
import app.di23.RetrofitFactory2;
import app.di23.RegistrationFileUploadApiFactory;
import app.di23.ErrorInterceptorV1Factory;
import app.di23.ErrorInterceptorV2Factory;
import app.di23.ErrorInterceptorV3Factory;
import app.di23.ErrorMapperInterceptorFactory;
import app.di23.GeoServiceRetrofitFactory;
import app.di23.GeoUrlsFactory;
import app.di23.GracefulDegradationInterceptorFactory;
import app.di23.GsonWrapperFactory;
import app.di23.HttpClientBuilderFactory;
import app.di23.OkHttpClientWithCacheFactory;
import app.di23.InteractorFactory;
import app.di23.LocationHeaderInterceptorFactory;
import app.di23.LoyaltyProgramApiFactory;
import app.di23.NavigatorChainFactory;
import app.di23.OffersServiceRetrofitFactory;
import app.di23.OkHttpBuilderFactory;
import app.di23.OkHttpBuilderWithLogFactory;
import app.di23.OkHttpClientFactory;
import app.di23.OkHttpClientInterceptorsFactory;
import app.di23.OkHttpClientWithAppDataFactory;
import app.di23.OkHttpInterceptorFactory;
import app.di23.ApiServiceFactory;
import app.di23.TrackerApiFactory;
import app.di23.RetrofitBaseUrlFactory;
import app.di23.AppOkHttpClientFactory;
import app.di23.RetrofitBuilderDefaultFactory;
import app.di23.RestV2RetrofitFactoryA;
import app.di23.PushConfirmationRetrofitFactory;
import app.di23.QualityApiFactory;
import app.di23.RetrofitBuilderFactory;
import app.di23.RetrofitBuilderFactoryA;
import app.di23.RetrofitBuilderFactoryC;
import app.di23.RetrofitBuilderModuleFactory;
import app.di23.RetrofitFactory;
import app.di23.SchedulerFactory;
import app.di23.ApiServiceFactory2;
import app.di23.OkHttpClientWithInterceptorsFactory;
import app.di23.RetrofitBuilderPlainFactory;
import app.di23.RestV2RetrofitFactoryB;
import app.di23.ServiceProvidersFactory;
import app.di23.SupportLogInterceptorV1Factory;
import app.di23.SupportLogInterceptorV2Factory;
import app.di23.SupportLogInterceptorV3Factory;
import app.di23.SurgeApiFactory;
import app.di23.TunedOkHttpClientFactory;
import app.di23.OkHttpClientTunedFactory;
import app.di23.ClientWithTimeoutsFactory;
import app.di23.RetrofitGsonFactory;
import app.di23.RetrofitInstanceFactory;
import app.di23.SocketModuleFactory;

import app.driver.di.DriverComponent;

import driverapi.AbTestApi;
import driverapi.ApplicationApi;
import driverapi.BlockApi;
import app.api2.ClientPhoneApi;
import app.api2.DiagnosticsApi;
import app.api.driver.DriverApi;
import app.api2.DriverClientAbsentApi;
import driverapi.GeoApi;
import driverapi.MapApi;
import app.api2.NewsApi;
import driverapi.NotificationApi;
import driverapi.OrderApi;
import driverapi.PhotoModerationApi;
import driverapi.PortApi;
import driverapi.RouteApi;
import app.api2.StatisticsApi;

import app.network.errors.CarBlockingErrorParser;
import app.network.errors.V1ErrorParser;
import app.network.errors.V2ErrorParser;

import app.chat.model.SwitchingProvider2;

import driver.logging.EventLogger;

import app.core2.ComponentFactory;
import app.core2.ProviderFactory2;
import app.core2.ProviderFactory;

import app.features4.FeatureFlags;

import timeformat.FormatUnixTimestampUseCase;

import api2.RestUrlsProvider;

import headers.HeadersFactory;

import app.network2.AppSignatures;
import httpsetup.ClientConfigurator;
import httpsetup.TrustConfig_Factory;

import app.network.interceptors.AuthRequestIdInterceptor;
import app.network.interceptors.SessionHeadersInterceptor;
import app.network.interceptors.CommonHeadersInterceptor;
import app.network.interceptors.DeviceTypeInterceptor;
import app.network.interceptors.ExceptionUnwrapInterceptor;
import app.network.interceptors.ProfileFactory;
import app.network.interceptors.GracefulDegradationInterceptor;
import app.network.interceptors.HttpMockInterceptor;
import app.network.interceptors.LocationHeadersInterceptor;
import app.network.interceptors.LoggingInterceptor;
import app.network.interceptors.SessionFactory;
import app.network.interceptors.ThrottledErrorInterceptor;
import app.network.interceptors.UserAgentInterceptor;

import app.order.state.ValueListener;

import app.messaging.GeoTracker;
import app.messaging.ItemSender;
import app.messaging.SearchLookup;
import app.messaging.LocationFilter;

import app.websocket.WebSocketFactory;

import tracking.log.TrackerProblemLogger;

import app.api.OffersApi;

import okhttp3.logging.HttpLoggingInterceptor;

import orders.OrderBidApi;
import api.TrackerApi;
import orders.OrderFeedApi;
import orders.OrderRouteApi;
import orders.OrderStateApi;

import di.providers.DependencyProviderFactory;

import remote.OrderEventsRemoteSource;

import repository.OrderEventsRepository;

import repositoryimpl.OrderEventsRepositoryImpl;

import schedulers.SchedulerProvider;

import app.device2.ServiceFactory;

import app.driver.gateway.ServiceCreator;

import app.error.ErrorStore;

import app.auth2.AuthDataSource;

import app.ui.texts.LocalizedTexts;

import analytics4.Tracker;

import upload.UploadSettings;
import upload.UploadSettingsFactory;
import app.events.di.SocketConnection;

import app.settings2.SettingsUrls;

import app.network.interceptor.ResponseValidatingInterceptor;

import app.component3.AppDependencies;
import app.component3.FeatureConfigProvider;

/**
 * Implements DriverComponent on top of the Provider fields below. The four fields filled from
 * constructor arguments are final. The Provider fields are public and non-final, and the
 * constructor assigns each one exactly once, so a getter sees what the constructor wired unless
 * outside code reassigns a field.
 */
public final class AppComponent implements DriverComponent {
    /**
     * Passed to AppOkHttpClientFactory, to the builder and Retrofit factories behind
     * publicRetrofitProvider and geoRetrofitProvider, to each ApiServiceFactory2, and to every
     * ServiceCreator.createService call in the getters.
     */
    public final i_2 applicationContext;
    /**
     * Given, together with dependencyHolderProvider, as the first argument to each
     * CoreDependencyFactory in the constructor.
     */
    public final PolygonHitTester dependencies;
    /**
     * The constructor wraps this same object in dependencyHolderProvider for the factories, while
     * getImageLoader calls its getUserAgent and getAuthSession directly.
     */
    public final AppDependencies dependencyHolder;
    /**
     * First argument to the builder-level factories such as AppSetupFactory,
     * HttpClientBuilderFactory, OkHttpBuilderFactory and SchedulerFactory; getImageLoader passes
     * it again when it calls HttpClientBuilderFactory.provide itself.
     */
    public final i_2 contextSource;
    /**
     * Yields the HttpLoggingInterceptor made by AppSetupFactory; it is the second input both of
     * okHttpBuilderProvider and of the builder that getImageLoader assembles by hand.
     */
    public Provider<HttpLoggingInterceptor> opsProvider;
    public Provider<AppDependencies> dependencyHolderProvider;
    public Provider<String> baseUrlProvider;
    public Provider<UserAgentInterceptor> stringHolderProvider;
    public Provider<Context> contextProvider;
    public Provider<SchedulerProvider> sessionStoreProvider;
    public Provider<EventLogger> tokenProviderProvider;
    public Provider<ThrottledErrorInterceptor> authInterceptorProvider;
    public Provider<AuthSession> clockProvider;
    public Provider<DeviceTypeInterceptor> timeSourceProvider;
    public Provider<AppStateProvider> networkInfoProvider;
    public Provider<HttpMockInterceptor> httpClientProvider;
    /**
     * The starting OkHttpClient.Builder. Every OkHttpClient provider here except
     * geoOkHttpClientProvider is built from it, either through okHttpClientProvider or, for the
     * upload and image clients, through uploadOkHttpBuilderProvider.
     */
    public Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    public Provider<LocalizedTexts> cacheProvider;
    public Provider<String> hostProvider;
    public Provider<AppSignatures> appSignaturesProvider;
    public Provider<FeatureFlags> connectivityProvider;
    public Provider<PreferenceStore> localeProvider;
    public Provider<TimeSource> loggerProvider;
    public Provider<String> keyProvider;
    public Provider<CommonHeadersInterceptor> retrofitProvider;
    public Provider<AuthRequestIdInterceptor> environmentProvider;
    /**
     * Holds an OkHttpClient.Builder: okHttpBuilderProvider extended by OkHttpBuilderFactory with
     * the CommonHeadersInterceptor, the AuthRequestIdInterceptor and the TrustConfig_Factory
     * instance. Most clients below start from this builder and add their own interceptors.
     */
    public Provider<OkHttpClient.Builder> okHttpClientProvider;
    public Provider<DriverSettings> apiKeyProvider;
    public Provider<ActiveScreenHashCodeUseCase> moshiProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Resources> resourcesProvider;
    public Provider<FormatUnixTimestampUseCase> converterProvider;
    public Provider<V2ErrorParser> serializerProvider;
    public Provider<LoggingInterceptor> retryPolicyProvider;
    public Provider<ValueListener> userAgentProvider;
    public Provider<GracefulDegradationInterceptor> headerProvider;
    /**
     * Client for the Retrofit in publicRetrofitProvider, built from okHttpClientProvider plus the
     * V2-parser LoggingInterceptor, the SessionFactory instance and the
     * GracefulDegradationInterceptor.
     */
    public Provider<OkHttpClient> callFactoryProvider;
    /**
     * Made by SchedulerFactory from the SchedulerProvider and shared by every Retrofit builder in
     * the constructor; it is left unwrapped.
     */
    public Provider<CallAdapter.Factory> callAdapterFactoryProvider;
    /**
     * Gson-based converter factory shared by all Retrofit builders except the upload one, which
     * RetrofitGsonFactory builds from gsonProvider directly.
     */
    public Provider<Converter.Factory> converterFactoryProvider;
    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    /**
     * Yields SettingsUrls. Every Retrofit-producing factory in the constructor receives it, and so
     * do the media services that sit on the two SocketConnection providers.
     */
    public Provider<SettingsUrls> mapperProvider;
    /**
     * Only the ServiceCreator getters for DriverApi, NewsApi, AbTestApi, ApplicationApi,
     * DiagnosticsApi, NotificationApi and BlockApi read this Retrofit; the constructor passes it
     * to no factory.
     */
    public Provider<Retrofit> publicRetrofitProvider;
    public Provider<V1ErrorParser> driverRetrofitProvider;
    public Provider<ResponseValidatingInterceptor> responseValidatingInterceptorProvider;
    public Provider<LoggingInterceptor> repositoryProvider;
    public Provider<FeatureConfigProvider> locationSourceProvider;
    public Provider<LocationHeadersInterceptor> cacheStoreProvider;
    public Provider<OkHttpClient> useCaseProvider;
    public Provider<Retrofit.Builder> interactorProvider;
    /**
     * The Retrofit that most API bindings read from. Its client, useCaseProvider, carries the
     * V1-parser error and logging interceptors, the GracefulDegradationInterceptor and the
     * LocationHeadersInterceptor on top of okHttpClientProvider.
     */
    public Provider<Retrofit> apiFactoryProvider;
    public Provider<GracefulDegradationApi> mapperFactoryProvider;
    public Provider<ResponseValidatingInterceptor> geoApiProvider;
    public Provider<OkHttpClient> localeRepositoryProvider;
    public Provider<Retrofit.Builder> localizationProvider;
    /**
     * Retrofit behind the five ApiServiceFactory2 bindings and the ServiceCreator getters for
     * PhotoModerationApi, ClientPhoneApi, MapApi and PortApi. Its client,
     * localeRepositoryProvider, adds the V2-parser error and logging interceptors and graceful
     * degradation to okHttpClientProvider.
     */
    public Provider<Retrofit> geoRetrofitProvider;
    public Provider<RobotApi> geoClientProvider;
    public Provider<OrderApi> orderApiProvider;
    public Provider<StatisticsApi> photoApiProvider;
    public Provider<GeoApi> photoRepositoryProvider;
    public Provider<ProfileApi> paymentsProvider;
    public Provider<DriverClientAbsentApi> driverApiProvider;
    public Provider<FeatureTogglesApi> profileApiProvider;
    public Provider<SocketMessageApi> profileProvider;
    public Provider<FeatureSettingsApi> vehicleProvider;
    public Provider<ErrorStore<String>> stringSettingProvider;
    public Provider<BlockingByMotivationUseCase> errorAnalyticsProvider;
    public Provider<RestUrlsProvider> geoUrlsProvider;
    public Provider<CarBlockingErrorParser> errorParserProvider;
    public Provider<LoggingInterceptor> supportLogInterceptorProvider;
    public Provider<OkHttpClient.Builder> loggingOkHttpBuilderProvider;
    public Provider<ResponseValidatingInterceptor> errorInterceptorProvider;
    public Provider<OkHttpClient> orderOkHttpClientProvider;
    public Provider<Retrofit.Builder> orderRetrofitBuilderProvider;
    /**
     * Retrofit for the four order APIs that ApiServiceFactory makes with indices 0 to 3. Its
     * client uses the CarBlockingErrorParser for both its logging and its error interceptor.
     */
    public Provider<Retrofit> orderRetrofitProvider;
    public Provider<OrderStateApi> orderStateApiProvider;
    public Provider<OkHttpClient> dictionaryOkHttpClientProvider;
    public Provider<Retrofit.Builder> dictionaryRetrofitBuilderProvider;
    /**
     * Retrofit for OrdersHistoryApi, CitiesApi, EarningsApi and the per-call CountriesApi. Its
     * client pairs the car-blocking logging interceptor with graceful degradation and location
     * headers, and no error interceptor provider is passed to it.
     */
    public Provider<Retrofit> dictionaryRetrofitProvider;
    public Provider<OrdersHistoryApi> ordersHistoryApiProvider;
    public Provider<OrderRouteApi> orderRouteApiProvider;
    public Provider<RouteApi> routeApiProvider;
    public Provider<OrderBidApi> orderBidApiProvider;
    public Provider<CitiesApi> citiesApiProvider;
    public Provider<RegistrationApi> registrationApiProvider;
    public Provider<OkHttpClient.Builder> uploadOkHttpBuilderProvider;
    public Provider<OkHttpClient> uploadOkHttpClientProvider;
    public Provider<Retrofit.Builder> uploadRetrofitBuilderProvider;
    /**
     * Retrofit used only for DocumentUploadApi. It is built on uploadOkHttpBuilderProvider rather
     * than okHttpClientProvider, and its converter comes from gsonProvider instead of
     * converterFactoryProvider.
     */
    public Provider<Retrofit> uploadRetrofitProvider;
    public Provider<DocumentUploadApi> documentUploadApiProvider;
    public Provider<BalanceApi> balanceApiProvider;
    public Provider<EarningsApi> earningsApiProvider;
    public Provider<DriverStatusRepository> driverStatusRepositoryProvider;
    public Provider<SpinCityApi> spinCityApiProvider;
    public Provider<OkHttpClient> imageOkHttpClientProvider;
    public Provider<ShiftApi> shiftApiProvider;
    public Provider<TariffApi> tariffApiProvider;
    public Provider<OrderFeedApi> orderFeedApiProvider;
    public Provider<ChatApi> chatApiProvider;
    public Provider<LoyaltyApi> loyaltyApiProvider;
    public Provider<BonusApi> bonusApiProvider;
    public Provider<SurgeZonesApi> surgeZonesApiProvider;
    public Provider<SlogsApi> slogsApiProvider;
    public Provider<String> appVersionProvider;
    public Provider<SessionHeadersInterceptor> clientInfoInterceptorProvider;
    /**
     * Its only consumer in the constructor is the WebSocketFactory behind mediaHttpClientProvider;
     * it adds the SessionHeadersInterceptor to okHttpClientProvider.
     */
    public Provider<OkHttpClient> tunedOkHttpClientProvider;
    public Provider<ObservableFlagSource> appForegroundStateProvider;
    public Provider<WebSocketFactory> mediaHttpClientProvider;
    public Provider<CrashlyticsLogger> fileCompressorProvider;
    public Provider<UploadSettings> uploadSettingsProvider;
    /**
     * SocketConnection feeding mediaInteractorProvider, mediaLoaderProvider,
     * directMediaUploaderProvider and mediaDownloaderProvider.
     */
    public Provider<SocketConnection> directUploaderProvider;
    public Provider<ItemSender> mediaInteractorProvider;
    public Provider<SearchLookup> mediaLoaderProvider;
    public Provider<CounterSource> fileStorageProvider;
    public Provider<TrackerProblemLogger> uploadNotifierProvider;
    public Provider<LocationFilter> directMediaUploaderProvider;
    /**
     * SocketConnection whose only consumer is mediaUploaderProvider.
     */
    public Provider<SocketConnection> uploaderProvider;
    public Provider<LocationFilter> mediaUploaderProvider;
    public Provider<OkHttpClient> orderEventsOkHttpClientProvider;
    public Provider<Retrofit.Builder> orderEventsRetrofitBuilderProvider;
    /**
     * TrackerApi made straight from the Retrofit.Builder by TrackerApiFactory, with no separate
     * Retrofit field in between; getOrderEventsRepository reads it.
     */
    public Provider<TrackerApi> orderEventsApiProvider;
    public Provider<StoriesApi> storiesApiProvider;
    public Provider<OkHttpClient> pushOkHttpClientProvider;
    public Provider<Retrofit.Builder> pushRetrofitBuilderProvider;
    public Provider<Retrofit> pushRetrofitProvider;
    public Provider<PushConfirmationApi> pushConfirmationApiProvider;
    public Provider<OkHttpClient> geoOkHttpClientProvider;
    public Provider<Retrofit.Builder> geoRetrofitBuilderProvider;
    public Provider<Retrofit> geoServiceRetrofitProvider;
    public Provider<GeoServiceApi> geoServiceApiProvider;
    public Provider<PartnerDialogApi> partnerDialogApiProvider;
    public Provider<FinesApi> finesApiProvider;
    public Provider<AuthDataSource> downloadDirectoryProvider;
    public Provider<Tracker> trackerProvider;
    public Provider<GeoTracker> mediaDownloaderProvider;
    /**
     * Interceptor built from the V1ErrorParser; only the offers client receives it.
     */
    public Provider<okhttp3.Interceptor> errorMapperInterceptorProvider;
    public Provider<OkHttpClient> offersOkHttpClientProvider;
    public Provider<Retrofit.Builder> offersRetrofitBuilderProvider;
    public Provider<Retrofit> offersRetrofitProvider;
    public Provider<OffersApi> offersApiProvider;
    public Provider<SelfEmployedApi> selfEmployedApiProvider;
    public Provider<QualityApi> qualityApiProvider;

    /**
     * Order matters here. Each factory receives the current value of the fields it depends on, so
     * a field must be assigned before any later statement passes it on; a field passed before its
     * assignment would hand the factory null. The parameters module, repositoryModule,
     * engineModule, resources and tracker are not stored and reach the graph only through the
     * factories that take them.
     */
    public AppComponent(
            PolygonHitTester module,
            i_2 applicationContext,
            i_2 contextSource,
            RepositoryModule repositoryModule,
            PolygonHitTester dependencies,
            q_2 engineModule,
            Resources resources,
            Tracker tracker,
            AppDependencies dependencyHolder,
            AppComponent.Builder builder
    ) {
        // Kept because the getters need it after construction: every ServiceCreator.createService
        // call passes applicationContext.
        this.applicationContext = applicationContext;
        // getImageLoader passes contextSource to HttpClientBuilderFactory.provide as its builder
        // module.
        this.contextSource = contextSource;
        this.dependencies = dependencies;
        // getImageLoader reads the user agent and AuthSession from this holder directly instead of
        // going through the providers.
        this.dependencyHolder = dependencyHolder;

        // Scoped bindings are wrapped in a double-checked provider unless they already are one
        Provider provider = new AppSetupFactory(contextSource);
        // Bindings stored through this test-and-wrap form reach their consumers as fj.c_2, or
        // unchanged if the factory already is one. Bindings assigned directly, such as
        // baseUrlProvider just below, reach their consumers as the bare factory.
        this.opsProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // Dagger's InstanceFactory returns the very dependencyHolder it was given on each get();
        // every CoreDependencyFactory reads the holder through this provider.
        this.dependencyHolderProvider = dagger.internal.InstanceFactory.create(dependencyHolder);
        // All 25 CoreDependencyFactory calls in this constructor share dependencies and
        // dependencyHolderProvider and differ only in the trailing integer, which runs from 0 to
        // 24 with each value used once. That integer alone tells, for example, baseUrlProvider
        // (22) from hostProvider (4).
        this.baseUrlProvider = new CoreDependencyFactory(dependencies, dependencyHolderProvider, 22);
        // The cast through the raw Provider type fits the factory to the field, so the compiler
        // does not check that DependencyProviderFactory with 26 yields a UserAgentInterceptor; a
        // mismatch would surface as a ClassCastException where a consumer uses the value.
        this.stringHolderProvider = (Provider<UserAgentInterceptor>) (Provider) new DependencyProviderFactory(baseUrlProvider, 26);
        provider = new CoreDependencyFactory(dependencies, dependencyHolderProvider, 9);
        // This wrapped Context provider is shared by the ThrottledErrorInterceptor, AppSignatures,
        // TrackerProblemLogger and image-client factories.
        this.contextProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // The SchedulerProvider reaches the call adapter, the ThrottledErrorInterceptor, the
        // common and location header interceptors and all seven socket-based media factories. It
        // stays unwrapped, so each consumer calls CoreDependencyFactory directly.
        this.sessionStoreProvider = (Provider<SchedulerProvider>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 18);
        // The EventLogger provider goes to the ThrottledErrorInterceptor, all three support-log
        // interceptors, fileCompressorProvider, mediaLoaderProvider and uploadNotifierProvider.
        this.tokenProviderProvider = (Provider<EventLogger>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 11);
        // Builds the ThrottledErrorInterceptor from contextSource, Context, SchedulerProvider and
        // EventLogger. getImageLoader reads this same stored provider instead of building its own.
        provider = new ServiceProvidersFactory(contextSource, contextProvider, sessionStoreProvider, tokenProviderProvider);
        this.authInterceptorProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.clockProvider = (Provider<AuthSession>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 6);
        // Derives the DeviceTypeInterceptor from the AuthSession provider, whereas getImageLoader
        // constructs one itself around dependencyHolder.getAuthSession().
        this.timeSourceProvider = (Provider<DeviceTypeInterceptor>) (Provider) new ServiceFactory(clockProvider, 27);
        this.networkInfoProvider = (Provider<AppStateProvider>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 16);
        // Written with its package because the simple name ProviderFactory in this file means the
        // imported app.core2.ProviderFactory; the HttpMockInterceptor it yields is built from the
        // AppStateProvider.
        provider = new app.di23.ProviderFactory(contextSource, networkInfoProvider);
        this.httpClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // A single factory instance taken from its InstanceHolder; it fills the slot where
        // getImageLoader passes a new ExceptionUnwrapInterceptor.
        ProfileFactory exceptionUnwrapInterceptorFactory = ProfileFactory.InstanceHolder.INSTANCE;
        // The seven arguments line up one to one with those getImageLoader passes to
        // HttpClientBuilderFactory.provide, so a change to either list needs the same change in
        // the other. It is left unwrapped, so the factories behind okHttpClientProvider and
        // uploadOkHttpBuilderProvider each ask this factory on their own get().
        this.okHttpBuilderProvider = new HttpClientBuilderFactory(contextSource, opsProvider, stringHolderProvider, authInterceptorProvider, exceptionUnwrapInterceptorFactory, timeSourceProvider, httpClientProvider);
        this.cacheProvider = (Provider<LocalizedTexts>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 12);
        // hostProvider, index 4, feeds both the CommonHeadersInterceptor and the
        // SessionHeadersInterceptor.
        this.hostProvider = new CoreDependencyFactory(dependencies, dependencyHolderProvider, 4);
        provider = new ServiceFactory(contextProvider, 29);
        // Builds AppSignatures from the Context through ServiceFactory with 29. ServiceFactory
        // also serves many unrelated bindings below, told apart only by this trailing integer.
        this.appSignaturesProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.connectivityProvider = (Provider<FeatureFlags>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 7);
        this.localeProvider = (Provider<PreferenceStore>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 14);
        this.loggerProvider = (Provider<TimeSource>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 20);
        this.keyProvider = new CoreDependencyFactory(dependencies, dependencyHolderProvider, 0);
        // Assembles the CommonHeadersInterceptor from eight providers: texts, host, signatures,
        // scheduler, feature flags, preferences, time source and key, plus the trailing 2. It is
        // added both to okHttpClientProvider and to uploadOkHttpBuilderProvider.
        this.retrofitProvider = (Provider<CommonHeadersInterceptor>) (Provider) new HeadersFactory(cacheProvider, hostProvider, appSignaturesProvider, sessionStoreProvider, connectivityProvider, localeProvider, loggerProvider, keyProvider, 2);
        // Builds the AuthRequestIdInterceptor from the LocalizedTexts provider; like the common
        // headers, it goes into both base builders.
        this.environmentProvider = (Provider<AuthRequestIdInterceptor>) (Provider) new DependencyProviderFactory(cacheProvider, 25);
        // One TrustConfig_Factory instance is shared by okHttpClientProvider,
        // uploadOkHttpBuilderProvider, tunedOkHttpClientProvider and geoOkHttpClientProvider.
        TrustConfig_Factory trustConfigFactory = TrustConfig_Factory.InstanceHolder.INSTANCE;
        // The raw casts stop the compiler from checking these providers' type arguments against
        // the factory's parameters. This builder is the common base of callFactoryProvider,
        // useCaseProvider, localeRepositoryProvider, loggingOkHttpBuilderProvider,
        // dictionaryOkHttpClientProvider, tunedOkHttpClientProvider, pushOkHttpClientProvider and
        // offersOkHttpClientProvider.
        this.okHttpClientProvider = new OkHttpBuilderFactory(contextSource, okHttpBuilderProvider, (Provider) retrofitProvider, (Provider) environmentProvider, trustConfigFactory);
        this.apiKeyProvider = (Provider<DriverSettings>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 13);
        // moshiProvider yields an ActiveScreenHashCodeUseCase; with gsonProvider and
        // resourcesProvider it is an input of all three error parsers, V1, V2 and car-blocking.
        this.moshiProvider = (Provider<ActiveScreenHashCodeUseCase>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 3);
        this.gsonProvider = (Provider<Gson>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 15);
        // Resources wrapped by InstanceFactory and given to every error parser.
        this.resourcesProvider = dagger.internal.InstanceFactory.create(resources);
        this.converterProvider = (Provider<FormatUnixTimestampUseCase>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 24);
        // Makes the V2ErrorParser with ComponentFactory. Its logging interceptor,
        // retryPolicyProvider, goes on callFactoryProvider, and its error interceptor,
        // geoApiProvider, joins that logging interceptor on localeRepositoryProvider,
        // uploadOkHttpClientProvider and imageOkHttpClientProvider.
        this.serializerProvider = (Provider<V2ErrorParser>) (Provider) new ComponentFactory(moshiProvider, gsonProvider, resourcesProvider, converterProvider, 5);
        provider = new SupportLogInterceptorV2Factory((Provider) apiKeyProvider, tokenProviderProvider, (Provider) serializerProvider);
        this.retryPolicyProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new CoreDependencyFactory(dependencies, dependencyHolderProvider, 1);
        // The ValueListener from index 1 is wrapped and used only to build the
        // GracefulDegradationInterceptor.
        this.userAgentProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new GracefulDegradationInterceptorFactory(userAgentProvider);
        // headerProvider goes into exactly four clients: callFactoryProvider, useCaseProvider,
        // localeRepositoryProvider and dictionaryOkHttpClientProvider.
        this.headerProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // The SessionFactory instance is added to callFactoryProvider and to
        // pushOkHttpClientProvider.
        SessionFactory noCacheInterceptorFactory = SessionFactory.InstanceHolder.INSTANCE;
        provider = new AppOkHttpClientFactory(applicationContext, okHttpClientProvider, retryPolicyProvider, noCacheInterceptorFactory, headerProvider);
        this.callFactoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.callAdapterFactoryProvider = new SchedulerFactory(contextSource, sessionStoreProvider);
        // repositoryModule is read only here, as the module argument of GsonWrapperFactory.
        provider = new GsonWrapperFactory(repositoryModule, gsonProvider);
        this.converterFactoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // The Retrofit.Builder for the public chain is left unwrapped; the wrapped
        // RestV2RetrofitFactoryA below turns it and SettingsUrls into publicRetrofitProvider.
        this.retrofitBuilderProvider = new RetrofitBuilderDefaultFactory(applicationContext, callFactoryProvider, callAdapterFactoryProvider, converterFactoryProvider);
        this.mapperProvider = (Provider<SettingsUrls>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 21);
        provider = new RestV2RetrofitFactoryA(applicationContext, retrofitBuilderProvider, (Provider) mapperProvider);
        this.publicRetrofitProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // Makes the V1ErrorParser with app.core2.ProviderFactory and index 11. It backs the V3
        // error interceptor, the V3 support-log interceptor and the offers error mapper.
        this.driverRetrofitProvider = (Provider<V1ErrorParser>) (Provider) new ProviderFactory(moshiProvider, gsonProvider, resourcesProvider, 11);
        provider = new ErrorInterceptorV3Factory((Provider) driverRetrofitProvider);
        this.responseValidatingInterceptorProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new SupportLogInterceptorV3Factory(apiKeyProvider, tokenProviderProvider, driverRetrofitProvider);
        this.repositoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.locationSourceProvider = (Provider<FeatureConfigProvider>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 17);
        // Builds the LocationHeadersInterceptor from FeatureConfigProvider and SchedulerProvider;
        // it is added to the useCase, dictionary and offers clients.
        provider = new LocationHeaderInterceptorFactory((Provider) locationSourceProvider, sessionStoreProvider);
        this.cacheStoreProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ClientWithInterceptorsFactory(okHttpClientProvider, responseValidatingInterceptorProvider, repositoryProvider, headerProvider, cacheStoreProvider);
        this.useCaseProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.interactorProvider = new RetrofitBuilderFactoryB(useCaseProvider, callAdapterFactoryProvider, converterFactoryProvider);
        // Builds the main Retrofit from the useCase builder and SettingsUrls; the greatest number
        // of API bindings below read from it.
        provider = new ApiRetrofitFactory(interactorProvider, mapperProvider);
        this.apiFactoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // DependencyProviderFactory turns apiFactoryProvider into many API bindings, each picked
        // only by its integer: 15 gives GracefulDegradationApi here, 22 gives RobotApi and 17
        // gives ProfileApi.
        provider = new DependencyProviderFactory(apiFactoryProvider, 15);
        this.mapperFactoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // The V2 error interceptor is shared by the geo-REST, upload and image clients.
        provider = new ErrorInterceptorV2Factory(serializerProvider);
        this.geoApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new OkHttpClientWithInterceptorsFactory(applicationContext, okHttpClientProvider, geoApiProvider, retryPolicyProvider, headerProvider);
        this.localeRepositoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.localizationProvider = new RetrofitBuilderPlainFactory(applicationContext, localeRepositoryProvider, callAdapterFactoryProvider, converterFactoryProvider);
        provider = new RestV2RetrofitFactoryB(applicationContext, localizationProvider, mapperProvider);
        this.geoRetrofitProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 22);
        this.geoClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // On geoRetrofitProvider, ApiServiceFactory2 uses indices 0 to 4: 0 DriverClientAbsentApi,
        // 1 StatisticsApi, 2 GeoApi, 3 RouteApi, 4 OrderApi.
        provider = new ApiServiceFactory2(applicationContext, geoRetrofitProvider, 4);
        this.orderApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ApiServiceFactory2(applicationContext, geoRetrofitProvider, 1);
        this.photoApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ApiServiceFactory2(applicationContext, geoRetrofitProvider, 2);
        this.photoRepositoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 17);
        this.paymentsProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ApiServiceFactory2(applicationContext, geoRetrofitProvider, 0);
        this.driverApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 13);
        this.profileApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // An index has meaning only within its own factory class. Here 22 with ServiceFactory on
        // apiFactoryProvider gives SocketMessageApi, while DependencyProviderFactory with the same
        // 22 gives RobotApi.
        provider = new ServiceFactory(apiFactoryProvider, 22);
        this.profileProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(apiFactoryProvider, 15);
        this.vehicleProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new CoreDependencyFactory(dependencies, dependencyHolderProvider, 2);
        // The ErrorStore<String> from index 2 is wrapped and fed only to the car-blocking parser.
        this.stringSettingProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.errorAnalyticsProvider = (Provider<BlockingByMotivationUseCase>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 19);
        // Derives the RestUrlsProvider from SettingsUrls; only the car-blocking parser receives
        // it.
        this.geoUrlsProvider = new GeoUrlsFactory(mapperProvider);
        // SwitchingProvider2 combines seven providers into the CarBlockingErrorParser. Its logging
        // interceptor reaches the order, order-events, dictionary and offers clients, and its
        // error interceptor reaches only the order client.
        this.errorParserProvider = (Provider<CarBlockingErrorParser>) (Provider) new SwitchingProvider2(moshiProvider, stringSettingProvider, gsonProvider, resourcesProvider, errorAnalyticsProvider, converterProvider, geoUrlsProvider, 4);
        provider = new SupportLogInterceptorV1Factory(apiKeyProvider, tokenProviderProvider, errorParserProvider);
        this.supportLogInterceptorProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // okHttpClientProvider plus the car-blocking logging interceptor; the order client and the
        // order-events client are both built from this builder.
        this.loggingOkHttpBuilderProvider = new OkHttpBuilderWithLogFactory(contextSource, okHttpClientProvider, supportLogInterceptorProvider);
        provider = new ErrorInterceptorV1Factory(errorParserProvider);
        this.errorInterceptorProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new OkHttpInterceptorFactory(contextSource, loggingOkHttpBuilderProvider, errorInterceptorProvider);
        this.orderOkHttpClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.orderRetrofitBuilderProvider = new RetrofitBuilderModuleFactory(contextSource, orderOkHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
        // module goes to RetrofitBaseUrlFactory, to the four ApiServiceFactory order bindings and
        // to TrackerApiFactory.
        provider = new RetrofitBaseUrlFactory(module, orderRetrofitBuilderProvider, mapperProvider);
        this.orderRetrofitProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // On orderRetrofitProvider, ApiServiceFactory uses 0 for OrderBidApi, 1 for OrderStateApi,
        // 2 for OrderRouteApi and 3 for OrderFeedApi.
        provider = new ApiServiceFactory(module, orderRetrofitProvider, 1);
        this.orderStateApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new OkHttpClientWithLocationFactory(okHttpClientProvider, supportLogInterceptorProvider, headerProvider, cacheStoreProvider);
        // The dictionary client has okHttpClientProvider, the car-blocking logging interceptor,
        // graceful degradation and location headers.
        this.dictionaryOkHttpClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.dictionaryRetrofitBuilderProvider = new RetrofitBuilderFactory2(dictionaryOkHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
        provider = new RetrofitFactory2(dictionaryRetrofitBuilderProvider, mapperProvider);
        this.dictionaryRetrofitProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(dictionaryRetrofitProvider, 18);
        // On the dictionary Retrofit, ServiceFactory 18 gives OrdersHistoryApi and 16 gives
        // CitiesApi, and DependencyProviderFactory 12 gives EarningsApi.
        this.ordersHistoryApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ApiServiceFactory(module, orderRetrofitProvider, 2);
        this.orderRouteApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ApiServiceFactory2(applicationContext, geoRetrofitProvider, 3);
        this.routeApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ApiServiceFactory(module, orderRetrofitProvider, 0);
        this.orderBidApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(dictionaryRetrofitProvider, 16);
        this.citiesApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 18);
        this.registrationApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // Takes the same inputs as okHttpClientProvider's factory except contextSource, starting
        // from okHttpBuilderProvider; the upload client and the image client are built from it.
        this.uploadOkHttpBuilderProvider = new OkHttpClientTunedFactory(okHttpBuilderProvider, retrofitProvider, environmentProvider, trustConfigFactory);
        provider = new ClientWithTimeoutsFactory(uploadOkHttpBuilderProvider, geoApiProvider, retryPolicyProvider);
        // The upload client adds the V2 error and V2 logging interceptors to the upload builder.
        this.uploadOkHttpClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // Uses gsonProvider directly where the other Retrofit builders use
        // converterFactoryProvider.
        this.uploadRetrofitBuilderProvider = new RetrofitGsonFactory(uploadOkHttpClientProvider, callAdapterFactoryProvider, gsonProvider);
        provider = new RetrofitInstanceFactory(uploadRetrofitBuilderProvider, mapperProvider);
        this.uploadRetrofitProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new RegistrationFileUploadApiFactory(uploadRetrofitProvider);
        this.documentUploadApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 14);
        this.balanceApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(dictionaryRetrofitProvider, 12);
        this.earningsApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 21);
        this.driverStatusRepositoryProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(apiFactoryProvider, 20);
        this.spinCityApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new OkHttpClientWithCacheFactory(uploadOkHttpBuilderProvider, geoApiProvider, retryPolicyProvider, contextProvider);
        // The image client adds the V2 error and logging interceptors and the Context to the
        // upload builder. getImageOkHttpClient returns it, and getImageLoader does not use it.
        this.imageOkHttpClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(apiFactoryProvider, 23);
        this.shiftApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(apiFactoryProvider, 24);
        this.tariffApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ApiServiceFactory(module, orderRetrofitProvider, 3);
        this.orderFeedApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(apiFactoryProvider, 17);
        this.chatApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new LoyaltyProgramApiFactory(apiFactoryProvider);
        // LoyaltyApi, BonusApi and SurgeZonesApi each have a dedicated factory class over the main
        // Retrofit instead of an indexed one.
        this.loyaltyApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new QuavaTecApiFactory(apiFactoryProvider);
        this.bonusApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new SurgeApiFactory(apiFactoryProvider);
        this.surgeZonesApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(apiFactoryProvider, 21);
        this.slogsApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // The app version from index 10 goes into the SessionHeadersInterceptor and into both
        // SocketConnection factories.
        this.appVersionProvider = new CoreDependencyFactory(dependencies, dependencyHolderProvider, 10);
        // Builds the SessionHeadersInterceptor from host and app version; it is added to the tuned
        // client and to the geo-service client.
        this.clientInfoInterceptorProvider = (Provider<SessionHeadersInterceptor>) (Provider) new ProviderFactory2(hostProvider, appVersionProvider, 8);
        this.tunedOkHttpClientProvider = new TunedOkHttpClientFactory(contextSource, okHttpClientProvider, trustConfigFactory, clientInfoInterceptorProvider);
        this.appForegroundStateProvider = (Provider<ObservableFlagSource>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 23);
        // Builds the WebSocketFactory from the tuned client, the AppStateProvider and the
        // ObservableFlagSource; it is left unwrapped and feeds both SocketConnection providers.
        this.mediaHttpClientProvider = (Provider<WebSocketFactory>) (Provider) new ProviderFactory(tunedOkHttpClientProvider, networkInfoProvider, appForegroundStateProvider, 9);
        // engineModule is the first argument here and in every socket-based media factory that
        // follows.
        this.fileCompressorProvider = new app.di23.ProviderFactory(engineModule, tokenProviderProvider);
        // Derives UploadSettings from the CrashlyticsLogger provider with index 0; it feeds both
        // SocketConnection factories.
        this.uploadSettingsProvider = new UploadSettingsFactory(fileCompressorProvider, 0);
        // SocketModuleFactory takes its providers by position. This call passes the upload
        // settings before the app version, and the uploaderProvider call passes them the other way
        // round, so swapping either pair changes what the factory receives.
        this.directUploaderProvider = (Provider<SocketConnection>) (Provider) new SocketModuleFactory(engineModule, mediaHttpClientProvider, sessionStoreProvider, cacheProvider, uploadSettingsProvider, appVersionProvider, 2);
        provider = new InteractorFactory(engineModule, directUploaderProvider, sessionStoreProvider, mapperProvider, gsonProvider);
        this.mediaInteractorProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // SocketModuleFactory uses four indices: 0 GeoTracker, 1 uploaderProvider, 2
        // directUploaderProvider and 3 this SearchLookup.
        provider = new SocketModuleFactory(engineModule, directUploaderProvider, sessionStoreProvider, mapperProvider, tokenProviderProvider, gsonProvider, 3);
        this.mediaLoaderProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.fileStorageProvider = (Provider<CounterSource>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 5);
        // Builds the TrackerProblemLogger from Context, EventLogger and TimeSource; it feeds both
        // NavigatorChainFactory bindings together with the CounterSource.
        this.uploadNotifierProvider = (Provider<TrackerProblemLogger>) (Provider) new ProviderFactory(contextProvider, tokenProviderProvider, loggerProvider, 10);
        provider = new NavigatorChainFactory(engineModule, directUploaderProvider, sessionStoreProvider, mapperProvider, loggerProvider, fileStorageProvider, uploadNotifierProvider, 1);
        // NavigatorChainFactory index 1 over directUploaderProvider; the index 0 variant below
        // runs over uploaderProvider with otherwise identical inputs.
        this.directMediaUploaderProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.uploaderProvider = (Provider<SocketConnection>) (Provider) new SocketModuleFactory(engineModule, mediaHttpClientProvider, sessionStoreProvider, cacheProvider, appVersionProvider, uploadSettingsProvider, 1);
        provider = new NavigatorChainFactory(engineModule, uploaderProvider, sessionStoreProvider, mapperProvider, loggerProvider, fileStorageProvider, uploadNotifierProvider, 0);
        this.mediaUploaderProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new OkHttpClientFactory(contextSource, loggingOkHttpBuilderProvider);
        // The order-events client is the car-blocking logging builder alone, with no error
        // interceptor provider passed.
        this.orderEventsOkHttpClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.orderEventsRetrofitBuilderProvider = new RetrofitBuilderFactory(contextSource, orderEventsOkHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
        provider = new TrackerApiFactory(module, orderEventsRetrofitBuilderProvider, mapperProvider);
        // TrackerApiFactory turns the builder into a TrackerApi directly, using module and
        // SettingsUrls.
        this.orderEventsApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 20);
        this.storiesApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new OkHttpClientWithAppDataFactory(okHttpClientProvider, noCacheInterceptorFactory);
        // The push client adds only the SessionFactory instance to okHttpClientProvider.
        this.pushOkHttpClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.pushRetrofitBuilderProvider = new RetrofitBuilderFactoryC(pushOkHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
        provider = new PushConfirmationRetrofitFactory(pushRetrofitBuilderProvider, mapperProvider);
        this.pushRetrofitProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(pushRetrofitProvider, 23);
        // DependencyProviderFactory 23 on the push Retrofit gives PushConfirmationApi.
        this.pushConfirmationApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ProviderFactory(trustConfigFactory, stringHolderProvider, clientInfoInterceptorProvider, 8);
        // app.core2.ProviderFactory builds the geo-service client from the trust config, the
        // UserAgentInterceptor and the SessionHeadersInterceptor, not from okHttpClientProvider,
        // so the common-header, auth-request-id, logging and error interceptors that other clients
        // get are not passed to it.
        this.geoOkHttpClientProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        this.geoRetrofitBuilderProvider = new RetrofitFactory(geoOkHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
        provider = new GeoServiceRetrofitFactory(geoRetrofitBuilderProvider, mapperProvider);
        this.geoServiceRetrofitProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(geoServiceRetrofitProvider, 25);
        // ServiceFactory 25 on the geo-service Retrofit gives GeoServiceApi.
        this.geoServiceApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 16);
        this.partnerDialogApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ServiceFactory(apiFactoryProvider, 19);
        this.finesApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // The AuthDataSource from index 8 goes only to mediaDownloaderProvider.
        this.downloadDirectoryProvider = (Provider<AuthDataSource>) (Provider) new CoreDependencyFactory(dependencies, dependencyHolderProvider, 8);
        // The Tracker argument is wrapped by InstanceFactory; its only consumer is
        // mediaDownloaderProvider.
        this.trackerProvider = dagger.internal.InstanceFactory.create(tracker);
        // Builds the GeoTracker from the direct SocketConnection, AuthDataSource, SettingsUrls,
        // Tracker and SchedulerProvider with index 0.
        provider = new SocketModuleFactory(engineModule, directUploaderProvider, downloadDirectoryProvider, mapperProvider, trackerProvider, sessionStoreProvider, 0);
        this.mediaDownloaderProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new ErrorMapperInterceptorFactory(driverRetrofitProvider);
        this.errorMapperInterceptorProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        // The offers client, its builder and its Retrofit are stored as bare factories;
        // offersApiProvider is the only wrapped binding in this chain.
        this.offersOkHttpClientProvider = new OkHttpClientInterceptorsFactory(okHttpClientProvider, supportLogInterceptorProvider, cacheStoreProvider, errorMapperInterceptorProvider);
        this.offersRetrofitBuilderProvider = new RetrofitBuilderFactoryA(offersOkHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
        this.offersRetrofitProvider = new OffersServiceRetrofitFactory(offersRetrofitBuilderProvider, mapperProvider);
        provider = new ServiceFactory(offersRetrofitProvider, 26);
        this.offersApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new DependencyProviderFactory(apiFactoryProvider, 19);
        this.selfEmployedApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
        provider = new QualityApiFactory(apiFactoryProvider);
        // QualityApi, the last binding, has its own factory over the main Retrofit.
        this.qualityApiProvider = !(provider instanceof fj.c_2) ? new fj.c_2<>(provider) : provider;
    }

    /**
     * Returns the DriverStatusRepository that DependencyProviderFactory 21 makes from the main
     * Retrofit.
     */
    @Override
    public DriverStatusRepository getDriverStatus() {
        return driverStatusRepositoryProvider.get();
    }

    /**
     * No provider field holds this API. Each call passes publicRetrofitProvider's Retrofit,
     * applicationContext and two fixed strings to ServiceCreator.createService, so the create step
     * runs again on every call.
     */
    @Override
    public DriverApi getDriverApi() {
        return (DriverApi) ServiceCreator.createService(
                applicationContext,
                publicRetrofitProvider.get(),
                "retrofit",
                DriverApi.class,
                "retrofit.create(DriverApi::class.java)"
        );
    }

    /**
     * Builds a new OrderEventsRepositoryImpl around a new OrderEventsRemoteSource on every call;
     * only the TrackerApi beneath them comes from a stored provider.
     */
    @Override
    public OrderEventsRepository getOrderEventsRepository() {
        return new OrderEventsRepositoryImpl(new OrderEventsRemoteSource(orderEventsApiProvider.get()));
    }

    /**
     * ServiceFactory 17 on the main Retrofit.
     */
    @Override
    public ChatApi getChatApi() {
        return chatApiProvider.get();
    }

    /**
     * driverApiProvider holds the ApiServiceFactory2 index 0 binding on geoRetrofitProvider.
     */
    @Override
    public DriverClientAbsentApi getDriverClientAbsentApi() {
        return driverApiProvider.get();
    }

    /**
     * Takes the same per-call ServiceCreator path as getDriverApi, but on geoRetrofitProvider's
     * Retrofit.
     */
    @Override
    public PhotoModerationApi getPhotoModerationApi() {
        return (PhotoModerationApi) ServiceCreator.createService(
                applicationContext,
                geoRetrofitProvider.get(),
                "retrofit",
                PhotoModerationApi.class,
                "retrofit.create(PhotoModerationApi::class.java)"
        );
    }

    /**
     * photoApiProvider holds the StatisticsApi from ApiServiceFactory2 index 1.
     */
    @Override
    public StatisticsApi getStatisticsApi() {
        return photoApiProvider.get();
    }

    /**
     * ApiServiceFactory2 index 3 on geoRetrofitProvider.
     */
    @Override
    public RouteApi getRouteApi() {
        return routeApiProvider.get();
    }

    @Override
    public QualityApi getQualityApi() {
        return qualityApiProvider.get();
    }

    @Override
    public SurgeZonesApi getSurgeZonesApi() {
        return surgeZonesApiProvider.get();
    }

    /**
     * Returns the image client built on uploadOkHttpBuilderProvider, not the client that
     * getImageLoader assembles.
     */
    @Override
    public OkHttpClient getImageOkHttpClient() {
        return imageOkHttpClientProvider.get();
    }

    /**
     * ServiceFactory 23 on the main Retrofit.
     */
    @Override
    public ShiftApi getShiftApi() {
        return shiftApiProvider.get();
    }

    /**
     * Created per call on geoRetrofitProvider's Retrofit.
     */
    @Override
    public ClientPhoneApi getClientPhoneApi() {
        return (ClientPhoneApi) ServiceCreator.createService(
                applicationContext,
                geoRetrofitProvider.get(),
                "retrofit",
                ClientPhoneApi.class,
                "retrofit.create(ClientPhoneApi::class.java)"
        );
    }

    /**
     * The NavigatorChainFactory index 0 binding over uploaderProvider; getDirectMediaUploader
     * returns the index 1 binding over directUploaderProvider.
     */
    @Override
    public LocationFilter getMediaUploader() {
        return mediaUploaderProvider.get();
    }

    /**
     * profileProvider holds the SocketMessageApi from ServiceFactory 22 on the main Retrofit.
     */
    @Override
    public SocketMessageApi getSocketMessageApi() {
        return profileProvider.get();
    }

    /**
     * Returns a new NetworkAnalyticsImpl on each call, made with nothing from the graph.
     */
    @Override
    public NetworkAnalytics getNetworkAnalytics() {
        return new NetworkAnalyticsImpl();
    }

    /**
     * The offers client carries the car-blocking logging interceptor, location headers and the V1
     * error mapper.
     */
    @Override
    public OffersApi getOffersApi() {
        return offersApiProvider.get();
    }

    @Override
    public LocationFilter getDirectMediaUploader() {
        return directMediaUploaderProvider.get();
    }

    /**
     * Read from the dictionary Retrofit.
     */
    @Override
    public OrdersHistoryApi getOrdersHistoryApi() {
        return ordersHistoryApiProvider.get();
    }

    @Override
    public MapApi getMapApi() {
        return (MapApi) ServiceCreator.createService(
                applicationContext,
                geoRetrofitProvider.get(),
                "retrofit",
                MapApi.class,
                "retrofit.create(MapApi::class.java)"
        );
    }

    /**
     * Created per call on publicRetrofitProvider's Retrofit.
     */
    @Override
    public NewsApi getNewsApi() {
        return (NewsApi) ServiceCreator.createService(
                applicationContext,
                publicRetrofitProvider.get(),
                "retrofit",
                NewsApi.class,
                "retrofit.create(NewsApi::class.java)"
        );
    }

    /**
     * ApiServiceFactory index 3 on the order Retrofit.
     */
    @Override
    public OrderFeedApi getOrderFeedApi() {
        return orderFeedApiProvider.get();
    }

    @Override
    public BalanceApi getBalanceApi() {
        return balanceApiProvider.get();
    }

    /**
     * ApiServiceFactory2 index 4 on geoRetrofitProvider.
     */
    @Override
    public OrderApi getOrderApi() {
        return orderApiProvider.get();
    }

    @Override
    public DocumentUploadApi getDocumentUploadApi() {
        return documentUploadApiProvider.get();
    }

    /**
     * profileApiProvider holds the FeatureTogglesApi from DependencyProviderFactory 13.
     */
    @Override
    public FeatureTogglesApi getFeatureTogglesApi() {
        return profileApiProvider.get();
    }

    @Override
    public CitiesApi getCitiesApi() {
        return citiesApiProvider.get();
    }

    @Override
    public SpinCityApi getSpinCityApi() {
        return spinCityApiProvider.get();
    }

    /**
     * Unlike the ServiceCreator getters, this call passes no applicationContext, only the main
     * Retrofit and the two strings; it runs on every call.
     */
    @Override
    public PaymentApi getPaymentApi() {
        return (PaymentApi) androidx.camera.core.d_2.a(
                apiFactoryProvider.get(),
                "retrofit",
                PaymentApi.class,
                "retrofit.create(PaymentApi::class.java)"
        );
    }

    @Override
    public AbTestApi getAbTestApi() {
        return (AbTestApi) ServiceCreator.createService(
                applicationContext,
                publicRetrofitProvider.get(),
                "retrofit",
                AbTestApi.class,
                "retrofit.create(AbTestApi::class.java)"
        );
    }

    /**
     * DependencyProviderFactory 12 on the dictionary Retrofit.
     */
    @Override
    public EarningsApi getEarningsApi() {
        return earningsApiProvider.get();
    }

    /**
     * DependencyProviderFactory 22 on the main Retrofit.
     */
    @Override
    public RobotApi getRobotApi() {
        return geoClientProvider.get();
    }

    @Override
    public ApplicationApi getApplicationApi() {
        return (ApplicationApi) ServiceCreator.createService(
                applicationContext,
                publicRetrofitProvider.get(),
                "retrofit",
                ApplicationApi.class,
                "retrofit.create(ApplicationApi::class.java)"
        );
    }

    @Override
    public LoyaltyApi getLoyaltyApi() {
        return loyaltyApiProvider.get();
    }

    /**
     * Made by QuavaTecApiFactory on the main Retrofit.
     */
    @Override
    public BonusApi getBonusApi() {
        return bonusApiProvider.get();
    }

    @Override
    public PortApi getPortApi() {
        return (PortApi) ServiceCreator.createService(
                applicationContext,
                geoRetrofitProvider.get(),
                "retrofit",
                PortApi.class,
                "retrofit.create(PortApi::class.java)"
        );
    }

    @Override
    public DiagnosticsApi getDiagnosticsApi() {
        return (DiagnosticsApi) ServiceCreator.createService(
                applicationContext,
                publicRetrofitProvider.get(),
                "retrofit",
                DiagnosticsApi.class,
                "retrofit.create(DiagnosticsApi::class.java)"
        );
    }

    /**
     * The ItemSender built by InteractorFactory over the direct SocketConnection.
     */
    @Override
    public ItemSender getMediaInteractor() {
        return mediaInteractorProvider.get();
    }

    @Override
    public NotificationApi getNotificationApi() {
        return (NotificationApi) ServiceCreator.createService(
                applicationContext,
                publicRetrofitProvider.get(),
                "retrofit",
                NotificationApi.class,
                "retrofit.create(NotificationApi::class.java)"
        );
    }

    @Override
    public FinesApi getFinesApi() {
        return finesApiProvider.get();
    }

    /**
     * The SocketModuleFactory index 0 binding.
     */
    @Override
    public GeoTracker getMediaDownloader() {
        return mediaDownloaderProvider.get();
    }

    @Override
    public SlogsApi getSlogsApi() {
        return slogsApiProvider.get();
    }

    @Override
    public BlockApi getBlockApi() {
        return (BlockApi) ServiceCreator.createService(
                applicationContext,
                publicRetrofitProvider.get(),
                "retrofit",
                BlockApi.class,
                "retrofit.create(BlockApi::class.java)"
        );
    }

    @Override
    public PartnerDialogApi getPartnerDialogApi() {
        return partnerDialogApiProvider.get();
    }

    /**
     * ApiServiceFactory index 1 on the order Retrofit.
     */
    @Override
    public OrderStateApi getOrderStateApi() {
        return orderStateApiProvider.get();
    }

    @Override
    public StoriesApi getStoriesApi() {
        return storiesApiProvider.get();
    }

    /**
     * ApiServiceFactory index 2 on the order Retrofit.
     */
    @Override
    public OrderRouteApi getOrderRouteApi() {
        return orderRouteApiProvider.get();
    }

    @Override
    public GeoServiceApi getGeoServiceApi() {
        return geoServiceApiProvider.get();
    }

    /**
     * paymentsProvider holds the ProfileApi from DependencyProviderFactory 17.
     */
    @Override
    public ProfileApi getProfileApi() {
        return paymentsProvider.get();
    }

    /**
     * ApiServiceFactory index 0 on the order Retrofit.
     */
    @Override
    public OrderBidApi getOrderBidApi() {
        return orderBidApiProvider.get();
    }

    /**
     * Same per-call path as getPaymentApi, on the main Retrofit.
     */
    @Override
    public DeliveryApi getDeliveryApi() {
        return (DeliveryApi) androidx.camera.core.d_2.a(
                apiFactoryProvider.get(),
                "retrofit",
                DeliveryApi.class,
                "retrofit.create(DeliveryApi::class.java)"
        );
    }

    /**
     * The SocketModuleFactory index 3 binding.
     */
    @Override
    public SearchLookup getMediaLoader() {
        return mediaLoaderProvider.get();
    }

    @Override
    public TariffApi getTariffApi() {
        return tariffApiProvider.get();
    }

    @Override
    public SelfEmployedApi getSelfEmployedApi() {
        return selfEmployedApiProvider.get();
    }

    @Override
    public RegistrationApi getRegistrationApi() {
        return registrationApiProvider.get();
    }

    /**
     * Assembles an OkHttp client outside the provider graph and returns it as a Glide ModelLoader
     * for GlideUrl models. Its builder gets the same seven kinds of input as
     * okHttpBuilderProvider, but it then goes through ClientConfigurator.configure and not
     * OkHttpBuilderFactory, so the CommonHeadersInterceptor and AuthRequestIdInterceptor are not
     * passed in.
     */
    @Override
    public ModelLoader<GlideUrl, InputStream> getImageLoader() {
        // A fresh client is built for every call instead of reusing a cached provider
        i_2 builderModule = contextSource;
        // Comes from the same opsProvider that okHttpBuilderProvider uses, so both builders
        // receive what that provider returns.
        HttpLoggingInterceptor opsConfig = opsProvider.get();
        String userAgent = dependencyHolder.getUserAgent();
        // Objects.requireNonNull throws NullPointerException with this message when the holder
        // returns no user agent, which ends the call before any client is built.
        Objects.requireNonNull(userAgent, "Cannot return null from a non-@Nullable @Provides method");
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(userAgent);
        // Taken from the stored provider, unlike the two interceptors built inline on either side
        // of it.
        ThrottledErrorInterceptor throttledErrorInterceptor = authInterceptorProvider.get();
        ExceptionUnwrapInterceptor exceptionUnwrapInterceptor = new ExceptionUnwrapInterceptor();
        AuthSession authSession = dependencyHolder.getAuthSession();
        // The same null check guards the AuthSession, which the DeviceTypeInterceptor is built
        // around below.
        Objects.requireNonNull(authSession, "Cannot return null from a non-@Nullable @Provides method");
        // The static provide method of the factory class behind okHttpBuilderProvider, called here
        // with concrete values instead of providers.
        OkHttpClient.Builder clientBuilder = HttpClientBuilderFactory.provide(
                builderModule,
                opsConfig,
                userAgentInterceptor,
                throttledErrorInterceptor,
                exceptionUnwrapInterceptor,
                new DeviceTypeInterceptor(authSession),
                httpClientProvider.get()
        );
        // Runs on the builder before the client exists. OkHttpClient reads its settings from the
        // builder when it is constructed, so a change made after that point would not reach this
        // client.
        ClientConfigurator.configure(clientBuilder);
        // Built straight from the builder; no stored client, imageOkHttpClientProvider's included,
        // is reused.
        OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);
        return new com.bumptech.glide.integration.okhttp3.b_2.a_2(okHttpClient);
    }

    @Override
    public PushConfirmationApi getPushConfirmationApi() {
        // DependencyProviderFactory 23 on the push Retrofit.
        return pushConfirmationApiProvider.get();
    }

    /**
     * Created per call by the same helper as getPaymentApi, on the dictionary Retrofit that also
     * backs OrdersHistoryApi, CitiesApi and EarningsApi.
     */
    @Override
    public CountriesApi getCountriesApi() {
        return (CountriesApi) androidx.camera.core.d_2.a(
                dictionaryRetrofitProvider.get(),
                "retrofit",
                CountriesApi.class,
                "retrofit.create(CountriesApi::class.java)"
        );
    }
}
