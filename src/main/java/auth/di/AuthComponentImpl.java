/*
 * Wires together the objects behind the phone-number sign-in screens and hands them to the
 * activity, fragments and bottom sheets that show those screens. The constructor turns each
 * upstream dependency interface into a Provider field, then chains lambda providers that build
 * phone helpers, repositories, use cases and view models on demand. Seven of those view model
 * providers are collected into a class-keyed map that backs one shared view model factory. Each
 * inject method fills an Android component's fields from that factory and from values read fresh
 * from the upstream components. The constructor must finish before any provider is read or any
 * inject method is called.
 */
package auth.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import account.AccountRepository;
import analytics4.Tracker;
import api.response2.ApiResponseParser;
import app.account.AccountComponent;
import app.advertising.AdvertisingIdProvider;
import app.auth.country.CountryFragment;
import app.auth.permission.LocationRationale;
import app.auth.phone.PhoneAuthFragment;
import app.auth.phone2.PhoneInputViewModel;
import app.auth.verification.VerificationDependencies;
import app.auth4.AuthPreferenceViewModel;
import app.codes.CodeExtractor;
import app.core.ActivityDependencies;
import app.countries.deps.CountriesDependencies;
import app.countries2.CountriesNavigatorImpl;
import app.di11.SchedulerProviderOwner;
import app.driverinfo.DriverInfoAnketaChecker;
import app.features4.FeatureFlags;
import app.locale.LocaleSource;
import app.lookup2.Availability;
import app.lookup2.Searcher;
import app.messaging.MessagingDependencies;
import app.model.OrderModel;
import app.navigation.contract.NavigatorLauncher;
import app.network.api.AuthApi;
import app.network.api.CountriesApi;
import app.order.data.RequestExecutor;
import app.orders.api.OrderRepository;
import app.paymentfailed.di.PaymentFailedComponent;
import app.pelsalin.InMemoryPhoneTimeStore;
import app.pelsalin.PhoneTimeStore;
import app.phone.AuthPhonePrefsSource;
import app.phone.AuthRequestFactory;
import app.phone.CountryPhoneUseCase;
import app.phone.ExamplePhoneProvider;
import app.phone.PhoneCharsConverter;
import app.phone.PhoneFormatter;
import app.phone.PhoneNormalizer;
import app.phone.PhoneValidator;
import app.phone.SendAuthPhoneSource;
import app.phone.SendCodeUseCase;
import app.phones.EnteredPhoneStorage;
import app.phones.SharedPreferencesPhoneStorage;
import app.pipeline2.ItemHandler;
import app.required.AppRequiredDataProvider;
import app.security.SecurityApi;
import app.settings3.LogoutAwareViewModel;
import app.smscode.SmsCodeViewModel;
import app.smscode.data.SmsCodeRepositoryImpl;
import app.smscode.ui.SmsCodeBottomSheetFragment;
import app.sms.code.SmsCodeInteractor;
import app.sms.code.SmsCodeSplitter;
import app.navigation.callbacks.IntentLauncher;
import app.lookup2.TitleProvider;
import app.viewmodel2.MapViewModelFactory;
import auth.AuthPreferenceUseCase;
import auth.CountryViewModel;
import auth.PhoneAuthViewModel;
import auth.data.AuthRepository;
import auth.data.AuthRepositoryImpl;
import auth.phone.sheet.AuthPhoneAndSmsBottomSheet;
import auth.verification.CountriesRepository;
import authanalytics.AuthAnalyticsUseCase;
import authdomain.LogoutFromAuthUseCase;
import countries.CountryListViewModel;
import country.list.CountryListProvider;
import country.mapping.CountryMapper;
import data.holder.SourceHolder;
import driver.contracts.RequestFactory;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import ixtavex.IxtaVexFragment;
import logout.ObserveLogOutUseCase;
import module.data.ResultWithFlag;
import navigation.ContainerScreenNavigator;
import router.BottomSheetManager;
import schedulers.SchedulerProvider;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import ru.zennomex.driver.domain.sms.VerificationSmsReceiver;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;

/**
 * Extends AuthInjector and overrides its inject and getRouter methods, so callers reach this graph
 * through those entry points rather than through the Provider fields, which are public and
 * reassignable.
 */
public final class AuthComponentImpl extends AuthInjector {
    /**
     * Most nested providers and every inject method read through this component; it is kept as a
     * field so the inject methods can query it after construction.
     */
    public final AuthComponent dependencies;
    public final ActivityDependencies activityDependencies;
    public final VerificationDependencies verificationDependencies;
    /**
     * Wraps the Context passed to the constructor; each get returns that same Context object.
     */
    public Provider<Context> contextProvider;
    public Provider<PhoneNumberUtil> phoneUtilProvider;
    public Provider<ExamplePhoneProvider> phoneFormatterProvider;
    public Provider<PhoneNormalizer> phoneValidatorProvider;
    public Provider<PhoneValidator> phoneCountryProvider;
    public Provider<AuthApi> networkApiProvider;
    public Provider<ApiResponseParser> apiServiceFactoryProvider;
    public Provider<AuthRepositoryImpl> authRepositoryImplProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<PhoneTimeStore> phoneTimeStoreProvider;
    public Provider<FeatureFlags> featureFlagsProvider;
    public Provider<SendCodeUseCase> sendCodeUseCaseProvider;
    public Provider<SchedulerProvider> rxSchedulersProvider;
    public Provider<AuthAnalyticsUseCase> authAnalyticsProvider;
    public Provider<CodeExtractor> codeExtractorProvider;
    public Provider<PhoneFormatter> phoneNormalizerProvider;
    public Provider<EnteredPhoneStorage> authPreferencesProvider;
    public Provider<AuthPhonePrefsSource> savedPhoneUseCaseProvider;
    public Provider<Tracker> trackerProvider;
    public Provider<PhoneInputViewModel> phoneInputViewModelProvider;
    public Provider<CountriesApi> countriesApiProvider;
    public Provider<CountriesRepository> countriesRepositoryImplProvider;
    public Provider<CountriesRepository> countriesRepositoryProvider;
    public Provider<CountryListProvider> getCountriesUseCaseProvider;
    public Provider<CountryPhoneUseCase> countryPhoneUseCaseProvider;
    public Provider<CountryViewModel> countryViewModelProvider;
    public Provider<SendAuthPhoneSource> verifyCodeUseCaseProvider;
    public Provider<ObserveLogOutUseCase> permissionCheckerProvider;
    public Provider<ResultWithFlag> sessionManagerProvider;
    public Provider<DriverInfoAnketaChecker> authLauncherProvider;
    public Provider<LogoutFromAuthUseCase> authNavigatorProvider;
    public Provider<AdvertisingIdProvider> authHintsProvider;
    public Provider<AccountRepository> deviceInfoProvider;
    public Provider<ItemHandler> countryDetectorProvider;
    public Provider<PhoneAuthViewModel> phoneAuthViewModelProvider;
    public Provider<AuthPreferenceUseCase> authRouterProvider;
    public Provider<AppRequiredDataProvider> authLaunchParamsProvider;
    public Provider<AuthPreferenceViewModel> authPreferenceViewModelProvider;
    public Provider<LocationRationale> resourceManagerProvider;
    public Provider<OrderModel> appConfigProvider;
    public Provider<RequestFactory> remoteConfigProvider;
    public Provider<LogoutAwareViewModel> logoutAwareViewModelProvider;
    public Provider<SecurityApi> authConfigProvider;
    public Provider<LocaleSource> localeSourceProvider;
    public Provider<String> deviceIdProvider;
    public Provider<Gson> gsonProvider;
    public Provider<ApiResponseParser> apiResponseParserProvider;
    public Provider<SmsCodeRepositoryImpl> smsCodeRepositoryImplProvider;
    public Provider<OrderRepository> smsCodeRepositoryProvider;
    public Provider<SmsCodeInteractor> smsCodeInteractorProvider;
    public Provider<Searcher> authResultHandlerProvider;
    public Provider<RequestExecutor> pushTokenSourceProvider;
    public Provider<AuthRequestFactory> authSettingsUseCaseProvider;
    public Provider<SmsCodeViewModel> smsCodeViewModelProvider;
    public Provider<CountryListViewModel> countryListViewModelProvider;
    /**
     * Holds the seven view model providers keyed by class, in the order they were inserted in the
     * constructor.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    /**
     * Every inject method that sets a viewModelFactory reads this provider, so all screens draw
     * view models from the same map.
     */
    public Provider<Factory> viewModelFactoryProvider;
    /**
     * Read by IxtaVexFragment as loginRouter and by PhoneAuthFragment as countryRepository, so
     * both fields are filled from this one provider object.
     */
    public Provider<CountriesNavigatorImpl> authEventsTrackerProvider;

    /**
     * Ten inputs: the parent AuthComponent plus verification, countries, activity, messaging,
     * scheduler, config and account sources, the Context and the launch parameters. Nothing is
     * fetched from them here except the wrapped instances; every upstream getter runs later, when
     * a provider is first read.
     */
    public AuthComponentImpl(AuthComponent dependencies, VerificationDependencies verificationDependencies,
            CountriesDependencies countriesDependencies, ActivityDependencies activityDependencies,
            MessagingDependencies messagingDependencies, SchedulerProviderOwner schedulerProviderOwner,
            PaymentFailedComponent configDependencies, AccountComponent deviceDependencies, Context context,
            AppRequiredDataProvider authLaunchParams) {
        this.dependencies = dependencies;
        this.activityDependencies = activityDependencies;
        this.verificationDependencies = verificationDependencies;
        contextProvider = dagger.internal.InstanceFactory.create(context);
        // A new phone-number util from the library's bundled metadata on each get.
        Provider<PhoneNumberUtil> phoneUtilFactory = () -> PhoneNumberUtil.createInstance(contextProvider.get());
        phoneUtilProvider = phoneUtilFactory;
        // Each get builds a fresh ExamplePhoneProvider over a fresh PhoneNumberUtil, because
        // phoneUtilFactory is called again inside the lambda.
        phoneFormatterProvider = () -> new ExamplePhoneProvider(phoneUtilFactory.get());
        // Builds a PhoneNormalizer, not a validator, each time; the field name does not describe
        // the type it serves.
        phoneValidatorProvider = () -> new PhoneNormalizer(phoneUtilFactory.get());
        // Builds a PhoneValidator over its own PhoneNumberUtil on every get.
        phoneCountryProvider = () -> new PhoneValidator(phoneUtilFactory.get());
        // The auth API is read from verificationDependencies, not from the parent component.
        networkApiProvider = new AuthApiProvider(verificationDependencies);
        apiServiceFactoryProvider = new ApiServiceFactoryProvider(dependencies);
        // The raw Provider type lets the same variable later hold the fj.c_2 wrapper.
        // authRepositoryImplProvider keeps this bare lambda, so a get there always makes a new
        // AuthRepositoryImpl, while consumers below read authRepositoryProvider instead.
        Provider authRepositoryFactory = (Provider<AuthRepositoryImpl>) () -> new AuthRepositoryImpl(networkApiProvider.get(), apiServiceFactoryProvider.get());
        authRepositoryImplProvider = authRepositoryFactory;
        // Single instance behind a double-check provider
        authRepositoryProvider = !(authRepositoryFactory instanceof fj.c_2)
                ? new fj.c_2<>(authRepositoryFactory) : authRepositoryFactory;
        // PhoneTimeStore is served by InMemoryPhoneTimeStore and goes through the same fj.c_2
        // wrapping step as the auth repository.
        Provider phoneTimeStoreFactory = (Provider<PhoneTimeStore>) InMemoryPhoneTimeStore::new;
        if (!(phoneTimeStoreFactory instanceof fj.c_2)) {
            phoneTimeStoreFactory = new fj.c_2<>(phoneTimeStoreFactory);
        }
        phoneTimeStoreProvider = phoneTimeStoreFactory;
        featureFlagsProvider = new FeatureFlagsProvider(dependencies);
        // A local copy lets the lambda below capture the wrapped provider. SendCodeUseCase and
        // SmsCodeInteractor (via phoneTimeStoreProvider) therefore both read the very same
        // provider object for their time store.
        Provider<PhoneTimeStore> sendCodeTimeStore = phoneTimeStoreFactory;
        // A new SendCodeUseCase per get; only the repository and time store come through wrapped
        // providers, the feature flags are re-read from the parent component each time.
        sendCodeUseCaseProvider = () -> new SendCodeUseCase(authRepositoryProvider.get(), sendCodeTimeStore.get(),
                featureFlagsProvider.get());
        rxSchedulersProvider = new RxSchedulersProvider(schedulerProviderOwner);
        authAnalyticsProvider = new AuthAnalyticsProvider(dependencies);
        codeExtractorProvider = new CodeExtractorProvider(verificationDependencies);
        // Reads phoneUtilProvider, which holds the same lambda as phoneUtilFactory, so each
        // PhoneFormatter also gets its own PhoneNumberUtil.
        phoneNormalizerProvider = () -> new PhoneFormatter(phoneUtilProvider.get());
        // Each get creates a new SharedPreferencesPhoneStorage from the Context;
        // AuthPhonePrefsSource and AuthRequestFactory each receive their own.
        authPreferencesProvider = () -> new SharedPreferencesPhoneStorage(contextProvider.get());
        savedPhoneUseCaseProvider = () -> new AuthPhonePrefsSource(authPreferencesProvider.get());
        trackerProvider = new TrackerProvider(dependencies);
        // Created once in the constructor, so every PhoneInputViewModel built by the lambda below
        // shares this single converter.
        PhoneCharsConverter phoneMaskFactory = new PhoneCharsConverter();
        // A new view model on every get; its eleven arguments are pulled from their providers at
        // that moment, so each view model sees whatever those providers return then.
        phoneInputViewModelProvider = () -> new PhoneInputViewModel(
                phoneFormatterProvider.get(), phoneValidatorProvider.get(), phoneCountryProvider.get(), sendCodeUseCaseProvider.get(),
                phoneMaskFactory, rxSchedulersProvider.get(), authAnalyticsProvider.get(), codeExtractorProvider.get(),
                phoneNormalizerProvider.get(), savedPhoneUseCaseProvider.get(), trackerProvider.get());
        // Countries API is the only value taken from countriesDependencies.
        countriesApiProvider = new CountriesApiProvider(countriesDependencies);
        // Same pattern as the auth repository: the Impl field keeps the bare lambda and the plain
        // field holds the wrapped provider.
        Provider countriesRepositoryFactory = (Provider<CountriesRepository>) () -> new CountriesRepository(countriesApiProvider.get(), apiServiceFactoryProvider.get());
        countriesRepositoryImplProvider = countriesRepositoryFactory;
        if (!(countriesRepositoryFactory instanceof fj.c_2)) {
            countriesRepositoryFactory = new fj.c_2<>(countriesRepositoryFactory);
        }
        countriesRepositoryProvider = countriesRepositoryFactory;
        // A single shared mapper instance, passed into every CountryListProvider.
        CountryMapper countryMapper = CountryMapper.INSTANCE;
        // Captured as a local so CountryListProvider reads the wrapped repository provider, not
        // the bare one.
        Provider<CountriesRepository> countriesSource = countriesRepositoryFactory;
        getCountriesUseCaseProvider = () -> new CountryListProvider(countriesSource.get(), countryMapper);
        // Combines the country list with a fresh PhoneNumberUtil per get.
        countryPhoneUseCaseProvider = () -> new CountryPhoneUseCase(getCountriesUseCaseProvider.get(), phoneUtilProvider.get());
        countryViewModelProvider = () -> new CountryViewModel(countryPhoneUseCaseProvider.get(), rxSchedulersProvider.get(),
                authAnalyticsProvider.get());
        // SendAuthPhoneSource reads the same wrapped repository provider as SendCodeUseCase.
        verifyCodeUseCaseProvider = () -> new SendAuthPhoneSource(authRepositoryProvider.get());
        permissionCheckerProvider = new PermissionCheckerProvider(dependencies);
        sessionManagerProvider = new SessionManagerProvider(dependencies);
        // This provider is built from sessionManagerProvider, but getRouter() below does not
        // use it; it constructs its own checker.
        authLauncherProvider = () -> new DriverInfoAnketaChecker(sessionManagerProvider.get());
        authNavigatorProvider = new AuthNavigatorProvider(dependencies);
        authHintsProvider = new AuthHintsProvider(dependencies);
        // The account component supplies only this provider.
        deviceInfoProvider = new DeviceInfoProvider(deviceDependencies);
        countryDetectorProvider = new CountryDetectorProvider(dependencies);
        // Built from eleven providers; four of them (permission checker, navigator, hints, country
        // detector) are thin readers of the parent component.
        phoneAuthViewModelProvider = () -> new PhoneAuthViewModel(
                verifyCodeUseCaseProvider.get(), permissionCheckerProvider.get(), authLauncherProvider.get(), rxSchedulersProvider.get(),
                authNavigatorProvider.get(), authHintsProvider.get(), deviceInfoProvider.get(), trackerProvider.get(), featureFlagsProvider.get(),
                countryDetectorProvider.get(), authAnalyticsProvider.get());
        // The value from AuthRouterProvider is used twice: by AuthPreferenceViewModel here and by
        // SmsCodeRepositoryImpl below.
        authRouterProvider = new AuthRouterProvider(dependencies);
        // Returns the launch parameters handed to the constructor, unchanged, on every get.
        authLaunchParamsProvider = dagger.internal.InstanceFactory.create(authLaunchParams);
        authPreferenceViewModelProvider = () -> new AuthPreferenceViewModel(
                rxSchedulersProvider.get(), authRouterProvider.get(), authLaunchParamsProvider.get(), featureFlagsProvider.get());
        // A new LocationRationale over the Context on each get, used only by LogoutAwareViewModel.
        resourceManagerProvider = () -> new LocationRationale(contextProvider.get());
        // Both config providers read configDependencies, the PaymentFailedComponent argument.
        appConfigProvider = new AppConfigProvider(configDependencies);
        remoteConfigProvider = new RemoteConfigProvider(configDependencies);
        // Reuses permissionCheckerProvider, the same provider PhoneAuthViewModel receives.
        logoutAwareViewModelProvider = () -> new LogoutAwareViewModel(
                resourceManagerProvider.get(), trackerProvider.get(), appConfigProvider.get(), remoteConfigProvider.get(),
                authAnalyticsProvider.get(), permissionCheckerProvider.get(), rxSchedulersProvider.get());
        authConfigProvider = new AuthConfigProvider(dependencies);
        localeSourceProvider = new LocaleSourceProvider(dependencies);
        // Serves the parent component's version-name string, which SmsCodeRepositoryImpl takes as
        // its device id argument.
        deviceIdProvider = new DeviceIdProvider(dependencies);
        gsonProvider = new GsonProvider(dependencies);
        apiResponseParserProvider = new ApiResponseParserProvider(dependencies);
        // Takes eight inputs; the first two are the same API and parser providers
        // AuthRepositoryImpl uses, so both repositories reach the same upstream sources.
        Provider smsCodeRepositoryFactory = (Provider<OrderRepository>) () -> new SmsCodeRepositoryImpl(networkApiProvider.get(),
                apiServiceFactoryProvider.get(), authConfigProvider.get(), authRouterProvider.get(), localeSourceProvider.get(),
                deviceIdProvider.get(), gsonProvider.get(), apiResponseParserProvider.get());
        smsCodeRepositoryImplProvider = smsCodeRepositoryFactory;
        if (!(smsCodeRepositoryFactory instanceof fj.c_2)) {
            smsCodeRepositoryFactory = new fj.c_2<>(smsCodeRepositoryFactory);
        }
        smsCodeRepositoryProvider = smsCodeRepositoryFactory;
        // Captured as a local so SmsCodeInteractor always reads the wrapped repository provider.
        Provider<OrderRepository> smsCodeRepository = smsCodeRepositoryFactory;
        // The time store comes from phoneTimeStoreProvider, the same provider object
        // SendCodeUseCase reads, which is how both sides of the code flow consult one store
        // provider.
        smsCodeInteractorProvider = () -> new SmsCodeInteractor(
                smsCodeRepository.get(), featureFlagsProvider.get(), phoneTimeStoreProvider.get());
        authResultHandlerProvider = new AuthResultHandlerProvider(dependencies);
        pushTokenSourceProvider = new PushTokenSourceProvider(messagingDependencies);
        // Each AuthRequestFactory gets a new SharedPreferencesPhoneStorage from
        // authPreferencesProvider.
        authSettingsUseCaseProvider = () -> new AuthRequestFactory(authPreferencesProvider.get());
        // One splitter shared by every SmsCodeViewModel built by the next lambda.
        SmsCodeSplitter smsCodeMapper = new SmsCodeSplitter();
        smsCodeViewModelProvider = () -> new SmsCodeViewModel(
                smsCodeInteractorProvider.get(), smsCodeMapper, authResultHandlerProvider.get(), rxSchedulersProvider.get(),
                pushTokenSourceProvider.get(), authAnalyticsProvider.get(), authSettingsUseCaseProvider.get(), codeExtractorProvider.get(),
                trackerProvider.get(), featureFlagsProvider.get());
        // Shares getCountriesUseCaseProvider with CountryPhoneUseCase, so both list paths build
        // their CountryListProvider the same way.
        countryListViewModelProvider = () -> new CountryListViewModel(
                getCountriesUseCaseProvider.get(), rxSchedulersProvider.get(), authAnalyticsProvider.get());
        // View models served by the view model factory
        Map<Class<? extends ViewModel>, Provider<ViewModel>> builder = new LinkedHashMap<>(7);
        // Each check fails at construction with a NullPointerException if a provider field had not
        // yet been assigned by the steps above, so moving a map insertion above the line that sets
        // its provider would break startup.
        Objects.requireNonNull(phoneInputViewModelProvider, "provider");
        builder.put(PhoneInputViewModel.class, (Provider) phoneInputViewModelProvider);
        Objects.requireNonNull(countryViewModelProvider, "provider");
        builder.put(CountryViewModel.class, (Provider) countryViewModelProvider);
        Objects.requireNonNull(phoneAuthViewModelProvider, "provider");
        builder.put(PhoneAuthViewModel.class, (Provider) phoneAuthViewModelProvider);
        Objects.requireNonNull(authPreferenceViewModelProvider, "provider");
        builder.put(AuthPreferenceViewModel.class, (Provider) authPreferenceViewModelProvider);
        Objects.requireNonNull(logoutAwareViewModelProvider, "provider");
        builder.put(LogoutAwareViewModel.class, (Provider) logoutAwareViewModelProvider);
        Objects.requireNonNull(smsCodeViewModelProvider, "provider");
        builder.put(SmsCodeViewModel.class, (Provider) smsCodeViewModelProvider);
        Objects.requireNonNull(countryListViewModelProvider, "provider");
        builder.put(CountryListViewModel.class, (Provider) countryListViewModelProvider);
        // The finished map is stored in viewModelMapProvider and given to the view model factory.
        // A view model added to the graph but not to this map cannot be obtained through the
        // factory.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap = builder;
        // Returns the same map object on every get; the factory below also receives that object
        // directly, not through this provider.
        viewModelMapProvider = () -> viewModelMap;
        // MapViewModelFactory receives the finished map, so entries must all be put before this
        // lambda first runs.
        Provider viewModelFactory = (Provider<Factory>) () -> new MapViewModelFactory(viewModelMap);
        viewModelFactoryProvider = !(viewModelFactory instanceof fj.c_2) ? new fj.c_2<>(viewModelFactory) : viewModelFactory;
        // The events tracker is wrapped the same way. IxtaVexFragment and PhoneAuthFragment
        // both read it.
        Provider eventsTracker = (Provider<CountriesNavigatorImpl>) () -> new CountriesNavigatorImpl(authAnalyticsProvider.get());
        authEventsTrackerProvider = !(eventsTracker instanceof fj.c_2) ? new fj.c_2<>(eventsTracker) : eventsTracker;
    }

    @Override
    public void injectVerification(AuthPhoneAndSmsBottomSheet sheet) {
        AuthAnalyticsUseCase analytics = dependencies.getAuthEvents();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        // The router is a new SourceHolder around the analytics use case on each injection.
        sheet.toPhoneScreenRouter = new SourceHolder(analytics);
        sheet.viewModelFactory = viewModelFactoryProvider.get();
        CodeExtractor codeExtractor = verificationDependencies.codeExtractor();
        Objects.requireNonNull(codeExtractor, "Cannot return null from a non-@Nullable component method");
        // A new VerificationSmsReceiver per injection, built from the code extractor read straight
        // from verificationDependencies rather than through codeExtractorProvider.
        sheet.verificationSmsReceiver = new VerificationSmsReceiver(codeExtractor);
        AuthAnalyticsUseCase sheetAnalytics = dependencies.getAuthEvents();
        Objects.requireNonNull(sheetAnalytics, "Cannot return null from a non-@Nullable component method");
        sheet.authAnalyticsUseCase = sheetAnalytics;
    }

    @Override
    public void inject(SmsCodeBottomSheetFragment fragment) {
        // The fragment gets the shared factory first, then its link launcher and analytics.
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        IntentLauncher supportLauncher = dependencies.getLinkGenerator();
        Objects.requireNonNull(supportLauncher, "Cannot return null from a non-@Nullable component method");
        fragment.routerDependency = supportLauncher;
        // The feature flags are fetched only to be checked; injection throws if they are null,
        // though the fragment receives no flags field.
        Objects.requireNonNull(dependencies.getDeviceApi(), "Cannot return null from a non-@Nullable component method");
        AuthAnalyticsUseCase analytics = dependencies.getAuthEvents();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        // The analytics use case is stored in the field named navigator.
        fragment.navigator = analytics;
    }

    @Override
    public void inject(CountryFragment fragment) {
        // Gets the shared factory and the analytics use case and nothing else.
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        AuthAnalyticsUseCase analytics = dependencies.getAuthEvents();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        fragment.authAnalyticsUseCase = analytics;
    }

    @Override
    public Availability getRouter() {
        ResultWithFlag sessionManager = dependencies.getAnalyticsTracker();
        Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return new DriverInfoAnketaChecker(sessionManager);
    }

    @Override
    public void injectIxtaVexFragment(IxtaVexFragment fragment) {
        AuthAnalyticsUseCase analytics = dependencies.getAuthEvents();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        // The navigator gets the sheet's tag and a supplier; each time the supplier runs it
        // creates a new AuthPhoneAndSmsBottomSheet.
        fragment.toContainerScreenRouter = new ContainerScreenNavigator(AuthPhoneAndSmsBottomSheet.Companion.getTAG(),
                () -> new AuthPhoneAndSmsBottomSheet());
        fragment.loginRouter = authEventsTrackerProvider.get();
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        FeatureFlags featureFlags = dependencies.getDeviceApi();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        // A new BottomSheetManager per injection, built from the parent component's feature flags.
        fragment.toRegistrationScreenRouter = new BottomSheetManager(featureFlags);
        TitleProvider authCallbacks = dependencies.getStringRegistry();
        Objects.requireNonNull(authCallbacks, "Cannot return null from a non-@Nullable component method");
        // The same string registry object is later given to AuthActivity as
        // requestDeviceIdUseCase.
        fragment.titleProvider = authCallbacks;
        AuthAnalyticsUseCase fragmentAnalytics = dependencies.getAuthEvents();
        Objects.requireNonNull(fragmentAnalytics, "Cannot return null from a non-@Nullable component method");
        fragment.authAnalyticsUseCase = fragmentAnalytics;
    }

    @Override
    public void injectAuthActivity(AuthActivity activity) {
        AuthAnalyticsUseCase analytics = dependencies.getAuthEvents();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        // The fragment factory field receives a SourceHolder around the analytics use case, the
        // same wrapper type the sheet and PhoneAuthFragment get.
        activity.fragmentFactory = new SourceHolder(analytics);
        TitleProvider authCallbacks = dependencies.getStringRegistry();
        Objects.requireNonNull(authCallbacks, "Cannot return null from a non-@Nullable component method");
        activity.requestDeviceIdUseCase = authCallbacks;
        activity.viewModelFactory = viewModelFactoryProvider.get();
        // The only value here taken from activityDependencies.
        NavigatorLauncher activityNavigator = activityDependencies.activityNavigator();
        Objects.requireNonNull(activityNavigator, "Cannot return null from a non-@Nullable component method");
        activity.fromCoreRouter = activityNavigator;
        FeatureFlags featureFlags = dependencies.getDeviceApi();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        activity.features = featureFlags;
        AuthAnalyticsUseCase activityAnalytics = dependencies.getAuthEvents();
        Objects.requireNonNull(activityAnalytics, "Cannot return null from a non-@Nullable component method");
        activity.authAnalyticsUseCase = activityAnalytics;
        // getSourceTag is the same getter LocaleSourceProvider reads; here its result fills
        // languageUseCase.
        LocaleSource themeManager = dependencies.getSourceTag();
        Objects.requireNonNull(themeManager, "Cannot return null from a non-@Nullable component method");
        activity.languageUseCase = themeManager;
    }

    @Override
    public void injectPhoneAuthFragment(PhoneAuthFragment fragment) {
        // Mirrors IxtaVexFragment: factory, a SourceHolder, the events tracker, flags and
        // analytics.
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        AuthAnalyticsUseCase analytics = dependencies.getAuthEvents();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        fragment.resourceProvider = new SourceHolder(analytics);
        // Reads the same wrapped events-tracker provider that IxtaVexFragment stores as
        // loginRouter.
        fragment.countryRepository = authEventsTrackerProvider.get();
        FeatureFlags featureFlags = dependencies.getDeviceApi();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        fragment.features = featureFlags;
        AuthAnalyticsUseCase fragmentAnalytics = dependencies.getAuthEvents();
        Objects.requireNonNull(fragmentAnalytics, "Cannot return null from a non-@Nullable component method");
        fragment.authAnalyticsUseCase = fragmentAnalytics;
    }

    /**
     * Like the providers after it, this uses the raw Provider type and caches nothing: every get
     * calls the dependency's getter again and throws if it returns null.
     */
    public static final class PushTokenSourceProvider implements Provider {
        public final MessagingDependencies dependencies;

        public PushTokenSourceProvider(MessagingDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The push token source is the only value taken from messagingDependencies.
            RequestExecutor pushTokenSource = dependencies.pushTokenSource();
            Objects.requireNonNull(pushTokenSource, "Cannot return null from a non-@Nullable component method");
            return pushTokenSource;
        }
    }

    public static final class AuthResultHandlerProvider implements Provider {
        public final AuthComponent dependencies;

        public AuthResultHandlerProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The gateway feeds SmsCodeViewModel as its result handler.
            Searcher authResultHandler = dependencies.getGateway();
            Objects.requireNonNull(authResultHandler, "Cannot return null from a non-@Nullable component method");
            return authResultHandler;
        }
    }

    public static final class ApiResponseParserProvider implements Provider {
        public final AuthComponent dependencies;

        public ApiResponseParserProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Reads the same getResponseParser as ApiServiceFactoryProvider; the two providers
            // serve the same upstream value under different fields.
            ApiResponseParser apiResponseParser = dependencies.getResponseParser();
            Objects.requireNonNull(apiResponseParser, "Cannot return null from a non-@Nullable component method");
            return apiResponseParser;
        }
    }

    public static final class GsonProvider implements Provider {
        public final AuthComponent dependencies;

        public GsonProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The Gson instance is used only by SmsCodeRepositoryImpl.
            Gson gson = dependencies.getJsonParser();
            Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    public static final class DeviceIdProvider implements Provider {
        public final AuthComponent dependencies;

        public DeviceIdProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Returns getVersionName as is, with no requireNonNull step, so whatever string or
            // null it yields is passed on.
            return dependencies.getVersionName();
        }
    }

    public static final class LocaleSourceProvider implements Provider {
        public final AuthComponent dependencies;

        public LocaleSourceProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The same getter supplies AuthActivity's languageUseCase directly.
            LocaleSource localeSource = dependencies.getSourceTag();
            Objects.requireNonNull(localeSource, "Cannot return null from a non-@Nullable component method");
            return localeSource;
        }
    }

    public static final class AuthConfigProvider implements Provider {
        public final AuthComponent dependencies;

        public AuthConfigProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getLocationProvider supplies the SecurityApi used by the SMS code repository.
            SecurityApi authConfig = dependencies.getLocationProvider();
            Objects.requireNonNull(authConfig, "Cannot return null from a non-@Nullable component method");
            return authConfig;
        }
    }

    public static final class RemoteConfigProvider implements Provider {
        public final PaymentFailedComponent dependencies;

        public RemoteConfigProvider(PaymentFailedComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getOrderFlow supplies the RequestFactory that LogoutAwareViewModel takes.
            RequestFactory remoteConfig = dependencies.getOrderFlow();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class AppConfigProvider implements Provider {
        public final PaymentFailedComponent dependencies;

        public AppConfigProvider(PaymentFailedComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getOrderStore supplies the OrderModel that LogoutAwareViewModel takes.
            OrderModel appConfig = dependencies.getOrderStore();
            Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable component method");
            return appConfig;
        }
    }

    public static final class AuthRouterProvider implements Provider {
        public final AuthComponent dependencies;

        public AuthRouterProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getAuthRegistry supplies the AuthPreferenceUseCase shared by AuthPreferenceViewModel
            // and SmsCodeRepositoryImpl.
            AuthPreferenceUseCase authRouter = dependencies.getAuthRegistry();
            Objects.requireNonNull(authRouter, "Cannot return null from a non-@Nullable component method");
            return authRouter;
        }
    }

    public static final class CountryDetectorProvider implements Provider {
        public final AuthComponent dependencies;

        public CountryDetectorProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getPreferenceApi supplies the ItemHandler passed to PhoneAuthViewModel.
            ItemHandler countryDetector = dependencies.getPreferenceApi();
            Objects.requireNonNull(countryDetector, "Cannot return null from a non-@Nullable component method");
            return countryDetector;
        }
    }

    public static final class DeviceInfoProvider implements Provider {
        public final AccountComponent dependencies;

        public DeviceInfoProvider(AccountComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getDependencies is called on every get, so a changed upstream value is picked up by
            // the next view model built.
            AccountRepository deviceInfo = dependencies.getDependencies();
            // Device info is the only value taken from AccountComponent, and only
            // PhoneAuthViewModel consumes it.
            Objects.requireNonNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
            return deviceInfo;
        }
    }

    public static final class AuthHintsProvider implements Provider {
        public final AuthComponent dependencies;

        public AuthHintsProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getSmsApi supplies the AdvertisingIdProvider passed to PhoneAuthViewModel.
            AdvertisingIdProvider authHints = dependencies.getSmsApi();
            Objects.requireNonNull(authHints, "Cannot return null from a non-@Nullable component method");
            return authHints;
        }
    }

    public static final class AuthNavigatorProvider implements Provider {
        public final AuthComponent dependencies;

        public AuthNavigatorProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getAuthVersion supplies the LogoutFromAuthUseCase passed to PhoneAuthViewModel.
            LogoutFromAuthUseCase authNavigator = dependencies.getAuthVersion();
            Objects.requireNonNull(authNavigator, "Cannot return null from a non-@Nullable component method");
            return authNavigator;
        }
    }

    /**
     * The session manager reached through this provider feeds authLauncherProvider. authLauncher()
     * instead reads dependencies.getAnalyticsTracker() directly.
     */
    public static final class SessionManagerProvider implements Provider {
        public final AuthComponent dependencies;

        public SessionManagerProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // The same getter getRouter() calls; both paths end in a DriverInfoAnketaChecker.
            ResultWithFlag sessionManager = dependencies.getAnalyticsTracker();
            Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable component method");
            return sessionManager;
        }
    }

    public static final class PermissionCheckerProvider implements Provider {
        public final AuthComponent dependencies;

        public PermissionCheckerProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getAuthVerifier supplies the ObserveLogOutUseCase shared by PhoneAuthViewModel and
            // LogoutAwareViewModel.
            ObserveLogOutUseCase permissionChecker = dependencies.getAuthVerifier();
            Objects.requireNonNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
            return permissionChecker;
        }
    }

    public static final class CountriesApiProvider implements Provider {
        public final CountriesDependencies dependencies;

        public CountriesApiProvider(CountriesDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Feeds only CountriesRepository, through the wrapped repository provider.
            CountriesApi countriesApi = dependencies.countriesApi();
            Objects.requireNonNull(countriesApi, "Cannot return null from a non-@Nullable component method");
            return countriesApi;
        }
    }

    public static final class TrackerProvider implements Provider {
        public final AuthComponent dependencies;

        public TrackerProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getZipkinTracer supplies the Tracker passed to four view models.
            Tracker tracker = dependencies.getZipkinTracer();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public static final class CodeExtractorProvider implements Provider {
        public final VerificationDependencies dependencies;

        public CodeExtractorProvider(VerificationDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Serves the view models; injectVerification reads the same getter directly for its
            // SMS receiver.
            CodeExtractor codeExtractor = dependencies.codeExtractor();
            Objects.requireNonNull(codeExtractor, "Cannot return null from a non-@Nullable component method");
            return codeExtractor;
        }
    }

    /**
     * Almost every view model and the events tracker take AuthAnalyticsUseCase through this provider. The
     * inject methods call authAnalytics() directly.
     */
    public static final class AuthAnalyticsProvider implements Provider {
        public final AuthComponent dependencies;

        public AuthAnalyticsProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Every inject method calls this same getter directly instead of using this provider.
            AuthAnalyticsUseCase authAnalytics = dependencies.getAuthEvents();
            Objects.requireNonNull(authAnalytics, "Cannot return null from a non-@Nullable component method");
            return authAnalytics;
        }
    }

    public static final class RxSchedulersProvider implements Provider {
        public final SchedulerProviderOwner schedulerProviderOwner;

        public RxSchedulersProvider(SchedulerProviderOwner schedulerProviderOwner) {
            this.schedulerProviderOwner = schedulerProviderOwner;
        }

        @Override
        public Object get() {
            // Schedulers come from the separate scheduler owner, and every view model here takes
            // them.
            SchedulerProvider rxSchedulers = schedulerProviderOwner.schedulerProvider();
            Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
            return rxSchedulers;
        }
    }

    public static final class FeatureFlagsProvider implements Provider {
        public final AuthComponent dependencies;

        public FeatureFlagsProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Also read directly by three inject methods, so view models and screens ask the
            // parent component for flags separately.
            FeatureFlags featureFlags = dependencies.getDeviceApi();
            Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
            return featureFlags;
        }
    }

    public static final class ApiServiceFactoryProvider implements Provider {
        public final AuthComponent dependencies;

        public ApiServiceFactoryProvider(AuthComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Fed to both repositories as their second argument.
            ApiResponseParser apiServiceFactory = dependencies.getResponseParser();
            Objects.requireNonNull(apiServiceFactory, "Cannot return null from a non-@Nullable component method");
            return apiServiceFactory;
        }
    }

    /**
     * The auth API comes from VerificationDependencies, not AuthComponent. Both the auth
     * repository and the SMS code repository read it through networkApiProvider.
     */
    public static final class AuthApiProvider implements Provider {
        public final VerificationDependencies dependencies;

        public AuthApiProvider(VerificationDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Read on each get, so each new repository asks verificationDependencies for the API
            // again.
            AuthApi authApi = dependencies.authApi();
            Objects.requireNonNull(authApi, "Cannot return null from a non-@Nullable component method");
            return authApi;
        }
    }
}
