/*
 * Builds a settings feature's dependency graph from one StoriesComponent and uses it to inject two
 * fragment types. The constructor wraps each StoriesComponent getter in a small nested Provider
 * and passes those into ServiceFactory (for NavigatorSoundSettingsViewModel) and ServiceProvider
 * (for SettingsViewModel). It then registers both in a class-keyed map and builds viewModelFactory
 * from a ViewModelFactory over that map. onEvent and onEffect cast their argument to
 * SettingsFragment or NavigatorSoundSettingsFragment, then fill its fields from viewModelFactory
 * and from direct getter calls. All state is set in the constructor and the handlers only read it,
 * so they rely on construction having finished.
 */
package app.di14;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import app.action.delegate.ServiceFactory;
import app.actions3.CompletableAction;
import analytics4.Tracker;
import app.analytics5.EventSink;
import app.di22.MapBindingHelper;
import app.features4.FeatureFlags;
import app.issues.LogoutDependencies;
import app.pipeline2.Converter;
import app.pipeline2.ItemsSource;
import app.setting.IntSetting;
import app.setting.ObjectSetting;
import app.settings.AppSettings;
import app.settings4.ServiceProvider;
import app.settings4.SettingsViewModel;
import app.settings7.NavigatorSoundSettingsFragment;
import app.settings7.NavigatorSoundSettingsViewModel;
import app.shared.command.TextExecutor;
import app.viewmodel2.ViewModelFactory;
import driver.contracts.BooleanProvider;
import driver.contracts.ChangeRequestFactory;
import driver.contracts.StringPredicate;
import navigator.NavigatorStore;
import schedulers.SchedulerProvider;
import settings.ui.SettingsFragment;
import proxy.AudioManagerProxy;
import app.stories.effect.StoriesEffect;
import app.stories.event.StoriesEvent;
import navigation.YandexNavigationAppsManagerProxy;
import proxy.ResponseManagerProxy;

/**
 * Both handler overrides lead into field injection. Neither keeps any state of its own between
 * calls.
 */
public final class DaggerComponentImpl extends StoriesFeatureHandler implements di.Feature {
    /**
     * Within this class, every Provider field is read only by the constructor, except
     * viewModelFactory, which both handlers call on every injection.
     */
    public Provider<BooleanProvider> featureProvider;
    public Provider<StringPredicate> configProvider;
    public Provider<Boolean> instanceProvider;
    public Provider<Tracker> analyticsProvider;
    public Provider<NavigatorSoundSettingsViewModel> dataProvider;
    public Provider<SettingsViewModel> viewModelSource;
    public Provider<Converter> tariffProvider;
    public Provider<ResponseManagerProxy> orderProvider;
    public Provider<AudioManagerProxy> cacheProvider;
    public Provider<EventSink> navigationProvider;
    public Provider<SchedulerProvider> authProvider;
    public Provider<LogoutDependencies> settingsProvider;
    /**
     * Kept because inject and onEffect call its getters directly at injection time, rather than
     * going through the Provider fields.
     */
    public final StoriesComponent dependencies;
    public Provider<ItemsSource> routeProvider;
    public Provider<YandexNavigationAppsManagerProxy> storageProvider;
    public Provider<Factory> viewModelFactory;
    public Provider<AppSettings> apiProvider;
    public Provider<CompletableAction> userProvider;
    public Provider<FeatureFlags> locationProvider;
    public Provider<TextExecutor> networkProvider;
    public Provider<IntSetting> profileProvider;
    public Provider<ChangeRequestFactory> clockProvider;
    public Provider<ObjectSetting> profileRepoProvider;
    public Provider<NavigatorStore> paymentProvider;
    /**
     * Keys are view model classes and values are the providers chosen between. The value comes
     * from putAndBuild's return, so it holds whatever map that call builds.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    public DaggerComponentImpl(
            StoriesComponent storiesComponent,
            Boolean instance,
            Builder _unused
    ) {
        // Assigned first. Every nested provider created below captures this same StoriesComponent
        // instance.
        this.dependencies = storiesComponent;
        // The four providers created here are shared: dataProvider and viewModelSource each
        // receive these exact instances. They must therefore exist before either view model
        // provider is built.
        this.authProvider = new AuthProvider(storiesComponent);
        this.profileRepoProvider = new ProfileRepoProvider(storiesComponent);
        this.navigationProvider = new NavigationProvider(storiesComponent);
        this.userProvider = new UserProvider(storiesComponent);
        // The cast goes through raw Provider, so the compiler does not check what ServiceFactory
        // yields against NavigatorSoundSettingsViewModel. The final argument is passed through as
        // given.
        this.dataProvider = (Provider<NavigatorSoundSettingsViewModel>) (Provider) new ServiceFactory(this.authProvider, this.profileRepoProvider,
                this.navigationProvider, this.userProvider, 9);
        // Providers created from here on feed only viewModelSource.
        this.paymentProvider = new PaymentProvider(storiesComponent);
        this.analyticsProvider = new AnalyticsProvider(storiesComponent);
        this.tariffProvider = new TariffProvider(storiesComponent);
        this.orderProvider = new OrderProvider(storiesComponent);
        this.routeProvider = new RouteProvider(storiesComponent);
        this.apiProvider = new ApiProvider(storiesComponent);
        this.locationProvider = new LocationProvider2(storiesComponent);
        this.clockProvider = new ClockProvider(storiesComponent);
        this.storageProvider = new StorageProvider(storiesComponent);
        this.networkProvider = new NetworkProvider(storiesComponent);
        this.cacheProvider = new CacheProvider(storiesComponent);
        this.settingsProvider = new SettingsProvider(storiesComponent);
        this.featureProvider = new FeatureProvider(storiesComponent);
        this.configProvider = new ConfigProvider(storiesComponent);
        // A null instance fails here with the message "instance cannot be null", which aborts
        // construction and leaves the fields below unset. Otherwise instanceProvider returns this
        // same Boolean on every get().
        Objects.requireNonNull(instance, "instance cannot be null");
        this.instanceProvider = dagger.internal.InstanceFactory.create(instance);
        this.profileProvider = new ProfileProvider(storiesComponent);
        // Takes twenty providers by position, so any change here must match ServiceProvider's
        // constructor order. Every one of them is assigned above, which is why this statement
        // comes after all the others.
        this.viewModelSource = new ServiceProvider(this.profileRepoProvider, this.paymentProvider,
                this.analyticsProvider, this.tariffProvider, this.orderProvider, this.authProvider,
                this.routeProvider, this.apiProvider, this.locationProvider, this.userProvider,
                this.clockProvider, this.navigationProvider, this.storageProvider,
                this.networkProvider, this.cacheProvider, this.settingsProvider,
                this.featureProvider, this.configProvider, this.instanceProvider,
                this.profileProvider, 0);
        // Starts the view model map. The LinkedHashMap read from the builder keeps insertion
        // order, so the sound settings entry comes first.
        fj.f_2.b_2 mapBuilder = fj.f_2.a(2);
        LinkedHashMap map = mapBuilder.a;
        // A null dataProvider is rejected with the message "provider" before it becomes a map
        // value.
        Objects.requireNonNull(this.dataProvider, "provider");
        map.put(NavigatorSoundSettingsViewModel.class, this.dataProvider);
        // putAndBuild gets the builder, its underlying map, the SettingsViewModel key and
        // viewModelSource. Its result is stored as viewModelProviders and also cast to fj.f_2 for
        // the factory, so any other type throws ClassCastException during construction.
        fj.f_2 finalMapBuilder = (fj.f_2) (this.viewModelProviders =
                MapBindingHelper.putAndBuild(this.viewModelSource,
                        "provider",
                        mapBuilder.a,
                        SettingsViewModel.class,
                        this.viewModelSource,
                        mapBuilder));
        // The raw Provider type lets this object be stored below into the Provider<Factory> field.
        Provider factoryProvider = new ViewModelFactory(
                finalMapBuilder);
        Object uninitialized = fj.c_2.c;
        // If factoryProvider is already an fj.c_2 it is used as is; otherwise it is wrapped in a
        // new one. Either way, viewModelFactory ends up holding an fj.c_2.
        this.viewModelFactory = (Provider) (factoryProvider instanceof fj.c_2 ?
                factoryProvider : new fj.c_2(factoryProvider));
    }

    /** The handler's event is the settings fragment (di.Feature's inject under its other name). */
    @Override
    public void onEvent(StoriesEvent event) {
        // Any event that is not a SettingsFragment throws ClassCastException here, before any
        // field is set.
        inject((SettingsFragment) event);
    }

    @Override
    public void inject(SettingsFragment explicit) {
        // Each injection calls viewModelFactory.get() again, so whether fragments share one
        // factory instance depends on that wrapper.
        explicit.viewModelFactory = this.viewModelFactory.get();
        // `getAppSettings()` also backs `ApiProvider`, so the fragment and `viewModelSource` draw
        // from the same getter.
        explicit.applicationPreferences = Objects.requireNonNull(
                this.dependencies.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
        // Each assignment below reads its getter at injection time, and a null throws
        // NullPointerException with the shown message. Fields assigned earlier in this method stay
        // set on the fragment when a later one fails.
        explicit.notificationManagerProxy = Objects.requireNonNull(
                this.dependencies.getStoriesCache(),
                "Cannot return null from a non-@Nullable component method");
        // Field names and getter names differ throughout this method (flashlight takes
        // getActivityGate()). The pairing shown here is what the fragment actually receives.
        explicit.flashlight = Objects.requireNonNull(
                this.dependencies.getActivityGate(),
                "Cannot return null from a non-@Nullable component method");
        explicit.intentReceiver = Objects.requireNonNull(
                this.dependencies.getIntentReceiver(),
                "Cannot return null from a non-@Nullable component method");
        explicit.toAlwaysOnTopDialogRouter = Objects.requireNonNull(
                this.dependencies.getFragmentCallback(),
                "Cannot return null from a non-@Nullable component method");
        explicit.callbackUnsafe = Objects.requireNonNull(
                this.dependencies.getFragmentLauncher(),
                "Cannot return null from a non-@Nullable component method");
        explicit.toSettingsNavigatorRouter = Objects.requireNonNull(
                this.dependencies.getNavigationDialogLauncher(),
                "Cannot return null from a non-@Nullable component method");
        explicit.toStartActivityRouter = Objects.requireNonNull(
                this.dependencies.getIntentLauncher(),
                "Cannot return null from a non-@Nullable component method");
        // The feature flags are fetched only to be null-checked. A null result therefore makes
        // injection throw after every field above has already been assigned.
        Objects.requireNonNull(
                this.dependencies.getFeatureFlags(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The event sink comes from `getEventSink()`, the same getter `NavigationProvider` uses for
     * the sound settings view model.
     */
    @Override
    public void onEffect(StoriesEffect effect) {
        // Any effect that is not a NavigatorSoundSettingsFragment throws ClassCastException before
        // anything is assigned.
        NavigatorSoundSettingsFragment explicit = (NavigatorSoundSettingsFragment) effect;
        // Uses the same viewModelFactory as inject, so both fragment types resolve view models
        // through the one map that holds both keys.
        explicit.viewModelFactory = this.viewModelFactory.get();
        explicit.supportLog = Objects.requireNonNull(
                this.dependencies.getEventSink(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each nested provider stores only the `StoriesComponent` and calls its getter on every
     * `get()`, caching nothing itself. Class names do not match the getters they call. This one
     * returns `getSchedulerProvider()`.
     */
    public static final class AuthProvider
            implements Provider<SchedulerProvider> {
        /**
         * Held for the provider's whole lifetime; get() reads through it on each call.
         */
        public final StoriesComponent dependencies;

        public AuthProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public SchedulerProvider get() {
            // dataProvider and viewModelSource both call through this one AuthProvider instance.
            return Objects.requireNonNull(
                    this.dependencies.getSchedulerProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * One of the four instances passed to both ServiceFactory and ServiceProvider.
     */
    public static final class ProfileRepoProvider
            implements Provider<ObjectSetting> {
        public final StoriesComponent dependencies;

        public ProfileRepoProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public ObjectSetting get() {
            return Objects.requireNonNull(
                    this.dependencies.getObjectSetting(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Also passed to both ServiceFactory and ServiceProvider.
     */
    public static final class NavigationProvider
            implements Provider<EventSink> {
        public final StoriesComponent dependencies;

        public NavigationProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        /**
         * `getEventSink()` is also what `onEffect` assigns to the fragment's `supportLog` field.
         */
        @Override
        public EventSink get() {
            return Objects.requireNonNull(
                    this.dependencies.getEventSink(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The last of the four providers shared by ServiceFactory and ServiceProvider. It sits fourth
     * in ServiceFactory's argument list and tenth in ServiceProvider's.
     */
    public static final class UserProvider
            implements Provider<CompletableAction> {
        public final StoriesComponent dependencies;

        public UserProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public CompletableAction get() {
            return Objects.requireNonNull(
                    this.dependencies.getCompletableAction(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This provider and every one after it, through ConfigProvider, feed only viewModelSource;
     * none of them reaches ServiceFactory.
     */
    public static final class PaymentProvider
            implements Provider<NavigatorStore> {
        public final StoriesComponent dependencies;

        public PaymentProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public NavigatorStore get() {
            return Objects.requireNonNull(
                    this.dependencies.getNavigatorStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class AnalyticsProvider
            implements Provider<Tracker> {
        public final StoriesComponent dependencies;

        public AnalyticsProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public Tracker get() {
            return Objects.requireNonNull(
                    this.dependencies.getTracker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class TariffProvider
            implements Provider<Converter> {
        public final StoriesComponent dependencies;

        public TariffProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public Converter get() {
            return Objects.requireNonNull(
                    this.dependencies.getConverter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class OrderProvider
            implements Provider<ResponseManagerProxy> {
        public final StoriesComponent dependencies;

        public OrderProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public ResponseManagerProxy get() {
            // getStoriesStore() is returned under the ResponseManagerProxy type, so that getter's
            // declared type must be assignable to it for this to compile.
            return Objects.requireNonNull(
                    this.dependencies.getStoriesStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Created last in the constructor, just before viewModelSource, which takes it as its final
     * provider argument.
     */
    public static final class ProfileProvider
            implements Provider<IntSetting> {
        public final StoriesComponent dependencies;

        public ProfileProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public IntSetting get() {
            return Objects.requireNonNull(
                    this.dependencies.getIntSetting(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RouteProvider
            implements Provider<ItemsSource> {
        public final StoriesComponent dependencies;

        public RouteProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public ItemsSource get() {
            return Objects.requireNonNull(
                    this.dependencies.getItemsSource(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ApiProvider
            implements Provider<AppSettings> {
        public final StoriesComponent dependencies;

        public ApiProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        /**
         * Reads `getAppSettings()`, the getter `inject` also uses for `applicationPreferences`.
         */
        @Override
        public AppSettings get() {
            return Objects.requireNonNull(
                    this.dependencies.getAppSettings(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class LocationProvider2
            implements Provider<FeatureFlags> {
        public final StoriesComponent dependencies;

        public LocationProvider2(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        /**
         * Reads `getFeatureFlags()`, which `inject` also null-checks during injection.
         */
        @Override
        public FeatureFlags get() {
            return Objects.requireNonNull(
                    this.dependencies.getFeatureFlags(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ClockProvider
            implements Provider<ChangeRequestFactory> {
        public final StoriesComponent dependencies;

        public ClockProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public ChangeRequestFactory get() {
            return Objects.requireNonNull(
                    this.dependencies.getChangeRequestFactory(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class StorageProvider
            implements Provider<YandexNavigationAppsManagerProxy> {
        public final StoriesComponent dependencies;

        public StorageProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public YandexNavigationAppsManagerProxy get() {
            // getStoryRouter()'s result is returned as a YandexNavigationAppsManagerProxy, so that
            // getter's declared type must be assignable to it.
            return Objects.requireNonNull(
                    this.dependencies.getStoryRouter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class NetworkProvider
            implements Provider<TextExecutor> {
        public final StoriesComponent dependencies;

        public NetworkProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        /**
         * Returns `getTextExecutor()` despite the provider's name; callers get whatever that
         * getter returns, typed as `TextExecutor`.
         */
        @Override
        public TextExecutor get() {
            return Objects.requireNonNull(
                    this.dependencies.getTextExecutor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class CacheProvider
            implements Provider<AudioManagerProxy> {
        public final StoriesComponent dependencies;

        public CacheProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public AudioManagerProxy get() {
            // getStoriesRepository() is returned as an AudioManagerProxy, so that getter's
            // declared type must be assignable to it.
            return Objects.requireNonNull(
                    this.dependencies.getStoriesRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class SettingsProvider
            implements Provider<LogoutDependencies> {
        public final StoriesComponent dependencies;

        public SettingsProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public LogoutDependencies get() {
            return Objects.requireNonNull(
                    this.dependencies.getLogoutDependencies(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class FeatureProvider
            implements Provider<BooleanProvider> {
        public final StoriesComponent dependencies;

        public FeatureProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public BooleanProvider get() {
            return Objects.requireNonNull(
                    this.dependencies.getBooleanProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The last getter-backed provider passed to viewModelSource. Only instanceProvider and
     * profileProvider come after it in that argument list.
     */
    public static final class ConfigProvider
            implements Provider<StringPredicate> {
        public final StoriesComponent dependencies;

        public ConfigProvider(StoriesComponent storiesComponent) {
            this.dependencies = storiesComponent;
        }

        @Override
        public StringPredicate get() {
            return Objects.requireNonNull(
                    this.dependencies.getStringPredicate(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /** The generator's builder type, passed (as null) to the constructor; nothing builds through it yet. */
    public static final class Builder {
    }
}
