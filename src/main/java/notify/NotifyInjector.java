/*
 * Wires the notification dependency graph by hand from one NotifyComponent and exposes its objects
 * through the notify.core.worker NotifyComponent interface. The ApiManager and its event bus
 * depend on each other, so a DelegateProvider closes the cycle. It is created empty, the event bus
 * provider is built on top of it, and its delegate is set only after the ApiManager factory
 * exists. Each getter just calls get on the matching provider.
 */
package notify;

import android.content.Context;

import app.device2.LastKnownLocationProvider;
import app.device2.LocationSource2;
import app.device2.ServiceFactory;
import app.device2.VerificationScheduler;
import app.device2.VerificationSchedulerImpl;
import inject.DelegateProvider;
import inject.DoubleCheckProvider;
import app.notify.items.NotificationItemsProvider;
import messaging.DependencyProvider;
import di.providers.EventBus;
import app.notify.support.IdGenerator;
import app.notify.support.RandomIdGeneratorProvider;
import notify.core.worker.AlarmReceiverHolder;
import notify.core.worker.NotifyContextProvider;
import notify.core.worker.NotifyDispatcher;
import notify.core.worker.UncaughtHandlerProvider;

import java.util.concurrent.RejectedExecutionHandler;

import javax.inject.Provider;

public final class NotifyInjector implements notify.core.worker.NotifyComponent {
  public Provider<ApiManager> apiManagerProvider;
  public Provider<EventBus> messageHandlerProvider;
  public Provider<Thread.UncaughtExceptionHandler> exceptionHandlerProvider;
  public Provider<NotifyComponent.Settings2> settingsProvider;
  public Provider<RejectedExecutionHandler> rejectHandlerProvider;
  public Provider<Context> contextProvider;
  public Provider<VerificationSchedulerImpl> clientProvider;
  public Provider<AlarmReceiverHolder> alarmProvider;
  public Provider<LastKnownLocationProvider> storageProvider;
  public Provider<IdGenerator> idGeneratorProvider;
  public Provider<NotificationItemsProvider> notificationItemsProvider;

  public NotifyInjector(final NotifyComponent component) {
    initialize(component);
  }

  // Each provider is wrapped in a DoubleCheckProvider unless it already is one.
  @SuppressWarnings("unchecked")
  private void initialize(final NotifyComponent component) {
    // This provider must receive its delegate below before any get call, because the event bus
    // provider reads through it.
    this.apiManagerProvider = new DelegateProvider<>();
    Provider eventBusProvider = new DependencyProvider(apiManagerProvider, 0);
    this.messageHandlerProvider = !(eventBusProvider instanceof DoubleCheckProvider) ? new DoubleCheckProvider(eventBusProvider) : eventBusProvider;
    // The uncaught-handler, settings, reject-handler and context providers are used unwrapped; the
    // others are wrapped in a DoubleCheckProvider unless they already are one.
    this.exceptionHandlerProvider = new UncaughtHandlerProvider(component);
    this.settingsProvider = new SettingsFactory(component);
    // A raw cast types this NotifyContextProvider, built with 2 instead of 0, as the
    // RejectedExecutionHandler provider.
    this.rejectHandlerProvider = (Provider<RejectedExecutionHandler>) (Provider) new NotifyContextProvider(component, 2);
    this.contextProvider = new NotifyContextProvider(component, 0);
    Provider clientFactory = new ServiceFactory(contextProvider, 1);
    Provider client = !(clientFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider(clientFactory) : clientFactory;
    // The wrapped scheduler provider is shared: the same instance goes to ApiManagerFactory, so
    // getRequestExecutor and the manager draw from one provider.
    this.clientProvider = client;
    Provider apiManagerFactory = new ApiManagerFactory(messageHandlerProvider, exceptionHandlerProvider, settingsProvider, rejectHandlerProvider, client);
    // This closes the cycle; from here on, apiManagerProvider and the event bus provider resolve
    // through the wrapped ApiManagerFactory.
    DelegateProvider.setDelegate(apiManagerProvider, !(apiManagerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider(apiManagerFactory) : apiManagerFactory);
    // PoolConfigFactory returns the component's own poolConfig, so the alarm factory sees later
    // changes to its volatile sizes.
    Provider alarmFactory = new AlarmFactoryProvider(contextProvider, new PoolConfigFactory(component));
    this.alarmProvider = !(alarmFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider(alarmFactory) : alarmFactory;
    Provider storageFactory = new ServiceFactory(contextProvider, 0);
    this.storageProvider = !(storageFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider(storageFactory) : storageFactory;
    // This provider is a shared static instance; the wrapping happens once per injector.
    Provider idGenerator = RandomIdGeneratorProvider.SingletonHolder.instance;
    this.idGeneratorProvider = !(idGenerator instanceof DoubleCheckProvider) ? new DoubleCheckProvider(idGenerator) : idGenerator;
    Provider itemsFactory = new DependencyProvider(contextProvider, 1);
    this.notificationItemsProvider = !(itemsFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider(itemsFactory) : itemsFactory;
  }

  @Override
  public LocationSource2 getStorage() {
    return storageProvider.get();
  }

  @Override
  public IdGenerator getTaskRunner() {
    // getTaskRunner returns the IdGenerator. Likewise, getSessionReporter returns the event bus,
    // getSessionTracker the items provider and getAlarmHolder the alarm factory.
    return idGeneratorProvider.get();
  }

  @Override
  public VerificationScheduler getRequestExecutor() {
    return clientProvider.get();
  }

  @Override
  public EventBus getSessionReporter() {
    return messageHandlerProvider.get();
  }

  @Override
  public NotificationItemsProvider getSessionTracker() {
    return notificationItemsProvider.get();
  }

  @Override
  public AlarmReceiverHolder getAlarmHolder() {
    return alarmProvider.get();
  }

  @Override
  public NotifyDispatcher get() {
    return apiManagerProvider.get();
  }
}
