/*
 * Builds the object graph behind the notification API. The constructor turns two incoming
 * components into a web of Provider fields, handing each factory the providers it depends on and
 * wrapping many results in fj.c_2 unless they already are one. Cyclic dependencies run through
 * four DelegateFactory fields that are passed to factories first and given their delegate later.
 * After construction, get() hands out the API from dependencyProvider, and the add methods fill
 * fields of existing logic objects from the same providers. Nested classes turn single getters of
 * the app component into providers that reject null.
 */
package app.core2;

import android.content.Context;

import java.util.Objects;

import app.chat.model.ActionTarget;
import app.chat.model.SwitchingProvider;
import app.chat.model.SwitchingProvider2;
import app.device2.LocationSource2;
import app.device2.ServiceFactory;
import app.device2.VerificationScheduler;
import app.eventcache.EventsStoreFactory;
import app.eventstore.EventStorage;
import app.notify.NotifyApi;
import app.notify.NotifyApiImpl;
import app.notify.ProviderService;
import app.notify.UserPropertiesSenderImpl;
import app.notify.banner.BannerManager;
import app.notify.banner.BannerManagerFactory;
import app.notify.banner.InAppManager;
import app.notify.banner.InAppManagerFactory;
import app.notify.banner.MessageSubscriptions;
import app.notify.banner.PushNotificationManager;
import app.notify.banner.PushNotificationManagerFactory;
import app.notify.dispatch.NotificationSink;
import app.notify.dispatch.PreferenceStore;
import app.notify.items.NotificationItemsProvider;
import app.notify.support.IdGenerator;
import app.notify4.NotificationDispatcher;
import app.notify4.NotificationStringsProvider;
import app.notify5.NotifyLogic;
import app.tracking.ActivityTracker;
import appinfo.AppInfo;
import di.providers.EventBus;
import info.AppInfoFactory;
import notify.ConfigurableModule;
import notify.ConfigurableModuleFactory;
import notify.PoolConfigFactory;
import notify.SettingsFactory;
import notify.core.worker.AlarmReceiverHolder;
import notify.core.worker.NotifyContextProvider;
import notify.core.worker.NotifyDispatcher;
import notify.core.worker.NotifyStorageProvider;
import notify.core.worker.UncaughtHandlerProvider;
import notify.image.DownloadManagerImpl;
import notify.logic.BannerLogicStateFactory;
import notify.logic.InAppLogicStateFactory;
import notify.logic.PushLogicStateFactory;
import notify2.DiskCacheImpl;
import notify2.InstallationIdProvider;
import notify2.NotifySettings;
import processing.ProcessorRegistry;

import dagger.internal.DelegateFactory;

import javax.inject.Provider;

public final class NotifyComponent implements app.notify.NotifyComponent {
  /**
   * Read by every nested provider on each get(), and read directly by addStateListener for the
   * dispatcher.
   */
  public final notify.core.worker.NotifyComponent appComponent;

  /**
   * Passed to the settings, context, storage, pool and uncaught-handler factories, and read by the
   * add methods to obtain the Context.
   */
  public final notify.NotifyComponent notifyModule;

  public Provider<EventBus> settingsProvider;

  public Provider<NotificationDispatcher> formatterProvider;

  public Provider<AppInfo> clientProvider;

  public Provider<ru.pelraro.libnotify.requests.RequestFactory> requestQueueProvider;

  public Provider<NotifyDispatcher> prefsProvider;

  public Provider<ConfigurableModule> requestProvider;

  public Provider<NotifySettings> storageProvider;

  public Provider<UserPropertiesSenderImpl> featureProvider;

  public Provider<PreferenceStore> reporterProvider;

  public Provider<ActivityTracker> licenseProvider;

  public Provider<LowMemoryListener> listenerProvider;

  public Provider<NotifyApiSettings> pushProvider;

  public Provider<Context> appContextProvider;

  public Provider<ProviderService> routerProvider;

  public Provider<ru.pelraro.libnotify.gcm.NotifyGcmHandler> gcmProvider;

  public Provider<PushNotificationManager> fetcherProvider;

  /**
   * Starts as a DelegateFactory. NotifyApiSettingsFactory and ProcessorRegistry receive it before
   * its delegate, the EventManagerFactory result, is set.
   */
  public Provider<EventStore> dispatcherProvider;

  public Provider<ActionTarget> channelProvider;

  /**
   * Its delegate, built by ComponentFactory, itself takes dispatcherProvider, while
   * EventManagerFactory behind dispatcherProvider takes this field, so the two only resolve each
   * other lazily.
   */
  public Provider<AppStateTracker> workerProvider;

  public Provider<LocationSource2> serviceProvider;

  public Provider<notify.NotifyComponent.Settings2> schedulerProvider;

  public Provider<InAppManager> mapperProvider;

  public Provider<BannerManager> builderProvider;

  public Provider<MessageSubscriptions> chainHandlerProvider;

  public Provider<EventStorage> notifierProvider;

  public Provider<ThreadPool> executorProvider;

  public Provider<VerificationScheduler> cacheProvider;

  public Provider<DownloadManagerImpl> sessionProvider;

  public Provider<AlarmReceiverHolder> networkProvider;

  public Provider<InstallationIdProvider> databaseProvider;

  public Provider<DiskCacheImpl> tokenProvider;

  public Provider<IdGenerator> eventSourceProvider;

  /**
   * Wraps this component itself, so the manager factories can reach the component that builds
   * them.
   */
  public Provider<app.notify.NotifyComponent> componentProvider;

  public Provider<NotificationSink> sinkProvider;

  public Provider<NotifyApiImpl> dependencyProvider;

  /**
   * Order matters throughout. A provider field is read at the moment it is passed, so it must be
   * assigned on an earlier line, or the receiving factory gets null. Four fields are instead
   * created as DelegateFactory instances before any factory receives them. Later, setDelegate is called with
   * each of them and the provider built for it.
   */
  public NotifyComponent(notify.NotifyComponent notifyModuleParam,
      notify.core.worker.NotifyComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.notifyModule = notifyModuleParam;
    // settingsProvider and prefsProvider are not wrapped, so each of their get() calls goes back
    // to appComponent.
    this.settingsProvider = new SettingsProvider(appComponentParam);
    this.prefsProvider = new PrefsProvider(appComponentParam);
    this.schedulerProvider = new SettingsFactory(notifyModuleParam);
    this.appContextProvider = new NotifyContextProvider(notifyModuleParam, 0);
    // storageProvider needs prefsProvider and appContextProvider, which is why those two are
    // assigned just above.
    Provider storage = new ProviderFactory2(prefsProvider, appContextProvider, 1);
    Object sentinel = fj.c_2.c;
    // Wrapping happens only when the provider is not already an fj.c_2, so nothing gets wrapped
    // twice. The same test recurs for each wrapped provider below, in either if form or ternary
    // form.
    if (!(storage instanceof fj.c_2)) {
      storage = new fj.c_2<>(storage);
    }
    this.storageProvider = storage;
    // NotifyStorageProvider is built three times over the same module, with 0, 1 and 2. Only the
    // instances for 0 and 1 are kept in fields; the one for 2 goes straight into
    // ConfigurableModuleFactory.
    this.executorProvider = new NotifyStorageProvider(notifyModuleParam, 0);
    Provider database = new ProviderFactory(appContextProvider, storage, executorProvider, 2);
    this.databaseProvider = !(database instanceof fj.c_2) ? new fj.c_2<>(database) : database;
    this.eventSourceProvider = new EventSourceProvider(appComponentParam);
    // workerProvider is passed to RegistrationMessagesHandlerFactory before setDelegate is called on
    // it. The provider it gets there is a QuadSwitchingFactory that itself takes
    // dispatcherProvider.
    this.workerProvider = new DelegateFactory<>();
    this.networkProvider = new NetworkProvider(appComponentParam);
    // requestProvider combines context, settings, pool configuration and a storage provider that
    // is created inline.
    Provider request = new ConfigurableModuleFactory(appContextProvider, settingsProvider,
        new PoolConfigFactory(notifyModuleParam), new NotifyStorageProvider(notifyModuleParam, 2));
    this.requestProvider = !(request instanceof fj.c_2) ? new fj.c_2<>(request) : request;
    this.cacheProvider = new StoreProvider(appComponentParam);
    this.serviceProvider = new HostProvider(appComponentParam);
    this.routerProvider = new NotifyStorageProvider(notifyModuleParam, 1);
    // channelProvider needs routerProvider and storageProvider, both assigned earlier.
    Provider channel = new SwitchingProvider(appContextProvider, settingsProvider, executorProvider, routerProvider,
        storageProvider, 0);
    if (!(channel instanceof fj.c_2)) {
      channel = new fj.c_2<>(channel);
    }
    this.channelProvider = channel;
    // These three forward references are created together so NotifyApiSettingsFactory can take
    // them before any is resolved. Dagger's DelegateFactory.get throws IllegalStateException until
    // setDelegate has run, so no factory in this constructor may call get on them while it is
    // being built.
    this.dispatcherProvider = new DelegateFactory<>();
    this.clientProvider = new DelegateFactory<>();
    this.requestQueueProvider = new DelegateFactory<>();
    // The local channel passed here is the same object just stored in channelProvider.
    Provider push = new NotifyApiSettingsFactory(settingsProvider, prefsProvider, dispatcherProvider, databaseProvider,
        networkProvider, clientProvider, requestQueueProvider, storageProvider, appContextProvider, channel, 0);
    this.pushProvider = !(push instanceof fj.c_2) ? new fj.c_2<>(push) : push;
    // ServiceFactory is reused with 2, 3 and 4 and different arguments: here over
    // databaseProvider, later over appContextProvider.
    Provider token = new ServiceFactory(databaseProvider, 2);
    if (!(token instanceof fj.c_2)) {
      token = new fj.c_2<>(token);
    }
    this.tokenProvider = token;
    // ProcessorRegistry takes pushProvider, which already depends on requestQueueProvider. The
    // line below closes that cycle by giving requestQueueProvider this registry as its delegate.
    Provider requestQueue = new ProcessorRegistry(executorProvider, databaseProvider, serviceProvider, channelProvider,
        pushProvider, dispatcherProvider, token, new CacheProvider(appComponentParam), requestProvider,
        schedulerProvider, routerProvider);
    // Each of the four DelegateFactory fields gets exactly one setDelegate call in this constructor, and
    // always after the factories that take it.
    DelegateFactory.setDelegate(requestQueueProvider, requestQueue instanceof fj.c_2 ? requestQueue : new fj.c_2<>(requestQueue));
    // AppInfoFactory receives requestQueueProvider after its delegate is set. Its own result
    // becomes the delegate of clientProvider, which pushProvider already holds.
    Provider client = new AppInfoFactory(prefsProvider, requestProvider, storageProvider, settingsProvider,
        cacheProvider, requestQueueProvider, 0);
    DelegateFactory.setDelegate(clientProvider, !(client instanceof fj.c_2) ? new fj.c_2<>(client) : client);
    // contextService is kept only as a local because EventsStoreFactory is its sole consumer.
    Provider contextService = new ServiceFactory(appContextProvider, 3);
    if (!(contextService instanceof fj.c_2)) {
      contextService = new fj.c_2<>(contextService);
    }
    // notifierProvider is assigned from the local notifier, and EventManagerFactory below receives
    // that same local.
    Provider notifier = new EventsStoreFactory(appContextProvider, contextService,
        new UncaughtHandlerProvider(notifyModuleParam), schedulerProvider, settingsProvider, (Provider) pushProvider);
    if (!(notifier instanceof fj.c_2)) {
      notifier = new fj.c_2<>(notifier);
    }
    this.notifierProvider = notifier;
    // EventManagerFactory still receives workerProvider with no delegate; the delegate is supplied
    // two steps later.
    Provider dispatcher = new EventManagerFactory(settingsProvider, prefsProvider, (Provider) workerProvider,
        schedulerProvider, networkProvider, clientProvider, (Provider) storageProvider, notifier, (Provider) pushProvider,
        (Provider) requestQueueProvider, cacheProvider);
    DelegateFactory.setDelegate(dispatcherProvider, dispatcher instanceof fj.c_2 ? dispatcher : new fj.c_2<>(dispatcher));
    // ComponentFactory is reused with 0, 1 and 2: here for the worker, later for formatterProvider
    // and sinkProvider.
    Provider worker = new ComponentFactory(prefsProvider, settingsProvider, eventSourceProvider,
        dispatcherProvider, 0);
    DelegateFactory.setDelegate(workerProvider, !(worker instanceof fj.c_2) ? new fj.c_2<>(worker) : worker);
    // gcmProvider needs all three of dispatcherProvider, clientProvider and requestQueueProvider,
    // whose delegates are set by this point.
    Provider gcm = new SwitchingProvider2(settingsProvider, executorProvider, dispatcherProvider, databaseProvider,
        pushProvider, clientProvider, requestQueueProvider, 0);
    this.gcmProvider = !(gcm instanceof fj.c_2) ? new fj.c_2<>(gcm) : gcm;
    // Any get() on this provider returns the instance under construction, so calling it before the
    // constructor finishes would show fields still null.
    this.componentProvider = dagger.internal.InstanceFactory.create(this);
    // The factories below take the interfaces these fields' classes implement (raw where the types differ).
    Provider fetcher = new PushNotificationManagerFactory(settingsProvider, (Provider) storageProvider, schedulerProvider,
        componentProvider, dispatcherProvider);
    this.fetcherProvider = !(fetcher instanceof fj.c_2) ? new fj.c_2<>(fetcher) : fetcher;
    Provider mapper = new InAppManagerFactory(settingsProvider, clientProvider, (Provider) requestQueueProvider,
        (Provider) pushProvider, dispatcherProvider, (Provider) workerProvider, schedulerProvider, (Provider) storageProvider,
        componentProvider);
    this.mapperProvider = !(mapper instanceof fj.c_2) ? new fj.c_2<>(mapper) : mapper;
    Provider builder = new BannerManagerFactory(settingsProvider, clientProvider, (Provider) requestQueueProvider,
        (Provider) pushProvider, dispatcherProvider, schedulerProvider, (Provider) storageProvider, componentProvider);
    if (!(builder instanceof fj.c_2)) {
      builder = new fj.c_2<>(builder);
    }
    this.builderProvider = builder;
    // chainHandlerProvider combines the push, in-app and banner managers. It must therefore follow
    // all three, and it takes the local builder directly.
    Provider chainHandler = new ProviderFactory(fetcherProvider, mapperProvider, builder, 1);
    this.chainHandlerProvider = !(chainHandler instanceof fj.c_2) ? new fj.c_2<>(chainHandler) : chainHandler;
    // sessionProvider depends on tokenProvider, assigned much earlier, and on dispatcherProvider,
    // whose delegate is already set.
    Provider session = new SwitchingProvider2(clientProvider, requestQueueProvider, settingsProvider,
        tokenProvider, prefsProvider, appContextProvider, dispatcherProvider, 1);
    this.sessionProvider = !(session instanceof fj.c_2) ? new fj.c_2<>(session) : session;
    Provider license = new ServiceFactory(appContextProvider, 4);
    this.licenseProvider = !(license instanceof fj.c_2) ? new fj.c_2<>(license) : license;
    Provider listener = new ProviderFactory(settingsProvider, appContextProvider, dispatcherProvider, 0);
    this.listenerProvider = !(listener instanceof fj.c_2) ? new fj.c_2<>(listener) : listener;
    // formatterProvider is stored unwrapped, unlike its neighbours, and it gets a second
    // NotifyContextProvider, built here with 1.
    this.formatterProvider = new ComponentFactory(appContextProvider, pushProvider, settingsProvider,
        new NotifyContextProvider(notifyModuleParam, 1), 2);
    Provider feature = new ProviderFactory2(clientProvider, requestQueueProvider, 0);
    if (!(feature instanceof fj.c_2)) {
      feature = new fj.c_2<>(feature);
    }
    this.featureProvider = feature;
    // EventComponentFactory takes eighteen providers, the local feature among them, so it has to
    // come after all of them. get() returns what this provider yields.
    Provider dependency = new EventComponentFactory(settingsProvider, prefsProvider, schedulerProvider,
        (Provider) databaseProvider, (Provider) workerProvider, clientProvider, dispatcherProvider, (Provider) pushProvider,
        channelProvider, (Provider) notifierProvider, (Provider) gcmProvider, requestProvider,
        (Provider) chainHandlerProvider, (Provider) sessionProvider, licenseProvider, listenerProvider, formatterProvider,
        feature);
    this.dependencyProvider = !(dependency instanceof fj.c_2) ? new fj.c_2<>(dependency) : dependency;
    // reporter starts from the shared INSTANCE and then goes through the same wrapping test as the
    // others.
    Provider reporter = NotificationStringsProvider.CodecInstance.INSTANCE;
    if (!(reporter instanceof fj.c_2)) {
      reporter = new fj.c_2<>(reporter);
    }
    this.reporterProvider = reporter;
    // sink depends on the local reporter, so reporter must be built first. In this class
    // sinkProvider is read only by addDataListener.
    Provider sink = new ComponentFactory(appContextProvider, settingsProvider, prefsProvider, reporter, 1);
    this.sinkProvider = !(sink instanceof fj.c_2) ? new fj.c_2<>(sink) : sink;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void addDataListener(PushLogicStateFactory instance) {
    instance.main = fj.c_2.a(settingsProvider);
    instance.send = fj.c_2.a(pushProvider);
    instance.router = fj.c_2.a(dispatcherProvider);
    instance.push = fj.c_2.a(sinkProvider);
    instance.stateCache = sessionProvider.get();
    instance.transport = fj.c_2.a(networkProvider);
    // storage is resolved at call time with workerProvider.get(), whereas the other two
    // logic-state methods store fj.c_2.a(workerProvider).
    instance.storage = workerProvider.get();
    // context comes from notifyModule through the static NotifyContextProvider.provideContext, not
    // through appContextProvider.
    instance.context = NotifyContextProvider.provideContext(notifyModule);
    instance.timeProvider = clientProvider.get();
    instance.bannerConfig = requestQueueProvider.get();
    instance.events = fj.c_2.a(requestProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void addMessageHandler(NotifyLogic instance) {
    instance.eventStore = fj.c_2.a(dispatcherProvider);
    instance.dispatcher = fj.c_2.a(prefsProvider);
    instance.eventBus = fj.c_2.a(settingsProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void addStateListener(InAppLogicStateFactory instance) {
    instance.main = fj.c_2.a(settingsProvider);
    // config comes straight from appComponent.get() with the same null check PrefsProvider
    // applies, rather than through prefsProvider.
    NotifyDispatcher config = appComponent.get();
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
    instance.config = config;
    instance.router = fj.c_2.a(dispatcherProvider);
    instance.storage = fj.c_2.a(workerProvider);
    instance.stateCache = sessionProvider.get();
    instance.send = fj.c_2.a(pushProvider);
    instance.context = NotifyContextProvider.provideContext(notifyModule);
    instance.timeProvider = clientProvider.get();
    instance.bannerConfig = requestQueueProvider.get();
    instance.events = fj.c_2.a(requestProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void addErrorListener(BannerLogicStateFactory instance) {
    instance.main = fj.c_2.a(settingsProvider);
    instance.router = fj.c_2.a(dispatcherProvider);
    instance.storage = fj.c_2.a(workerProvider);
    instance.stateCache = sessionProvider.get();
    instance.send = fj.c_2.a(pushProvider);
    instance.context = NotifyContextProvider.provideContext(notifyModule);
    instance.timeProvider = clientProvider.get();
    instance.bannerConfig = requestQueueProvider.get();
    instance.events = fj.c_2.a(requestProvider);
  }

  @Override
  public NotifyApi get() {
    return dependencyProvider.get();
  }

  /**
   * Calls appComponent.get() on every get() and keeps no result of its own. A null result throws
   * NullPointerException with the message shown instead of being passed on. The other nested
   * providers follow the same pattern, each with a different getter.
   */
  public static class PrefsProvider implements Provider<NotifyDispatcher> {
    public final notify.core.worker.NotifyComponent appComponent;

    public PrefsProvider(notify.core.worker.NotifyComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotifyDispatcher get() {
      NotifyDispatcher dispatcher = appComponent.get();
      Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
      return dispatcher;
    }
  }

  /**
   * Supplies the EventBus returned by appComponent.getSessionReporter().
   */
  public static class SettingsProvider implements Provider<EventBus> {
    public final notify.core.worker.NotifyComponent appComponent;

    public SettingsProvider(notify.core.worker.NotifyComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventBus get() {
      EventBus eventBus = appComponent.getSessionReporter();
      Objects.requireNonNull(eventBus, "Cannot return null from a non-@Nullable component method");
      return eventBus;
    }
  }

  /**
   * Supplies the IdGenerator returned by appComponent.getTaskRunner().
   */
  public static class EventSourceProvider implements Provider<IdGenerator> {
    public final notify.core.worker.NotifyComponent appComponent;

    public EventSourceProvider(notify.core.worker.NotifyComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IdGenerator get() {
      IdGenerator generator = appComponent.getTaskRunner();
      Objects.requireNonNull(generator, "Cannot return null from a non-@Nullable component method");
      return generator;
    }
  }

  /**
   * Supplies the VerificationScheduler returned by appComponent.getRequestExecutor().
   */
  public static class StoreProvider implements Provider<VerificationScheduler> {
    public final notify.core.worker.NotifyComponent appComponent;

    public StoreProvider(notify.core.worker.NotifyComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VerificationScheduler get() {
      VerificationScheduler scheduler = appComponent.getRequestExecutor();
      Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method");
      return scheduler;
    }
  }

  /**
   * Supplies the LocationSource2 returned by appComponent.getStorage().
   */
  public static class HostProvider implements Provider<LocationSource2> {
    public final notify.core.worker.NotifyComponent appComponent;

    public HostProvider(notify.core.worker.NotifyComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationSource2 get() {
      LocationSource2 source = appComponent.getStorage();
      Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
      return source;
    }
  }

  /**
   * Supplies the AlarmReceiverHolder returned by appComponent.getAlarmHolder().
   */
  public static class NetworkProvider implements Provider<AlarmReceiverHolder> {
    public final notify.core.worker.NotifyComponent appComponent;

    public NetworkProvider(notify.core.worker.NotifyComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlarmReceiverHolder get() {
      AlarmReceiverHolder holder = appComponent.getAlarmHolder();
      Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable component method");
      return holder;
    }
  }

  /**
   * Supplies the NotificationItemsProvider from getSessionTracker(). Its only instance is made
   * inline for ProcessorRegistry.
   */
  public static class CacheProvider implements Provider<NotificationItemsProvider> {
    public final notify.core.worker.NotifyComponent appComponent;

    public CacheProvider(notify.core.worker.NotifyComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationItemsProvider get() {
      NotificationItemsProvider tracker = appComponent.getSessionTracker();
      Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
      return tracker;
    }
  }
}
