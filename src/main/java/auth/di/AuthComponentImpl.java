package auth.di;

import android.content.Context;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.ViewModelProvider.Factory;

import activeorder.data.ProviderFactory;
import activeorder.data.SwitchingProvider;
import analytics4.Tracker;
import api.response2.ApiResponseParser;
import app.auth.AuthViewModelsFactory;
import auth.CountryViewModel;
import auth.PhoneAuthViewModel;
import app.settings3.LogoutAwareViewModel;
import app.auth.analytics.AuthAnalytics;
import app.auth.analytics.AuthConfig;
import app.auth.analytics.AuthNavigator;
import app.auth.analytics.AuthRouter;
import app.auth.country.CountryFragment;
import app.auth.data.AuthRepository;
import auth.data.AuthRepositoryImpl;
import app.auth.events.ScreenEventLogger;
import app.auth.hints.AuthHints;
import app.auth.launcher.AuthCallbacks;
import app.auth.launcher.AuthLauncher;
import app.auth.launcher.AuthResultHandler;
import app.auth.launcher.impl.AuthLauncherImpl;
import app.auth.phone.PhoneAuthFragment;
import app.auth.phone2.PhoneInputViewModel;
import auth.phone.sheet.AuthPhoneAndSmsBottomSheet;
import app.auth.prefs.AuthPreferences;
import app.auth4.AuthPreferenceViewModel;
import app.auth.screen.ScreenTracker;
import app.auth.tracking.AuthEventsTracker;
import app.auth.verification.VerificationDependencies;
import ixtavex.IxtaVexFragment;
import app.codes.CodeExtractor;
import app.config.ConfigDependencies;
import app.config.local.AppConfig;
import app.config.remote.RemoteConfig;
import app.core.ActivityDependencies;
import app.di11.SchedulerProviderOwner;
import countries.CountryListViewModel;
import app.countries.data.CountriesRepositoryImpl;
import app.countries.deps.CountriesDependencies;
import auth.verification.CountriesRepository;
import app.countries.mapper.CountryMapper;
import app.countries.usecase.GetCountriesUseCase;
import app.device.DeviceDependencies;
import app.device.info.DeviceInfo;
import app.di.bindings.BindingFactory;
import app.di.factories.ModuleFactory;
import app.di.maps.MapBindings;
import app.di.modules.ModuleProviderFactory;
import app.di.provision.ProvisionFactory;
import app.di.shared.SharedFactory;
import app.di.shared.SharedModuleFactory;
import app.features4.FeatureFlags;
import app.geo.CountryDetector;
import app.launch.AuthLaunchParams;
import app.locale.LocaleSource;
import app.messaging.MessagingDependencies;
import app.messaging.token.PushTokenSource;
import app.navigation.ActivityNavigator;
import app.network.ApiServiceFactory;
import app.network.api.AuthApi;
import app.network.api.CountriesApi;
import app.permissions.PermissionChecker;
import app.phone.AuthSettingsUseCase;
import app.phone.CountryPhoneUseCase;
import app.phone.PhoneCountryResolver;
import app.phone.PhoneFormatter;
import app.phone.PhoneMaskFactory;
import app.phone.PhoneNormalizer;
import app.phone.PhoneValidator;
import app.phone.SavedPhoneUseCase;
import app.phone.SendCodeUseCase;
import app.phone.VerifyCodeUseCase;
import app.pelsalin.PhoneTimeStore;
import app.pelsalin.PhoneTimeStoreFactory;
import app.resources.ResourceManager;
import app.rx.RxSchedulers;
import app.session.SessionManager;
import app.smscode.SmsCodeViewModel;
import app.smscode.data.SmsCodeRepositoryImpl;
import app.smscode.domain.SmsCodeRepository;
import app.sms.code.SmsCodeInteractor;
import app.smscode.interactor.SmsCodeMapper;
import app.smscode.ui.SmsCodeBottomSheetFragment;
import app.support.SupportLauncher;
import app.theme.ThemeManager;
import app.toggles.ToggleChecker;
import app.tracking.ScreenViewLogger;
import app.viewmodel2.ViewModelFactory;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import ru.zennomex.driver.domain.sms.VerificationSmsReceiver;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;

/**
 * This component wires the auth screens from outer dependency interfaces. The provider graph is
 * built once, in the constructor. The inject methods read most objects straight from the
 * dependency interfaces on each call, rather than through the stored providers.
 */
public final class AuthComponentImpl extends AuthInjector {
    /**
     * These three dependency sources are kept as fields because the inject methods and
     * authLauncher() read from them on every call. The other dependency sources are only passed
     * into providers in the constructor.
     */
    public final AuthDependencies dependencies;
    public final ActivityDependencies activityDependencies;
    public final VerificationDependencies verificationDependencies;
    public Provider<Context> contextProvider;
    public Provider<io.michaelrocks.libphonenumber.android.a_2> phoneUtilProvider;
    public Provider<PhoneFormatter> phoneFormatterProvider;
    public Provider<PhoneValidator> phoneValidatorProvider;
    public Provider<PhoneCountryResolver> phoneCountryProvider;
    public Provider<AuthApi> networkApiProvider;
    public Provider<ApiServiceFactory> apiServiceFactoryProvider;
    public Provider<AuthRepositoryImpl> authRepositoryImplProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<PhoneTimeStore> phoneTimeStoreProvider;
    public Provider<FeatureFlags> featureFlagsProvider;
    public Provider<SendCodeUseCase> sendCodeUseCaseProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<AuthAnalytics> authAnalyticsProvider;
    public Provider<CodeExtractor> codeExtractorProvider;
    public Provider<PhoneNormalizer> phoneNormalizerProvider;
    public Provider<AuthPreferences> authPreferencesProvider;
    public Provider<SavedPhoneUseCase> savedPhoneUseCaseProvider;
    public Provider<Tracker> trackerProvider;
    public Provider<PhoneInputViewModel> phoneInputViewModelProvider;
    public Provider<CountriesApi> countriesApiProvider;
    public Provider<CountriesRepositoryImpl> countriesRepositoryImplProvider;
    public Provider<CountriesRepository> countriesRepositoryProvider;
    public Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
    public Provider<CountryPhoneUseCase> countryPhoneUseCaseProvider;
    public Provider<CountryViewModel> countryViewModelProvider;
    public Provider<VerifyCodeUseCase> verifyCodeUseCaseProvider;
    public Provider<PermissionChecker> permissionCheckerProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<AuthLauncherImpl> authLauncherProvider;
    public Provider<AuthNavigator> authNavigatorProvider;
    public Provider<AuthHints> authHintsProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<CountryDetector> countryDetectorProvider;
    public Provider<PhoneAuthViewModel> phoneAuthViewModelProvider;
    public Provider<AuthRouter> authRouterProvider;
    public Provider<AuthLaunchParams> authLaunchParamsProvider;
    public Provider<AuthPreferenceViewModel> authPreferenceViewModelProvider;
    public Provider<ResourceManager> resourceManagerProvider;
    public Provider<AppConfig> appConfigProvider;
    public Provider<RemoteConfig> remoteConfigProvider;
    public Provider<LogoutAwareViewModel> logoutAwareViewModelProvider;
    public Provider<AuthConfig> authConfigProvider;
    public Provider<LocaleSource> localeSourceProvider;
    public Provider<String> deviceIdProvider;
    public Provider<Gson> gsonProvider;
    public Provider<ApiResponseParser> apiResponseParserProvider;
    public Provider<SmsCodeRepositoryImpl> smsCodeRepositoryImplProvider;
    public Provider<SmsCodeRepository> smsCodeRepositoryProvider;
    public Provider<SmsCodeInteractor> smsCodeInteractorProvider;
    public Provider<AuthResultHandler> authResultHandlerProvider;
    public Provider<PushTokenSource> pushTokenSourceProvider;
    public Provider<AuthSettingsUseCase> authSettingsUseCaseProvider;
    public Provider<SmsCodeViewModel> smsCodeViewModelProvider;
    public Provider<CountryListViewModel> countryListViewModelProvider;
    /**
     * This map is keyed by view-model class. It is assigned once in the constructor and is the
     * same map handed to ViewModelFactory.
     */
    public Provider<Map<Class<? extends h0_2>, Provider<h0_2>>> viewModelMapProvider;
    public Provider<Factory> viewModelFactoryProvider;
    public Provider<AuthEventsTracker> authEventsTrackerProvider;

    /**
     * Every provider is built here, in dependency order. Java passes a field's current value, so
     * if a provider is handed to a consumer before it is assigned, that consumer keeps null.
     * Moving a line above the line that assigns one of its inputs breaks the graph with no error
     * here.
     */
    public AuthComponentImpl(AuthDependencies dependencies, VerificationDependencies verificationDependencies,
            CountriesDependencies countriesDependencies, ActivityDependencies activityDependencies,
            MessagingDependencies messagingDependencies, SchedulerProviderOwner schedulerProviderOwner,
            ConfigDependencies configDependencies, DeviceDependencies deviceDependencies, Context context,
            AuthLaunchParams authLaunchParams) {
        this.dependencies = dependencies;
        this.activityDependencies = activityDependencies;
        this.verificationDependencies = verificationDependencies;
        contextProvider = new fj.e_2<>(context);
        ProviderFactory phoneUtilFactory = new ProviderFactory(contextProvider, 19);
        // phoneUtilProvider is the same object as phoneUtilFactory. The double cast through raw
        // Provider is unchecked, so a wrong element type only shows up as a ClassCastException
        // where a value from get() is used.
        phoneUtilProvider = (Provider<io.michaelrocks.libphonenumber.android.a_2>) (Provider) phoneUtilFactory;
        // The formatter, validator and country resolver all build on phoneUtilFactory, so all
        // three trace back to the one Context given to this component.
        phoneFormatterProvider = (Provider<PhoneFormatter>) (Provider) new SwitchingProvider(phoneUtilFactory, 19);
        phoneValidatorProvider = (Provider<PhoneValidator>) (Provider) new ProviderFactory(phoneUtilFactory, 21);
        phoneCountryProvider = (Provider<PhoneCountryResolver>) (Provider) new ProviderFactory(phoneUtilFactory, 20);
        networkApiProvider = new AuthApiProvider(verificationDependencies);
        apiServiceFactoryProvider = new ApiServiceFactoryProvider(dependencies);
        Provider authRepositoryFactory = new ModuleFactory(networkApiProvider, apiServiceFactoryProvider, 26);
        // authRepositoryImplProvider keeps the unwrapped factory. Every consumer below, the
        // send-code and verify-code use cases, takes the wrapped authRepositoryProvider instead.
        authRepositoryImplProvider = authRepositoryFactory;
        Object doubleCheckMarker = fj.c_2.c;
        // Single instance behind a double-check provider
        authRepositoryProvider = !(authRepositoryFactory instanceof fj.c_2)
                ? new fj.c_2<>(authRepositoryFactory) : authRepositoryFactory;
        // The shared PhoneTimeStore factory is wrapped only if it is not already an fj.c_2, so it
        // is never wrapped twice. The resulting provider feeds both SendCodeUseCase and
        // SmsCodeInteractor.
        Provider phoneTimeStoreFactory = PhoneTimeStoreFactory.InstanceHolder.INSTANCE;
        if (!(phoneTimeStoreFactory instanceof fj.c_2)) {
            phoneTimeStoreFactory = new fj.c_2<>(phoneTimeStoreFactory);
        }
        phoneTimeStoreProvider = phoneTimeStoreFactory;
        featureFlagsProvider = new FeatureFlagsProvider(dependencies);
        // This takes the local phoneTimeStoreFactory, which by now holds the wrapped provider. It
        // is the same object stored in phoneTimeStoreProvider and later passed to
        // SmsCodeInteractor.
        sendCodeUseCaseProvider = (Provider<SendCodeUseCase>) (Provider) new ProvisionFactory(authRepositoryProvider,
                phoneTimeStoreFactory, featureFlagsProvider, 11);
        rxSchedulersProvider = new RxSchedulersProvider(schedulerProviderOwner);
        authAnalyticsProvider = new AuthAnalyticsProvider(dependencies);
        codeExtractorProvider = new CodeExtractorProvider(verificationDependencies);
        // The normalizer uses phoneUtilProvider, which is the same object the formatter, validator
        // and resolver were built from.
        phoneNormalizerProvider = (Provider<PhoneNormalizer>) (Provider) new SwitchingProvider(phoneUtilProvider, 18);
        authPreferencesProvider = (Provider<AuthPreferences>) (Provider) new ProviderFactory(contextProvider, 18);
        savedPhoneUseCaseProvider = (Provider<SavedPhoneUseCase>) (Provider) new ProviderFactory(authPreferencesProvider, 22);
        trackerProvider = new TrackerProvider(dependencies);
        PhoneMaskFactory phoneMaskFactory = PhoneMaskFactory.InstanceHolder.INSTANCE;
        phoneInputViewModelProvider = (Provider<PhoneInputViewModel>) (Provider) new AuthViewModelsFactory(
                phoneFormatterProvider, phoneValidatorProvider, phoneCountryProvider, sendCodeUseCaseProvider,
                phoneMaskFactory, rxSchedulersProvider, authAnalyticsProvider, codeExtractorProvider,
                phoneNormalizerProvider, savedPhoneUseCaseProvider, trackerProvider, 1);
        countriesApiProvider = new CountriesApiProvider(countriesDependencies);
        // This follows the auth repository pattern. countriesRepositoryImplProvider keeps the raw
        // factory, and only the wrapped provider reaches GetCountriesUseCase.
        Provider countriesRepositoryFactory = new ModuleFactory(countriesApiProvider, apiServiceFactoryProvider, 22);
        countriesRepositoryImplProvider = countriesRepositoryFactory;
        if (!(countriesRepositoryFactory instanceof fj.c_2)) {
            countriesRepositoryFactory = new fj.c_2<>(countriesRepositoryFactory);
        }
        countriesRepositoryProvider = countriesRepositoryFactory;
        CountryMapper countryMapper = CountryMapper.InstanceHolder.INSTANCE;
        // Both CountryPhoneUseCase and CountryListViewModel consume this GetCountriesUseCase
        // provider.
        getCountriesUseCaseProvider = (Provider<GetCountriesUseCase>) (Provider) new ModuleFactory(
                countriesRepositoryFactory, countryMapper, 23);
        countryPhoneUseCaseProvider = (Provider<CountryPhoneUseCase>) (Provider) new ModuleFactory(
                getCountriesUseCaseProvider, phoneUtilProvider, 27);
        countryViewModelProvider = (Provider<CountryViewModel>) (Provider) new ProvisionFactory(
                countryPhoneUseCaseProvider, rxSchedulersProvider, authAnalyticsProvider, 9);
        verifyCodeUseCaseProvider = (Provider<VerifyCodeUseCase>) (Provider) new SwitchingProvider(authRepositoryProvider, 20);
        permissionCheckerProvider = new PermissionCheckerProvider(dependencies);
        sessionManagerProvider = new SessionManagerProvider(dependencies);
        // This provider is built from sessionManagerProvider, but authLauncher() below does not
        // use it; it constructs its own AuthLauncherImpl.
        authLauncherProvider = (Provider<AuthLauncherImpl>) (Provider) new ProviderFactory(sessionManagerProvider, 16);
        authNavigatorProvider = new AuthNavigatorProvider(dependencies);
        authHintsProvider = new AuthHintsProvider(dependencies);
        deviceInfoProvider = new DeviceInfoProvider(deviceDependencies);
        countryDetectorProvider = new CountryDetectorProvider(dependencies);
        phoneAuthViewModelProvider = (Provider<PhoneAuthViewModel>) (Provider) new AuthViewModelsFactory(
                verifyCodeUseCaseProvider, permissionCheckerProvider, authLauncherProvider, rxSchedulersProvider,
                authNavigatorProvider, authHintsProvider, deviceInfoProvider, trackerProvider, featureFlagsProvider,
                countryDetectorProvider, authAnalyticsProvider, 0);
        authRouterProvider = new AuthRouterProvider(dependencies);
        // The launch params are fixed when the component is constructed. Different params need a
        // new component.
        authLaunchParamsProvider = new fj.e_2<>(authLaunchParams);
        authPreferenceViewModelProvider = (Provider<AuthPreferenceViewModel>) (Provider) new SharedFactory(
                rxSchedulersProvider, authRouterProvider, authLaunchParamsProvider, featureFlagsProvider, 22);
        resourceManagerProvider = (Provider<ResourceManager>) (Provider) new SwitchingProvider(contextProvider, 17);
        appConfigProvider = new AppConfigProvider(configDependencies);
        remoteConfigProvider = new RemoteConfigProvider(configDependencies);
        logoutAwareViewModelProvider = (Provider<LogoutAwareViewModel>) (Provider) new BindingFactory(
                resourceManagerProvider, trackerProvider, appConfigProvider, remoteConfigProvider,
                authAnalyticsProvider, permissionCheckerProvider, rxSchedulersProvider, 8);
        authConfigProvider = new AuthConfigProvider(dependencies);
        localeSourceProvider = new LocaleSourceProvider(dependencies);
        deviceIdProvider = new DeviceIdProvider(dependencies);
        gsonProvider = new GsonProvider(dependencies);
        apiResponseParserProvider = new ApiResponseParserProvider(dependencies);
        // The SMS code repository reuses networkApiProvider and apiServiceFactoryProvider from the
        // auth repository. It adds the auth config, router, locale source, device id, Gson and
        // response parser.
        Provider smsCodeRepositoryFactory = new ModuleProviderFactory(networkApiProvider, apiServiceFactoryProvider,
                authConfigProvider, authRouterProvider, localeSourceProvider, deviceIdProvider, gsonProvider,
                apiResponseParserProvider, 3);
        // Same split again: smsCodeRepositoryImplProvider keeps the raw factory, and
        // SmsCodeInteractor receives the wrapped one.
        smsCodeRepositoryImplProvider = smsCodeRepositoryFactory;
        if (!(smsCodeRepositoryFactory instanceof fj.c_2)) {
            smsCodeRepositoryFactory = new fj.c_2<>(smsCodeRepositoryFactory);
        }
        smsCodeRepositoryProvider = smsCodeRepositoryFactory;
        smsCodeInteractorProvider = (Provider<SmsCodeInteractor>) (Provider) new ProvisionFactory(
                smsCodeRepositoryFactory, featureFlagsProvider, phoneTimeStoreProvider, 12);
        authResultHandlerProvider = new AuthResultHandlerProvider(dependencies);
        pushTokenSourceProvider = new PushTokenSourceProvider(messagingDependencies);
        authSettingsUseCaseProvider = (Provider<AuthSettingsUseCase>) (Provider) new SwitchingProvider(authPreferencesProvider, 21);
        SmsCodeMapper smsCodeMapper = SmsCodeMapper.InstanceHolder.INSTANCE;
        smsCodeViewModelProvider = (Provider<SmsCodeViewModel>) (Provider) new SharedModuleFactory(
                smsCodeInteractorProvider, smsCodeMapper, authResultHandlerProvider, rxSchedulersProvider,
                pushTokenSourceProvider, authAnalyticsProvider, authSettingsUseCaseProvider, codeExtractorProvider,
                trackerProvider, featureFlagsProvider, 2);
        countryListViewModelProvider = (Provider<CountryListViewModel>) (Provider) new ProvisionFactory(
                getCountriesUseCaseProvider, rxSchedulersProvider, authAnalyticsProvider, 10);
        // View models served by the view model factory
        fj.f_2.b_2 builder = fj.f_2.a(7);
        // Each requireNonNull stops construction with a NullPointerException carrying "provider"
        // if a view-model provider above has not been assigned yet. A null value therefore never
        // reaches the map.
        Objects.requireNonNull(phoneInputViewModelProvider, "provider");
        builder.a.put(PhoneInputViewModel.class, phoneInputViewModelProvider);
        Objects.requireNonNull(countryViewModelProvider, "provider");
        builder.a.put(CountryViewModel.class, countryViewModelProvider);
        Objects.requireNonNull(phoneAuthViewModelProvider, "provider");
        builder.a.put(PhoneAuthViewModel.class, phoneAuthViewModelProvider);
        Objects.requireNonNull(authPreferenceViewModelProvider, "provider");
        builder.a.put(AuthPreferenceViewModel.class, authPreferenceViewModelProvider);
        Objects.requireNonNull(logoutAwareViewModelProvider, "provider");
        builder.a.put(LogoutAwareViewModel.class, logoutAwareViewModelProvider);
        Objects.requireNonNull(smsCodeViewModelProvider, "provider");
        builder.a.put(SmsCodeViewModel.class, smsCodeViewModelProvider);
        // CountryListViewModel is the seventh entry, after the six put above. putAndBuild also
        // returns the finished map, which is stored in viewModelMapProvider and then given to
        // ViewModelFactory. A view model added to the graph but not to this map cannot be obtained
        // through the factory.
        fj.f_2 viewModelMap = (fj.f_2) (viewModelMapProvider = MapBindings.putAndBuild(countryListViewModelProvider,
                "provider", builder.a, CountryListViewModel.class, countryListViewModelProvider, builder));
        // Every inject method below takes its screen's view-model factory from
        // viewModelFactoryProvider. The factory itself is wrapped only if it is not already an
        // fj.c_2.
        Provider viewModelFactory = new ViewModelFactory(viewModelMap);
        viewModelFactoryProvider = !(viewModelFactory instanceof fj.c_2) ? new fj.c_2<>(viewModelFactory) : viewModelFactory;
        // The events tracker is wrapped the same way. IxtaVexFragment and PhoneAuthFragment
        // both read it.
        Provider eventsTracker = new SwitchingProvider(authAnalyticsProvider, 16);
        authEventsTrackerProvider = !(eventsTracker instanceof fj.c_2) ? new fj.c_2<>(eventsTracker) : eventsTracker;
    }

    @Override
    public void injectVerification(AuthPhoneAndSmsBottomSheet sheet) {
        AuthAnalytics analytics = dependencies.authAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        sheet.screenTracker = new ScreenTracker(analytics);
        sheet.viewModelFactory = viewModelFactoryProvider.get();
        CodeExtractor codeExtractor = verificationDependencies.codeExtractor();
        Objects.requireNonNull(codeExtractor, "Cannot return null from a non-@Nullable component method");
        sheet.smsReceiver = new VerificationSmsReceiver(codeExtractor);
        AuthAnalytics sheetAnalytics = dependencies.authAnalytics();
        Objects.requireNonNull(sheetAnalytics, "Cannot return null from a non-@Nullable component method");
        sheet.analytics = sheetAnalytics;
    }

    @Override
    public void inject(SmsCodeBottomSheetFragment fragment) {
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        SupportLauncher supportLauncher = dependencies.supportLauncher();
        Objects.requireNonNull(supportLauncher, "Cannot return null from a non-@Nullable component method");
        fragment.supportLauncher = supportLauncher;
        Objects.requireNonNull(dependencies.featureFlags(), "Cannot return null from a non-@Nullable component method");
        AuthAnalytics analytics = dependencies.authAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        fragment.analytics = analytics;
    }

    @Override
    public void inject(CountryFragment fragment) {
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        AuthAnalytics analytics = dependencies.authAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        fragment.analytics = analytics;
    }

    @Override
    public AuthLauncher authLauncher() {
        SessionManager sessionManager = dependencies.sessionManager();
        Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return new AuthLauncherImpl(sessionManager);
    }

    @Override
    public void injectIxtaVexFragment(IxtaVexFragment fragment) {
        AuthAnalytics analytics = dependencies.authAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        fragment.screenViewLogger = new ScreenViewLogger(analytics);
        fragment.eventsTracker = authEventsTrackerProvider.get();
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        FeatureFlags featureFlags = dependencies.featureFlags();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        fragment.toggleChecker = new ToggleChecker(featureFlags);
        AuthCallbacks authCallbacks = dependencies.authCallbacks();
        Objects.requireNonNull(authCallbacks, "Cannot return null from a non-@Nullable component method");
        fragment.authCallbacks = authCallbacks;
        AuthAnalytics fragmentAnalytics = dependencies.authAnalytics();
        Objects.requireNonNull(fragmentAnalytics, "Cannot return null from a non-@Nullable component method");
        fragment.analytics = fragmentAnalytics;
    }

    @Override
    public void injectAuthActivity(AuthActivity activity) {
        AuthAnalytics analytics = dependencies.authAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        activity.screenEventLogger = new ScreenEventLogger(analytics, 1);
        AuthCallbacks authCallbacks = dependencies.authCallbacks();
        Objects.requireNonNull(authCallbacks, "Cannot return null from a non-@Nullable component method");
        activity.authCallbacks = authCallbacks;
        activity.viewModelFactory = viewModelFactoryProvider.get();
        ActivityNavigator activityNavigator = activityDependencies.activityNavigator();
        Objects.requireNonNull(activityNavigator, "Cannot return null from a non-@Nullable component method");
        activity.activityNavigator = activityNavigator;
        FeatureFlags featureFlags = dependencies.featureFlags();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        activity.featureFlags = featureFlags;
        AuthAnalytics activityAnalytics = dependencies.authAnalytics();
        Objects.requireNonNull(activityAnalytics, "Cannot return null from a non-@Nullable component method");
        activity.analytics = activityAnalytics;
        ThemeManager themeManager = dependencies.themeManager();
        Objects.requireNonNull(themeManager, "Cannot return null from a non-@Nullable component method");
        activity.themeManager = themeManager;
    }

    @Override
    public void injectPhoneAuthFragment(PhoneAuthFragment fragment) {
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        AuthAnalytics analytics = dependencies.authAnalytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        fragment.screenEventLogger = new ScreenEventLogger(analytics, 0);
        fragment.eventsTracker = authEventsTrackerProvider.get();
        FeatureFlags featureFlags = dependencies.featureFlags();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        fragment.featureFlags = featureFlags;
        AuthAnalytics fragmentAnalytics = dependencies.authAnalytics();
        Objects.requireNonNull(fragmentAnalytics, "Cannot return null from a non-@Nullable component method");
        fragment.analytics = fragmentAnalytics;
    }

    /**
     * Each nested provider calls its dependency method on every get(), and nothing is cached in
     * the class. A null is rejected with NullPointerException when get() runs, not when the
     * component is constructed.
     */
    public static final class PushTokenSourceProvider implements Provider {
        public final MessagingDependencies dependencies;

        public PushTokenSourceProvider(MessagingDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The push token source is the only value taken from MessagingDependencies, and only
            // SmsCodeViewModel consumes it.
            PushTokenSource pushTokenSource = dependencies.pushTokenSource();
            Objects.requireNonNull(pushTokenSource, "Cannot return null from a non-@Nullable component method");
            return pushTokenSource;
        }
    }

    public static final class AuthResultHandlerProvider implements Provider {
        public final AuthDependencies dependencies;

        public AuthResultHandlerProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Only SmsCodeViewModel consumes the result handler.
            AuthResultHandler authResultHandler = dependencies.authResultHandler();
            Objects.requireNonNull(authResultHandler, "Cannot return null from a non-@Nullable component method");
            return authResultHandler;
        }
    }

    public static final class ApiResponseParserProvider implements Provider {
        public final AuthDependencies dependencies;

        public ApiResponseParserProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ApiResponseParser apiResponseParser = dependencies.apiResponseParser();
            Objects.requireNonNull(apiResponseParser, "Cannot return null from a non-@Nullable component method");
            return apiResponseParser;
        }
    }

    public static final class GsonProvider implements Provider {
        public final AuthDependencies dependencies;

        public GsonProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Gson and the response parser are consumed only by the SMS code repository.
            Gson gson = dependencies.gson();
            Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    public static final class DeviceIdProvider implements Provider {
        public final AuthDependencies dependencies;

        public DeviceIdProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            return dependencies.deviceId();
        }
    }

    public static final class LocaleSourceProvider implements Provider {
        public final AuthDependencies dependencies;

        public LocaleSourceProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The locale source and auth config are also consumed only by the SMS code repository.
            LocaleSource localeSource = dependencies.localeSource();
            Objects.requireNonNull(localeSource, "Cannot return null from a non-@Nullable component method");
            return localeSource;
        }
    }

    public static final class AuthConfigProvider implements Provider {
        public final AuthDependencies dependencies;

        public AuthConfigProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AuthConfig authConfig = dependencies.authConfig();
            Objects.requireNonNull(authConfig, "Cannot return null from a non-@Nullable component method");
            return authConfig;
        }
    }

    public static final class RemoteConfigProvider implements Provider {
        public final ConfigDependencies dependencies;

        public RemoteConfigProvider(ConfigDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The remote and local config feed only LogoutAwareViewModel.
            RemoteConfig remoteConfig = dependencies.remoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class AppConfigProvider implements Provider {
        public final ConfigDependencies dependencies;

        public AppConfigProvider(ConfigDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AppConfig appConfig = dependencies.appConfig();
            Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable component method");
            return appConfig;
        }
    }

    public static final class AuthRouterProvider implements Provider {
        public final AuthDependencies dependencies;

        public AuthRouterProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Both AuthPreferenceViewModel and the SMS code repository take the router through
            // this provider.
            AuthRouter authRouter = dependencies.authRouter();
            Objects.requireNonNull(authRouter, "Cannot return null from a non-@Nullable component method");
            return authRouter;
        }
    }

    public static final class CountryDetectorProvider implements Provider {
        public final AuthDependencies dependencies;

        public CountryDetectorProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The country detector, hints and navigator are consumed only by PhoneAuthViewModel.
            CountryDetector countryDetector = dependencies.countryDetector();
            Objects.requireNonNull(countryDetector, "Cannot return null from a non-@Nullable component method");
            return countryDetector;
        }
    }

    public static final class DeviceInfoProvider implements Provider {
        public final DeviceDependencies dependencies;

        public DeviceInfoProvider(DeviceDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            DeviceInfo deviceInfo = dependencies.deviceInfo();
            // Device info is the only value taken from DeviceDependencies, and only
            // PhoneAuthViewModel consumes it.
            Objects.requireNonNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
            return deviceInfo;
        }
    }

    public static final class AuthHintsProvider implements Provider {
        public final AuthDependencies dependencies;

        public AuthHintsProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AuthHints authHints = dependencies.authHints();
            Objects.requireNonNull(authHints, "Cannot return null from a non-@Nullable component method");
            return authHints;
        }
    }

    public static final class AuthNavigatorProvider implements Provider {
        public final AuthDependencies dependencies;

        public AuthNavigatorProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AuthNavigator authNavigator = dependencies.authNavigator();
            Objects.requireNonNull(authNavigator, "Cannot return null from a non-@Nullable component method");
            return authNavigator;
        }
    }

    /**
     * The session manager reached through this provider feeds authLauncherProvider. authLauncher()
     * instead reads dependencies.sessionManager() directly.
     */
    public static final class SessionManagerProvider implements Provider {
        public final AuthDependencies dependencies;

        public SessionManagerProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            SessionManager sessionManager = dependencies.sessionManager();
            Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            return sessionManager;
        }
    }

    public static final class PermissionCheckerProvider implements Provider {
        public final AuthDependencies dependencies;

        public PermissionCheckerProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The permission checker is shared by PhoneAuthViewModel and LogoutAwareViewModel.
            PermissionChecker permissionChecker = dependencies.permissionChecker();
            Objects.requireNonNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            return permissionChecker;
        }
    }

    /**
     * The countries API comes from CountriesDependencies, which is only reached through this
     * provider.
     */
    public static final class CountriesApiProvider implements Provider {
        public final CountriesDependencies dependencies;

        public CountriesApiProvider(CountriesDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            CountriesApi countriesApi = dependencies.countriesApi();
            Objects.requireNonNull(countriesApi, "Cannot return null from a non-@Nullable component method");
            return countriesApi;
        }
    }

    public static final class TrackerProvider implements Provider {
        public final AuthDependencies dependencies;

        public TrackerProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The tracker feeds the phone input, phone auth, logout-aware and SMS code view
            // models.
            Tracker tracker = dependencies.tracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    /**
     * The send-code path, the SMS code view model and each VerificationSmsReceiver all start from
     * the same verification dependency method.
     */
    public static final class CodeExtractorProvider implements Provider {
        public final VerificationDependencies dependencies;

        public CodeExtractorProvider(VerificationDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            CodeExtractor codeExtractor = dependencies.codeExtractor();
            Objects.requireNonNull(codeExtractor, "Cannot return null from a non-@Nullable component method");
            return codeExtractor;
        }
    }

    /**
     * Almost every view model and the events tracker take AuthAnalytics through this provider. The
     * inject methods call authAnalytics() directly.
     */
    public static final class AuthAnalyticsProvider implements Provider {
        public final AuthDependencies dependencies;

        public AuthAnalyticsProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AuthAnalytics authAnalytics = dependencies.authAnalytics();
            Objects.requireNonNull(authAnalytics, "Cannot return null from a non-@Nullable component method");
            return authAnalytics;
        }
    }

    /**
     * The schedulers come from SchedulerProviderOwner. Every view model and interactor in this
     * graph that takes rxSchedulersProvider shares this single source.
     */
    public static final class RxSchedulersProvider implements Provider {
        public final SchedulerProviderOwner schedulerProviderOwner;

        public RxSchedulersProvider(SchedulerProviderOwner schedulerProviderOwner) {
            this.schedulerProviderOwner = schedulerProviderOwner;
        }

        @Override
        public Object get() {
            RxSchedulers rxSchedulers = schedulerProviderOwner.rxSchedulers();
            Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
            return rxSchedulers;
        }
    }

    /**
     * The feature flags provider feeds the send-code use case, SmsCodeInteractor and several view
     * models. The inject methods read featureFlags() directly instead.
     */
    public static final class FeatureFlagsProvider implements Provider {
        public final AuthDependencies dependencies;

        public FeatureFlagsProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            FeatureFlags featureFlags = dependencies.featureFlags();
            Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
            return featureFlags;
        }
    }

    /**
     * The API service factory feeds the auth, countries and SMS code repositories.
     */
    public static final class ApiServiceFactoryProvider implements Provider {
        public final AuthDependencies dependencies;

        public ApiServiceFactoryProvider(AuthDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ApiServiceFactory apiServiceFactory = dependencies.apiServiceFactory();
            Objects.requireNonNull(apiServiceFactory, "Cannot return null from a non-@Nullable component method");
            return apiServiceFactory;
        }
    }

    /**
     * The auth API comes from VerificationDependencies, not AuthDependencies. Both the auth
     * repository and the SMS code repository read it through networkApiProvider.
     */
    public static final class AuthApiProvider implements Provider {
        public final VerificationDependencies dependencies;

        public AuthApiProvider(VerificationDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            AuthApi authApi = dependencies.authApi();
            Objects.requireNonNull(authApi, "Cannot return null from a non-@Nullable component method");
            return authApi;
        }
    }
}
