/*
 * Assembles the application-wide object graph and serves it through the AppDependencies interface.
 * The constructor turns the given modules, Context and Application into Provider fields. Each
 * provider is built from providers created earlier in the same constructor, so the statement order
 * is the dependency order. Most bindings get exactly one DoubleCheckProvider wrapper, and later
 * factories receive that wrapped form as their dependency. Each accessor method then either calls
 * get() on one of these fields or builds a small new object per call from the context or from a
 * provider's current value. All state shared between accessors lives in the provider fields.
 */
package app.di11;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import app.inject2.ActionLogger;
import actionqueue.ActionQueue;
import actionqueue.ActionQueueFactory;
import activeorder.repository.ActiveOrderRepository;
import analytics.Analytics;
import analytics4.CompositeTracker;
import analyticsusecases.AnalyticsUseCase;
import appevents.AppEventsTracker;
import attribution.AttributionTracker;
import cache.Cache;
import cache.CacheFactory;
import clock.ClockTimeSource;
import clock.DeviceClock;
import clock.DeviceClockFactory;
import clockadapter.ClockAdapterFactory;
import clockapi.Clock;
import app.common.ValueSetter;
import app.components.ComponentHolder;
import config.ConfigModule;
import configreader.ConfigReader;
import contexttracking.ContextTracker;
import app.counter.CounterStore;
import counterapi.CounterReader;
import counterapi.CounterWriter;
import counterfactory.CounterStoreFactory;
import deeplink.DeepLinkModule;
import device.DeviceIdFactory;
import device.DeviceInfoProvider;
import device.DeviceInfoProviderImpl;
import device.DisplayInfo;
import device.DisplayInfoImpl;
import devicedata.DeviceData;
import deviceinfo.DeviceInfoModule;
import devicetracking.DeviceDataFactory;
import devicetracking.DeviceEventTracker;
import domain.ActionHandler;
import domain.ConfigValuesRepository;
import domain.ContextResources;
import domain.EventStatistics;
import domain.FlagReader;
import app.data.FlagWriter;
import domain.SyncedTime;
import domain.UiStateReader;
import domain.UiStateReaderImpl;
import domainimpl.EventStatisticsImpl;
import domainimpl.FlagReaderFactory;
import domainimpl.FlagWriterFactory;
import domainimpl.PreferencesStateStore;
import dualfactory.DualSourceFactory;
import eventapi.EventCounting;
import eventapi.EventQuerying;
import driver.logging.EventLogger;
import eventmapping.EventMapper;
import eventqueries.EventCounter;
import eventqueries.EventQuery;
import app.core2.EventStore;
import eventsource.EventSource;
import formatting.ValueFormatterImpl;
import formattingapi.ValueFormatter;
import identity.IdentityProviderImpl;
import identityapi.IdentityProvider;
import identityfactory.IdentityProviderFactory;
import inject.DoubleCheckProvider;
import inject.SingleInstanceProvider;
import jsonapi.JsonStore;
import jsonprefs.JsonPreferences;
import lifecycle.LifecycleTracker;
import locale.LocaleFactory;
import moduleproviders.ModuleProviderFactory;
import moduleproviders.OrderRepositoryFactory;
import moduleproviders.RemoteConfigFactory;
import modulevalues.MediaSupport;
import modulevalues.ModuleValueFactory;
import multifactory.ThreeDependencyFactory;
import multifactory.TwoDependencyFactory;
import noop.NoOpHandler;
import checks.NullChecks;
import orderrepository.OrderRepository;
import orders.OrderObserver;
import orders.OrderStore;
import ordertimer.OrderTimer;
import ordertimer.OrderTimerFactory;
import app.notification2.OrderTracker;
import persistence.PersistentStore;
import app.prefs.KeyValueStorage;
import reactive.Deferred;
import reactive.Stream;
import remoteconfig.RemoteConfig;
import resourcesapi.ResourceAccess;
import app.driver.di.RouteState;
import routeaccess.RouteStateReader;
import routeaccess.RouteStateReaderImpl;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderFactory;
import app.ui.state.ScreenStateHolder;
import screentracking.ScreenTracker;
import settings.SettingsRepository;
import settingsaccess.SettingsReader;
import settingsaccess.SettingsReaderImpl;
import simplefactory.SimpleFactory;
import singlefactory.SingleDependencyFactory;
import sourcefactory.SingleSourceFactory;
import statestore.StateStore;
import subjects.ValueSubject;
import textformat.TextFormatter;
import tickerapi.Ticker;
import tickerfactory.TickerFactory;
import tickers.TickerImpl;
import app.data.TimeSource;
import timerapi.Timer;
import app.di11.SyncedTimeProvider;
import timesyncfactory.SyncedTimeFactory;
import tracking.ActionTracker;
import trackerfactory.CompositeTrackerFactory;
import trackers.AnalyticsTrackerNone;
import uistate.UiStateRepository;
import uistate.UiStateRepositoryFactory;

/**
 * Every Provider field is public and non-final and stays null until the constructor reaches its
 * assignment. A provider must therefore be created before any factory that receives it, and moving
 * a statement earlier would hand that factory a null dependency.
 */
public final class AppComponent implements AppDependencies {
  /**
   * The context is kept directly: appContext returns it as is, while resourceAccess, resources,
   * activeOrderRepository and displayInfo build their objects from it on every call.
   */
  public final Context context;

  /**
   * Held so deepLinks can check it on each call; the deep-link subject and setter factories also
   * receive this same module.
   */
  public final DeepLinkModule deepLinkModule;

  /**
   * The wrapped scheduler provider is passed to synced time, device events, the deferred tracker,
   * the analytics initializer, the event store, the order repository, the ticker and the order
   * tracker.
   */
  public Provider<SchedulerProvider> schedulerProvider;

  public Provider<ValueSubject<String>> deepLinkSubjectProvider;

  /**
   * Its factory receives the same wrapped subject provider that deepLinks reads, so the setter
   * path and the stream path go through one subject provider.
   */
  public Provider<ValueSetter<String>> deepLinkSetterProvider;

  public Provider<String> buildStringProvider;

  public Provider<Context> contextProvider;

  public Provider<DeviceClock> deviceClockProvider;

  /**
   * Holds the unwrapped ClockAdapterFactory; timeSource does not read it and builds its own
   * ClockTimeSource instead.
   */
  public Provider<ClockTimeSource> clockTimeSourceProvider;

  public Provider<SyncedTimeProvider> syncedTimeProvider;

  public Provider<String> contextStringProvider;

  /**
   * Wrapped storage that feeds the settings repository, the string setter, the order repository,
   * the order timer, the state store factory, the JSON preferences factory and several accessors.
   */
  public Provider<KeyValueStorage> keyValueStorageProvider;

  public Provider<SettingsRepository> settingsRepositoryProvider;

  public Provider<String> constantStringProvider;

  public Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Left unwrapped; the config values repository factory receives this same unwrapped factory.
   */
  public Provider<ConfigReader> configReaderProvider;

  public Provider<ConfigValuesRepository> configValuesRepositoryProvider;

  public Provider<Gson> gsonProvider;

  public Provider<TextFormatter> textFormatterProvider;

  public Provider<UiStateRepository> uiStateRepositoryProvider;

  public Provider<MediaSupport> mediaSupportProvider;

  public Provider<SettingsReaderImpl> settingsReaderImplProvider;

  public Provider<SettingsReader> settingsReaderProvider;

  public Provider<Application> applicationProvider;

  public Provider<ValueSetter<String>> stringSetterProvider;

  public Provider<AttributionTracker> attributionTrackerProvider;

  public Provider<AppEventsTracker> appEventsTrackerProvider;

  public Provider<LifecycleTracker> lifecycleTrackerProvider;

  public Provider<DeviceData> deviceDataProvider;

  public Provider<DeviceEventTracker> deviceEventTrackerProvider;

  public Provider<AnalyticsTrackerNone> noneTrackerProvider;

  public Provider<ContextTracker> contextTrackerProvider;

  public Provider<CompositeTracker> compositeTrackerProvider;

  public Provider<Deferred<CompositeTracker>> deferredTrackerProvider;

  public Provider<AnalyticsInitializer> analyticsInitializerProvider;

  public Provider<Analytics> analyticsProvider;

  public Provider<EventLogger> eventLoggerProvider;

  public Provider<DeviceInfoProviderImpl> deviceInfoProviderImplProvider;

  public Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  public Provider<ScreenTracker> screenTrackerProvider;

  public Provider<RouteState> routeStateProvider;

  public Provider<OrderStore> orderStoreProvider;

  public Provider<ComponentHolder> componentHolderProvider;

  public Provider<EventStore> eventStoreProvider;

  /**
   * Unwrapped query factory over the event store that feeds the statistics factory, while
   * eventQuerying builds a separate EventQuery per call.
   */
  public Provider<EventQuery> eventQueryProvider;

  public Provider<EventStatisticsImpl> eventStatisticsImplProvider;

  public Provider<EventStatistics> eventStatisticsProvider;

  public Provider<FlagReader> flagReaderProvider;

  public Provider<FlagWriter> flagWriterProvider;

  public Provider<CounterStore> counterStoreProvider;

  /**
   * Unwrapped; its value comes from syncedTimeProvider, and it is a dependency of the order timer.
   */
  public Provider<Long> syncedTimeMillisProvider;

  public Provider<ScreenStateHolder> screenStateHolderProvider;

  public Provider<OrderRepository> orderRepositoryProvider;

  public Provider<OrderTimer> orderTimerProvider;

  /**
   * Unwrapped StateStoreFactory, also passed to the persistent store factory; stateStore() builds
   * a PreferencesStateStore directly instead of reading this field.
   */
  public Provider<StateStore> stateStoreProvider;

  /**
   * Unwrapped factory over Gson and storage, passed to the persistent store factory; jsonStore()
   * constructs its own JsonPreferences on each call.
   */
  public Provider<JsonPreferences> jsonPreferencesProvider;

  public Provider<PersistentStore> persistentStoreProvider;

  public Provider<TickerImpl> tickerImplProvider;

  public Provider<Ticker> tickerProvider;

  public Provider<IdentityProviderImpl> identityProviderImplProvider;

  public Provider<IdentityProvider> identityProviderProvider;

  public Provider<Cache<String>> stringCacheProvider;

  public Provider<ActionQueue> actionQueueProvider;

  public Provider<OrderTracker> orderTrackerProvider;

  public Provider<OrderObserver> orderObserverProvider;

  /**
   * Only factories and wrappers are built here, and this code calls no provider's get() during
   * construction. Objects are created when an accessor or a dependent factory asks for them.
   */
  public AppComponent(DeepLinkModule deepLinkModule, ConfigModule configModule,
      DeviceInfoModule deviceInfoModule, com.bumptech.glide.load.engine.q_2 orderRepositoryModule,
      com.bumptech.glide.load.engine.q_2 preferencesModule, androidx.camera.core.i_2 mediaModule,
      Context context, Application application) {
    this.context = context;
    this.deepLinkModule = deepLinkModule;
    // Scoped bindings are wrapped once in a DoubleCheckProvider.
    Provider schedulerFactory = SchedulerProviderFactory.InstanceHolder.instance;
    // The instanceof test enforces the wrap-once rule. A factory that already is a
    // DoubleCheckProvider is stored as it is; anything else gets one wrapper. Later factories read
    // schedulerProvider after this point.
    schedulerProvider = !(schedulerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(schedulerFactory) : schedulerFactory;
    Provider deepLinkSubject = new ModuleValueFactory(deepLinkModule);
    if (!(deepLinkSubject instanceof DoubleCheckProvider)) {
      deepLinkSubject = new DoubleCheckProvider<>(deepLinkSubject);
    }
    deepLinkSubjectProvider = deepLinkSubject;
    // The setter factory receives the wrapped subject, not the bare ModuleValueFactory, so both
    // deep-link paths share that wrapper.
    Provider deepLinkSetter = new ModuleProviderFactory(deepLinkModule, deepLinkSubject);
    deepLinkSetterProvider = !(deepLinkSetter instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(deepLinkSetter) : deepLinkSetter;
    Provider buildString = BuildStringFactory.InstanceHolder.instance;
    buildStringProvider = !(buildString instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(buildString) : buildString;
    // The given Context goes into a plain SingleInstanceProvider with no wrapper, and every
    // context-based factory below takes this provider.
    this.contextProvider = new SingleInstanceProvider<>(context);
    Provider deviceClock = DeviceClockFactory.InstanceHolder.instance;
    if (!(deviceClock instanceof DoubleCheckProvider)) {
      deviceClock = new DoubleCheckProvider<>(deviceClock);
    }
    deviceClockProvider = deviceClock;
    // The clock adapter is built on the wrapped device clock, then passed unwrapped to
    // SyncedTimeFactory.
    ClockAdapterFactory clockAdapterFactory = new ClockAdapterFactory(deviceClock, 29);
    clockTimeSourceProvider = (Provider) clockAdapterFactory;
    // Synced time needs the context, schedulers and clock adapter, so all three must already be
    // assigned above.
    Provider syncedTime = new SyncedTimeFactory(this.contextProvider, schedulerProvider, clockAdapterFactory, 29);
    this.syncedTimeProvider = !(syncedTime instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(syncedTime) : syncedTime;
    Provider contextString = new ContextStringFactory(this.contextProvider);
    contextStringProvider = !(contextString instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(contextString) : contextString;
    // The local keeps the wrapped storage, and that wrapped form is what SettingsRepositoryFactory
    // receives next.
    Provider keyValueStorage = new ModuleProviderFactory(preferencesModule, this.contextProvider, null);
    if (!(keyValueStorage instanceof DoubleCheckProvider)) {
      keyValueStorage = new DoubleCheckProvider<>(keyValueStorage);
    }
    keyValueStorageProvider = keyValueStorage;
    Provider settingsRepository = new SettingsRepositoryFactory(keyValueStorage);
    this.settingsRepositoryProvider = !(settingsRepository instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(settingsRepository) : settingsRepository;
    Provider constantString = ConstantStringFactory.InstanceHolder.instance;
    constantStringProvider = !(constantString instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(constantString) : constantString;
    Provider remoteConfig = new RemoteConfigFactory(configModule);
    if (!(remoteConfig instanceof DoubleCheckProvider)) {
      remoteConfig = new DoubleCheckProvider<>(remoteConfig);
    }
    remoteConfigProvider = remoteConfig;
    // The config reader is not wrapped; this same factory object is what ModuleProviderFactory
    // receives for the config values repository.
    SingleDependencyFactory configReader = new SingleDependencyFactory(remoteConfig, 5);
    configReaderProvider = (Provider) configReader;
    Provider configValuesRepository = new ModuleProviderFactory(configModule, configReader);
    configValuesRepositoryProvider = !(configValuesRepository instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(configValuesRepository) : configValuesRepository;
    Provider gson = GsonFactory.InstanceHolder.instance;
    this.gsonProvider = !(gson instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(gson) : gson;
    // LocaleFactory is used bare as the formatter's dependency.
    LocaleFactory localeFactory = LocaleFactory.InstanceHolder.instance;
    Provider textFormatter = new TextFormatterFactory(localeFactory);
    textFormatterProvider = !(textFormatter instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(textFormatter) : textFormatter;
    Provider uiStateRepository = UiStateRepositoryFactory.InstanceHolder.instance;
    uiStateRepositoryProvider = !(uiStateRepository instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(uiStateRepository) : uiStateRepository;
    Provider mediaSupport = new ModuleValueFactory(mediaModule);
    mediaSupportProvider = !(mediaSupport instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(mediaSupport) : mediaSupport;
    Provider settingsReader = new SimpleFactory(this.settingsRepositoryProvider, 4);
    // settingsReaderImplProvider stores the factory before wrapping, so only
    // settingsReaderProvider, which settingsReader() reads, carries the wrapper.
    settingsReaderImplProvider = settingsReader;
    settingsReaderProvider = !(settingsReader instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(settingsReader) : settingsReader;
    this.applicationProvider = new SingleInstanceProvider<>(application);
    // Built on keyValueStorageProvider; once wrapped, it becomes the second dependency of the
    // attribution tracker.
    Provider stringSetter = new SimpleFactory(keyValueStorageProvider, 27);
    if (!(stringSetter instanceof DoubleCheckProvider)) {
      stringSetter = new DoubleCheckProvider<>(stringSetter);
    }
    stringSetterProvider = stringSetter;
    // The attribution, app-events and lifecycle trackers all depend on the Application provider,
    // so applicationProvider has to be assigned just above them.
    Provider attributionTracker = new TwoDependencyFactory(this.applicationProvider, stringSetter, 28);
    this.attributionTrackerProvider = !(attributionTracker instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(attributionTracker) : attributionTracker;
    Provider appEventsTracker = new SimpleFactory(this.applicationProvider, 28);
    appEventsTrackerProvider = !(appEventsTracker instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(appEventsTracker) : appEventsTracker;
    Provider lifecycleTracker = new SingleDependencyFactory(this.applicationProvider, 20);
    lifecycleTrackerProvider = !(lifecycleTracker instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(lifecycleTracker) : lifecycleTracker;
    // DeviceData stays unwrapped, and the device event tracker receives it in that form together
    // with the context and schedulers.
    DeviceDataFactory deviceData = new DeviceDataFactory(deviceInfoModule, this.contextProvider, 1);
    deviceDataProvider = (Provider) deviceData;
    Provider deviceEventTracker = new ThreeDependencyFactory(this.contextProvider, deviceData, schedulerProvider, 19);
    deviceEventTrackerProvider = !(deviceEventTracker instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(deviceEventTracker) : deviceEventTracker;
    Provider noneTracker = AnalyticsTrackerNoneFactory.InstanceHolder.instance;
    noneTrackerProvider = !(noneTracker instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(noneTracker) : noneTracker;
    SimpleFactory contextTrackerFactory = new SimpleFactory(this.contextProvider, 29);
    Provider contextTracker;
    // The same wrap-once test, written with an Object cast so the instanceof check compiles
    // whatever the static type of SimpleFactory is.
    if ((Object) contextTrackerFactory instanceof DoubleCheckProvider) {
      contextTracker = contextTrackerFactory;
    } else {
      contextTracker = new DoubleCheckProvider<>(contextTrackerFactory);
    }
    contextTrackerProvider = contextTracker;
    // The composite tracker takes the six tracker providers in this argument order, all in wrapped
    // form, so each must be built above it.
    Provider compositeTracker = new CompositeTrackerFactory(this.attributionTrackerProvider, appEventsTrackerProvider,
        lifecycleTrackerProvider, deviceEventTrackerProvider, noneTrackerProvider, contextTracker, 2);
    if (!(compositeTracker instanceof DoubleCheckProvider)) {
      compositeTracker = new DoubleCheckProvider<>(compositeTracker);
    }
    compositeTrackerProvider = compositeTracker;
    // The chain runs from composite to deferred to initializer to Analytics, and each step depends
    // on the wrapped previous one. Analytics is therefore three providers away from the composite
    // tracker.
    Provider deferredTracker = new TwoDependencyFactory(compositeTracker, schedulerProvider, 27);
    if (!(deferredTracker instanceof DoubleCheckProvider)) {
      deferredTracker = new DoubleCheckProvider<>(deferredTracker);
    }
    deferredTrackerProvider = deferredTracker;
    Provider analyticsInitializer = new TwoDependencyFactory(deferredTracker, schedulerProvider, 25);
    if (!(analyticsInitializer instanceof DoubleCheckProvider)) {
      analyticsInitializer = new DoubleCheckProvider<>(analyticsInitializer);
    }
    analyticsInitializerProvider = analyticsInitializer;
    Provider analytics = new SingleDependencyFactory(analyticsInitializer, 19);
    if (!(analytics instanceof DoubleCheckProvider)) {
      analytics = new DoubleCheckProvider<>(analytics);
    }
    analyticsProvider = analytics;
    // The event logger, screen tracker and event store all read this wrapped analytics provider.
    Provider eventLogger = new SingleDependencyFactory(analytics, 21);
    eventLoggerProvider = !(eventLogger instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(eventLogger) : eventLogger;
    Provider deviceInfo = new SingleDependencyFactory(this.contextProvider, 1);
    // The unwrapped factory goes to deviceInfoProviderImplProvider before the wrap. The wrapped
    // copy goes to deviceInfoProviderProvider and to the screen tracker.
    deviceInfoProviderImplProvider = deviceInfo;
    if (!(deviceInfo instanceof DoubleCheckProvider)) {
      deviceInfo = new DoubleCheckProvider<>(deviceInfo);
    }
    deviceInfoProviderProvider = deviceInfo;
    Provider screenTracker = new TwoDependencyFactory(analyticsProvider, deviceInfo, 26);
    screenTrackerProvider = !(screenTracker instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(screenTracker) : screenTracker;
    Provider routeState = RouteStateFactory.InstanceHolder.instance;
    routeStateProvider = !(routeState instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(routeState) : routeState;
    Provider orderStore = OrderStoreFactory.InstanceHolder.instance;
    orderStoreProvider = !(orderStore instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(orderStore) : orderStore;
    Provider componentHolder = ComponentHolderFactory.InstanceHolder.instance;
    componentHolderProvider = !(componentHolder instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(componentHolder) : componentHolder;
    // The event store joins analytics and schedulers, and the query and statistics factories below
    // sit on its wrapped form.
    Provider eventStore = new DualSourceFactory(analyticsProvider, schedulerProvider, 14);
    if (!(eventStore instanceof DoubleCheckProvider)) {
      eventStore = new DoubleCheckProvider<>(eventStore);
    }
    eventStoreProvider = eventStore;
    SingleSourceFactory eventQuery = new SingleSourceFactory(eventStore, 13);
    eventQueryProvider = (Provider) eventQuery;
    // The statistics factory receives the unwrapped query factory. eventStatisticsImplProvider
    // keeps the unwrapped statistics factory, and eventStatisticsProvider keeps the wrapped one.
    Provider eventStatistics = new SingleDependencyFactory(eventQuery, 4);
    eventStatisticsImplProvider = eventStatistics;
    eventStatisticsProvider = !(eventStatistics instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(eventStatistics) : eventStatistics;
    Provider flagReader = FlagReaderFactory.InstanceHolder.instance;
    flagReaderProvider = !(flagReader instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(flagReader) : flagReader;
    Provider flagWriter = FlagWriterFactory.InstanceHolder.instance;
    flagWriterProvider = !(flagWriter instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(flagWriter) : flagWriter;
    Provider counterStore = CounterStoreFactory.InstanceHolder.instance;
    counterStoreProvider = !(counterStore instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(counterStore) : counterStore;
    // Millisecond time is derived from the wrapped synced-time provider and left unwrapped, and
    // the order timer below takes it.
    syncedTimeMillisProvider = new SyncedTimeMillisFactory((Provider) this.syncedTimeProvider);
    ScreenStateHolderFactory screenStateFactory = ScreenStateHolderFactory.InstanceHolder.instance;
    Provider screenStateHolder;
    // Wrapped with the same Object-cast test; the order repository receives the wrapped holder.
    if ((Object) screenStateFactory instanceof DoubleCheckProvider) {
      screenStateHolder = screenStateFactory;
    } else {
      screenStateHolder = new DoubleCheckProvider<>(screenStateFactory);
    }
    screenStateHolderProvider = screenStateHolder;
    // The order repository needs storage, the component holder, schedulers and screen state, all
    // assigned above. Its wrapped form then feeds both the order timer and the order tracker.
    Provider orderRepository = new OrderRepositoryFactory(orderRepositoryModule, keyValueStorageProvider,
        componentHolderProvider, schedulerProvider, screenStateHolder, null);
    if (!(orderRepository instanceof DoubleCheckProvider)) {
      orderRepository = new DoubleCheckProvider<>(orderRepository);
    }
    this.orderRepositoryProvider = orderRepository;
    Provider orderTimer = new OrderTimerFactory(keyValueStorageProvider, syncedTimeMillisProvider, orderRepository, 1);
    orderTimerProvider = !(orderTimer instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(orderTimer) : orderTimer;
    // The state store and JSON preferences factories stay unwrapped and are handed that way to the
    // persistent store factory.
    StateStoreFactory stateStoreFactory = new StateStoreFactory(keyValueStorageProvider, 0);
    stateStoreProvider = stateStoreFactory;
    DualSourceFactory jsonPreferences = new DualSourceFactory(this.gsonProvider, keyValueStorageProvider, 15);
    jsonPreferencesProvider = (Provider) jsonPreferences;
    Provider persistentStore = new ThreeDependencyFactory(this.contextProvider, stateStoreFactory, jsonPreferences, 20);
    persistentStoreProvider = !(persistentStore instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(persistentStore) : persistentStore;
    Provider ticker = new TickerFactory(schedulerProvider, 1);
    // tickerImplProvider holds the unwrapped TickerFactory; tickerProvider, which ticker() reads,
    // holds its wrapper.
    tickerImplProvider = ticker;
    tickerProvider = !(ticker instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(ticker) : ticker;
    DeviceIdFactory deviceIdFactory = DeviceIdFactory.InstanceHolder.instance;
    Provider identityProvider = new IdentityProviderFactory(deviceIdFactory, 23);
    // The same split for identity: the unwrapped factory goes to identityProviderImplProvider, and
    // the wrapped one to identityProviderProvider.
    identityProviderImplProvider = identityProvider;
    identityProviderProvider = !(identityProvider instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(identityProvider) : identityProvider;
    Provider stringCache = CacheFactory.InstanceHolder.instance;
    stringCacheProvider = !(stringCache instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(stringCache) : stringCache;
    Provider actionQueue = ActionQueueFactory.InstanceHolder.instance;
    actionQueueProvider = !(actionQueue instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(actionQueue) : actionQueue;
    Provider orderTracker = new ThreeDependencyFactory(this.orderRepositoryProvider, orderStoreProvider, schedulerProvider, 7);
    // orderTrackerProvider keeps the unwrapped factory, while orderObserverProvider holds its
    // wrapper, which orderObserver() returns.
    orderTrackerProvider = orderTracker;
    orderObserverProvider = !(orderTracker instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(orderTracker) : orderTracker;
  }

  @Override
  public FlagReader flagReader() {
    return flagReaderProvider.get();
  }

  @Override
  public SyncedTime syncedTime() {
    return syncedTimeProvider.get();
  }

  /**
   * Each call builds a new ContextResources around the held context, and nothing is cached.
   */
  @Override
  public ResourceAccess resourceAccess() {
    return new ContextResources(context);
  }

  /**
   * Each call wraps the route state in a new RouteStateReaderImpl. The readers differ, but the
   * state they read comes from one wrapped provider.
   */
  @Override
  public RouteStateReader routeStateReader() {
    return new RouteStateReaderImpl(routeStateProvider.get());
  }

  @Override
  public RemoteConfig remoteConfig() {
    return remoteConfigProvider.get();
  }

  @Override
  public IdentityProvider identityProvider() {
    return identityProviderProvider.get();
  }

  /**
   * counterReader and counterWriter both return counterStoreProvider's value, typed as the reader
   * or the writer interface.
   */
  @Override
  public CounterReader counterReader() {
    return counterStoreProvider.get();
  }

  @Override
  public ConfigValuesRepository configValuesRepository() {
    return configValuesRepositoryProvider.get();
  }

  /**
   * Returns the DeviceClock typed as Clock; timeSource and the clock adapter are built on this
   * same provider.
   */
  @Override
  public Clock clock() {
    return deviceClockProvider.get();
  }

  @Override
  public EventLogger eventLogger() {
    return eventLoggerProvider.get();
  }

  @Override
  public TextFormatter textFormatter() {
    return textFormatterProvider.get();
  }

  @Override
  public Context appContext() {
    return context;
  }

  @Override
  public String constantString() {
    return constantStringProvider.get();
  }

  /**
   * Built new per call from the shared Analytics and a fresh EventMapper.
   */
  @Override
  public AnalyticsUseCase analyticsUseCase() {
    return new AnalyticsUseCase(analyticsProvider.get(), new EventMapper());
  }

  /**
   * Builds a new PreferencesStateStore over the shared storage on each call, after passing the
   * storage through NullChecks, rather than reading stateStoreProvider.
   */
  @Override
  public StateStore stateStore() {
    KeyValueStorage preferences = keyValueStorageProvider.get();
    NullChecks.requireParameter(preferences, "preferences");
    return new PreferencesStateStore(preferences);
  }

  /**
   * eventCounting, eventQuerying and eventSource all draw on eventStoreProvider; counting and
   * querying wrap its value in a new object per call.
   */
  @Override
  public EventCounting eventCounting() {
    return new EventCounter(eventStoreProvider.get());
  }

  /**
   * Reads the time from the shared SyncedTime when called, without going through
   * syncedTimeMillisProvider.
   */
  @Override
  public long syncedTimeMillis() {
    SyncedTime syncedTime = syncedTimeProvider.get();
    NullChecks.requireParameter(syncedTime, "syncedTime");
    return syncedTime.getTime();
  }

  /**
   * Fetches Resources from the held context on every call and runs both the context and the result
   * through NullChecks.
   */
  @Override
  public Resources resources() {
    Context appContext = context;
    NullChecks.requireParameter(appContext, "context");
    Resources resources = appContext.getResources();
    NullChecks.requireExpressionValue(resources, "context.resources");
    return resources;
  }

  @Override
  public String buildString() {
    return buildStringProvider.get();
  }

  @Override
  public ActionQueue actionQueue() {
    return actionQueueProvider.get();
  }

  @Override
  public MediaSupport mediaSupport() {
    return mediaSupportProvider.get();
  }

  /**
   * A new JsonPreferences per call over the shared Gson and storage, independent of
   * jsonPreferencesProvider.
   */
  @Override
  public JsonStore jsonStore() {
    return new JsonPreferences(gsonProvider.get(), keyValueStorageProvider.get());
  }

  @Override
  public ValueSetter<String> deepLinkSetter() {
    return deepLinkSetterProvider.get();
  }

  /**
   * Gets the repository from its provider and returns its getValue() result, read again on each
   * call.
   */
  @Override
  public String settingsValue() {
    SettingsRepository repository = settingsRepositoryProvider.get();
    NullChecks.requireParameter(repository, "repository");
    return repository.getValue();
  }

  /**
   * A new ActiveOrderRepositoryImpl per call, built from the context alone and outside the
   * provider graph.
   */
  @Override
  public ActiveOrderRepository activeOrderRepository() {
    return new ActiveOrderRepositoryImpl(context);
  }

  @Override
  public EventQuerying eventQuerying() {
    return new EventQuery(eventStoreProvider.get());
  }

  @Override
  public Cache<String> stringCache() {
    return stringCacheProvider.get();
  }

  /**
   * Returns the shared subject itself, typed as a Stream. Before that, the module is checked with
   * Objects.requireNonNull, which throws NullPointerException when it is null.
   */
  @Override
  public Stream<String> deepLinks() {
    DeepLinkModule module = deepLinkModule;
    ValueSubject<String> subject = deepLinkSubjectProvider.get();
    Objects.requireNonNull(module);
    NullChecks.requireParameter(subject, "subject");
    return subject;
  }

  /**
   * Always returns the NoOpHandler singleton, which does not depend on any provider.
   */
  @Override
  public ActionHandler actionHandler() {
    return NoOpHandler.INSTANCE;
  }

  @Override
  public FlagWriter flagWriter() {
    return flagWriterProvider.get();
  }

  @Override
  public EventStatistics eventStatistics() {
    return eventStatisticsProvider.get();
  }

  /**
   * A new ClockTimeSource per call over the shared device clock, separate from the adapter held in
   * clockTimeSourceProvider.
   */
  @Override
  public TimeSource timeSource() {
    return new ClockTimeSource(deviceClockProvider.get());
  }

  @Override
  public OrderObserver orderObserver() {
    return orderObserverProvider.get();
  }

  @Override
  public EventSource eventSource() {
    return eventStoreProvider.get();
  }

  @Override
  public CounterWriter counterWriter() {
    return counterStoreProvider.get();
  }

  @Override
  public ScreenTracker screenTracker() {
    return screenTrackerProvider.get();
  }

  /**
   * Wraps the shared UI state repository in a new UiStateReaderImpl on each call, after the
   * NullChecks call.
   */
  @Override
  public UiStateReader uiStateReader() {
    UiStateRepository uiStateRepository = uiStateRepositoryProvider.get();
    NullChecks.requireParameter(uiStateRepository, "uiStateRepository");
    return new UiStateReaderImpl(uiStateRepository);
  }

  @Override
  public OrderRepository orderRepository() {
    return orderRepositoryProvider.get();
  }

  @Override
  public Analytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public SettingsRepository settingsRepository() {
    return settingsRepositoryProvider.get();
  }

  @Override
  public String contextString() {
    return contextStringProvider.get();
  }

  /**
   * The Timer handed out is the OrderTimer from orderTimerProvider.
   */
  @Override
  public Timer timer() {
    return orderTimerProvider.get();
  }

  /**
   * valueFormatter and displayInfo construct new objects on every call, and neither goes through a
   * provider.
   */
  @Override
  public ValueFormatter valueFormatter() {
    return new ValueFormatterImpl();
  }

  @Override
  public DisplayInfo displayInfo() {
    return new DisplayInfoImpl(context);
  }

  @Override
  public Ticker ticker() {
    return tickerProvider.get();
  }

  @Override
  public KeyValueStorage keyValueStorage() {
    return keyValueStorageProvider.get();
  }

  @Override
  public UiStateRepository uiStateRepository() {
    return uiStateRepositoryProvider.get();
  }

  @Override
  public SettingsReader settingsReader() {
    return settingsReaderProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public SchedulerProvider schedulerProvider() {
    return schedulerProvider.get();
  }

  /**
   * Returns the ActionLogger singleton, the same object that AnalyticsTrackerNoneFactory passes to
   * each tracker it builds.
   */
  @Override
  public ActionTracker actionTracker() {
    return ActionLogger.INSTANCE;
  }

  @Override
  public PersistentStore persistentStore() {
    return persistentStoreProvider.get();
  }

  @Override
  public DeviceInfoProvider deviceInfoProvider() {
    return deviceInfoProviderProvider.get();
  }
}
