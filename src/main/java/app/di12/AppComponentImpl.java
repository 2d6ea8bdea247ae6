/*
 * Wires a fixed graph of javax.inject Providers that read app-wide objects from an
 * ApplicationDependencies and a ListenerProvider, and implements the component accessors on top of
 * it. Each nested provider class forwards get() to one getter on the dependencies and turns a null
 * result into a NullPointerException. The constructor composes these leaf providers through
 * SwitchingProvider, ModuleFactory, ServiceProviderFactory and ServiceFactory, wrapping selected
 * results in DoubleCheckProvider. It ends with a one-entry ViewModel map that feeds
 * ViewModelFactory. getViewModelFactory reads the end of that chain, while the analytics, feature
 * and listener accessors call the dependency objects directly on every call.
 */
package app.di12;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import analytics4.Tracker;
import app.analytics5.EventSink;
import app.blocking4.BlockingFlagSupplier;
import inject.DoubleCheckProvider;
import app.di22.MapBindingHelper;
import app.factory2.ModuleFactory;
import app.features4.FeatureFlags;
import app.listeners.CombinedListener;
import app.listeners.ListenerProvider;
import app.pipeline2.Converter;
import app.pipeline2.ItemsSource;
import robot.repository.ChatSource;
import robot.repository.RobotAddressRepository;
import app.robot.control.CommandHandler;
import app.robot.control.ObservingRobotStateSource;
import app.robot.control.RobotCommandHandler;
import app.robot.control.RobotStateSource;
import app.state5.ScreenStateSource;
import app.tracker.handlers.ServiceFactory;
import app.viewmodel2.ViewModelFactory;
import driver.contracts.ChangeRequestFactory;
import orders.events.ServiceProviderFactory;
import robot.support.SupportLogger;
import app.notification2.OrderEventSource;
import resources2.StringResolver;
import robot.mode.SwitchingProvider;
import robot2.RobotDependencies;
import robots.modes.ModeRepository;
import robot.queue.PortQueueUseCase;
import robots.selector.RobotSelectorViewModel;
import schedulers.SchedulerProvider;

/**
 * Component built from an ApplicationDependencies and a ListenerProvider. The constructor only wires
 * providers; dependencies is not queried until a get() call or an accessor runs.
 */
public final class AppComponentImpl implements RobotSelectorComponent {
    /**
     * Handed to every leaf provider in the constructor; getAnalytics and getFeatures also read it
     * directly.
     */
    public final ApplicationDependencies dependencies;

    /**
     * Read only by getFeatureMediator.
     */
    public final ListenerProvider navigation;

    /**
     * Leaf provider over getSchedulers(); passed to ServiceFactory as its first argument.
     */
    public Provider<SchedulerProvider> schedulerProvider;

    public Provider<ItemsSource> itemsSourceProvider;

    /**
     * Unwrapped SwitchingProvider built on the items-source provider; ServiceFactory receives
     * robotStateSourceProvider, its wrapped form, instead.
     */
    public Provider<ObservingRobotStateSource> observingRobotStateSourceProvider;

    public Provider<RobotStateSource> robotStateSourceProvider;

    public Provider<Converter> converterProvider;

    /**
     * Unwrapped ModuleFactory over the converter provider; commandHandlerProvider holds the
     * wrapped form that ServiceFactory receives.
     */
    public Provider<RobotCommandHandler> robotCommandHandlerProvider;

    public Provider<CommandHandler> commandHandlerProvider;

    public Provider<RobotDependencies> robotDependenciesProvider;

    public Provider<RobotAddressRepository> robotAddressRepositoryProvider;

    public Provider<ScreenStateSource> screenStateSourceProvider;

    /**
     * Unwrapped SwitchingProvider over the screen-state provider; modeSourceProvider is its
     * wrapped form.
     */
    public Provider<ModeRepository> modeRepositoryProvider;

    public Provider<PortQueueUseCase> modeSourceProvider;

    public Provider<StringResolver> stringResolverProvider;

    public Provider<ChangeRequestFactory> changeRequestFactoryProvider;

    public Provider<OrderEventSource> orderEventSourceProvider;

    /**
     * Holds the same object passed to ServiceFactory as its seventh argument: the
     * ServiceProviderFactory, wrapped in DoubleCheckProvider.
     */
    public Provider<SupportLogger> orderEventSinkProvider;

    public Provider<EventSink> eventSinkProvider;

    public Provider<BlockingFlagSupplier> blockingFlagSupplierProvider;

    public Provider<FeatureFlags> featureFlagsProvider;

    public Provider<Tracker> trackerProvider;

    public Provider<ChatSource> chatSourceProvider;

    public Provider<RobotSelectorViewModel> robotSelectorViewModelProvider;

    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    /**
     * Returned by getViewModelFactory; it holds ViewModelFactory after the wrap-once check.
     */
    public Provider<Factory> viewModelFactoryProvider;

    /**
     * Both arguments are stored without null checks. A null continuation2 only shows up as a
     * NullPointerException when some leaf get() runs.
     */
    public AppComponentImpl(ApplicationDependencies continuation2, ListenerProvider listProvider) {
        this.dependencies = continuation2;
        this.navigation = listProvider;
        schedulerProvider = new SessionProvider(continuation2);
        StoreProvider storeProvider = new StoreProvider(continuation2);
        itemsSourceProvider = storeProvider;
        // itemsSourceProvider and this SwitchingProvider are built on the one StoreProvider
        // instance.
        Provider observingStateSource = new SwitchingProvider(storeProvider, 15);
        observingRobotStateSourceProvider = observingStateSource;
        Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
        // The instanceof test keeps an existing DoubleCheckProvider from being wrapped twice. The
        // same wrap-once rule is applied to the command handler, mode source, order events and
        // view model factory.
        robotStateSourceProvider = !(observingStateSource instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(observingStateSource) : observingStateSource;
        CacheProvider cacheProvider = new CacheProvider(continuation2);
        converterProvider = cacheProvider;
        // Built on the same CacheProvider instance that is stored in converterProvider.
        Provider robotCommandHandler = new ModuleFactory(cacheProvider, 8);
        robotCommandHandlerProvider = robotCommandHandler;
        this.commandHandlerProvider = !(robotCommandHandler instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(robotCommandHandler) : robotCommandHandler;
        this.robotDependenciesProvider = new LoggerProvider(continuation2);
        this.robotAddressRepositoryProvider = new PreferencesProvider(continuation2);
        TrackerProvider screenStateProvider = new TrackerProvider(continuation2);
        screenStateSourceProvider = screenStateProvider;
        // Built on the same TrackerProvider instance that is stored in screenStateSourceProvider.
        Provider modeRepository = new SwitchingProvider(screenStateProvider, 14);
        modeRepositoryProvider = modeRepository;
        this.modeSourceProvider = !(modeRepository instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(modeRepository) : modeRepository;
        ContextProvider stringResolver = new ContextProvider(continuation2);
        stringResolverProvider = stringResolver;
        DispatcherProvider changeRequestFactory = new DispatcherProvider(continuation2);
        changeRequestFactoryProvider = changeRequestFactory;
        ClockProvider eventSink = new ClockProvider(continuation2);
        eventSinkProvider = eventSink;
        // ServiceProviderFactory takes the string resolver and support log (event sink) providers
        // positionally, in this order.
        ServiceProviderFactory orderEventSource = new ServiceProviderFactory(stringResolver, eventSink, 5);
        // The double cast through raw Provider is unchecked at runtime, so a type mismatch would
        // surface as ClassCastException only where a get() result is used as OrderEventSource.
        orderEventSourceProvider = (Provider<OrderEventSource>) (Provider) orderEventSource;
        Provider orderEventSink;
        // The (Object) cast lets this instanceof compile against the ServiceProviderFactory type;
        // both branches apply the wrap-once rule.
        if ((Object) orderEventSource instanceof DoubleCheckProvider) {
            orderEventSink = orderEventSource;
        } else {
            orderEventSink = new DoubleCheckProvider<>(orderEventSource);
        }
        orderEventSinkProvider = orderEventSink;
        ResourceProvider blockingFlagSupplier = new ResourceProvider(continuation2);
        blockingFlagSupplierProvider = blockingFlagSupplier;
        TokenProvider featureFlags = new TokenProvider(continuation2);
        featureFlagsProvider = featureFlags;
        CrashReporterProvider tracker = new CrashReporterProvider(continuation2);
        trackerProvider = tracker;
        SettingsProvider chatSource = new SettingsProvider(continuation2);
        chatSourceProvider = chatSource;
        // ServiceFactory takes twelve providers positionally, so the argument order must match its
        // parameters. The robot state, command handler, mode source and order-event arguments are
        // DoubleCheckProvider-wrapped forms; the other eight are the plain leaf providers.
        robotSelectorViewModelProvider = (Provider<RobotSelectorViewModel>) (Provider) new ServiceFactory(schedulerProvider, robotStateSourceProvider, commandHandlerProvider, robotDependenciesProvider, robotAddressRepositoryProvider, modeSourceProvider, orderEventSink, blockingFlagSupplier, changeRequestFactory, featureFlags, tracker, chatSource, 2);
        fj.f_2.b_2 mapBuilder = fj.f_2.a(1);
        Provider<RobotSelectorViewModel> robotSelector = robotSelectorViewModelProvider;
        // RobotSelectorViewModel is registered as the single map entry. The result is stored in
        // viewModelProviders and cast to the map provider (f_2), so putAndBuild must return that type
        // or construction fails with ClassCastException.
        fj.f_2 viewModelMap = (fj.f_2) (viewModelProviders = MapBindingHelper.putAndBuild(robotSelector, "provider", mapBuilder.a, RobotSelectorViewModel.class, robotSelector, mapBuilder));
        // Receives the map built just above, then goes through the wrap-once check before being
        // stored.
        Provider viewModelFactory = new ViewModelFactory(viewModelMap);
        viewModelFactoryProvider = !(viewModelFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(viewModelFactory) : viewModelFactory;
    }

    @Override
    public CombinedListener getFeatureMediator() {
        CombinedListener listener = navigation.getCombinedListener();
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
        return listener;
    }

    @Override
    public Tracker getAnalytics() {
        Tracker tracker = dependencies.getTracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }

    @Override
    public Factory getViewModelFactory() {
        return this.viewModelFactoryProvider.get();
    }

    @Override
    public FeatureFlags getFeatures() {
        FeatureFlags featureFlags = dependencies.getFeatureFlags();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        return featureFlags;
    }

    /**
     * Supplies dependencies.getConverter(); it backs converterProvider and the ModuleFactory
     * behind the command handler.
     */
    public static final class CacheProvider implements Provider<Converter> {
        public final ApplicationDependencies dependencies;

        public CacheProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public Converter get() {
            Converter converter = dependencies.getConverter();
            // Because null is rejected here, get() never returns null to its consumers; the same
            // holds for every nested provider.
            Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
            return converter;
        }
    }

    /**
     * Supplies dependencies.getChangeRequestFactory(); passed unwrapped to ServiceFactory.
     */
    public static final class DispatcherProvider implements Provider<ChangeRequestFactory> {
        public final ApplicationDependencies dependencies;

        public DispatcherProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public ChangeRequestFactory get() {
            ChangeRequestFactory factory = dependencies.getChangeRequestFactory();
            Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
            return factory;
        }
    }

    /**
     * Supplies dependencies.getEventSink(); passed to ServiceProviderFactory as its second
     * provider.
     */
    public static final class ClockProvider implements Provider<EventSink> {
        public final ApplicationDependencies dependencies;

        public ClockProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public EventSink get() {
            EventSink eventSink = dependencies.getEventSink();
            Objects.requireNonNull(eventSink, "Cannot return null from a non-@Nullable component method");
            return eventSink;
        }
    }

    /**
     * Supplies dependencies.getRobotAddressRepository(); passed unwrapped to ServiceFactory.
     */
    public static final class PreferencesProvider implements Provider<RobotAddressRepository> {
        public final ApplicationDependencies dependencies;

        public PreferencesProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public RobotAddressRepository get() {
            RobotAddressRepository repository = dependencies.getRobotAddressRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Supplies dependencies.getTracker(); passed unwrapped to ServiceFactory as its eleventh
     * argument.
     */
    public static final class CrashReporterProvider implements Provider<Tracker> {
        public final ApplicationDependencies dependencies;

        public CrashReporterProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public Tracker get() {
            Tracker tracker = dependencies.getTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    /**
     * Supplies dependencies.getFeatureFlags(); passed unwrapped to ServiceFactory.
     */
    public static final class TokenProvider implements Provider<FeatureFlags> {
        public final ApplicationDependencies dependencies;

        public TokenProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public FeatureFlags get() {
            FeatureFlags featureFlags = dependencies.getFeatureFlags();
            Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
            return featureFlags;
        }
    }

    /**
     * Supplies dependencies.getStringResolver(); passed to ServiceProviderFactory as its first
     * provider.
     */
    public static final class ContextProvider implements Provider<StringResolver> {
        public final ApplicationDependencies dependencies;

        public ContextProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public StringResolver get() {
            StringResolver resolver = dependencies.getStringResolver();
            Objects.requireNonNull(resolver, "Cannot return null from a non-@Nullable component method");
            return resolver;
        }
    }

    /**
     * Supplies dependencies.getBlockingFlagSupplier(); passed unwrapped to ServiceFactory.
     */
    public static final class ResourceProvider implements Provider<BlockingFlagSupplier> {
        public final ApplicationDependencies dependencies;

        public ResourceProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public BlockingFlagSupplier get() {
            BlockingFlagSupplier supplier = dependencies.getBlockingFlagSupplier();
            Objects.requireNonNull(supplier, "Cannot return null from a non-@Nullable component method");
            return supplier;
        }
    }

    /**
     * Supplies dependencies.getScreenStateSource(); it backs screenStateSourceProvider and the
     * SwitchingProvider behind the mode source.
     */
    public static final class TrackerProvider implements Provider<ScreenStateSource> {
        public final ApplicationDependencies dependencies;

        public TrackerProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public ScreenStateSource get() {
            ScreenStateSource source = dependencies.getScreenStateSource();
            Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
            return source;
        }
    }

    /**
     * Supplies dependencies.getItemsSource(); it backs itemsSourceProvider and the
     * SwitchingProvider behind the robot state source.
     */
    public static final class StoreProvider implements Provider<ItemsSource> {
        public final ApplicationDependencies dependencies;

        public StoreProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public ItemsSource get() {
            ItemsSource source = dependencies.getItemsSource();
            Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
            return source;
        }
    }

    /**
     * Supplies dependencies.getChatSource(); passed unwrapped to ServiceFactory as its last
     * provider.
     */
    public static final class SettingsProvider implements Provider<ChatSource> {
        public final ApplicationDependencies dependencies;

        public SettingsProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public ChatSource get() {
            ChatSource source = dependencies.getChatSource();
            Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
            return source;
        }
    }

    /**
     * Supplies dependencies.getSchedulers(); stored in schedulerProvider.
     */
    public static final class SessionProvider implements Provider<SchedulerProvider> {
        public final ApplicationDependencies dependencies;

        public SessionProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider schedulers = dependencies.getSchedulers();
            Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
            return schedulers;
        }
    }

    /**
     * Supplies dependencies.getRobotDependencies(); stored in robotDependenciesProvider.
     */
    public static final class LoggerProvider implements Provider<RobotDependencies> {
        public final ApplicationDependencies dependencies;

        public LoggerProvider(ApplicationDependencies continuation) {
            this.dependencies = continuation;
        }

        @Override
        public RobotDependencies get() {
            RobotDependencies robotDependencies = dependencies.getRobotDependencies();
            Objects.requireNonNull(robotDependencies, "Cannot return null from a non-@Nullable component method");
            return robotDependencies;
        }
    }
}
