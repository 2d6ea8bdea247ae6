/*
 * Builds a new ApiManager on each get from five providers, reading four of them right away. The
 * scheduler provider is not called here; DoubleCheckProvider.lazy wraps it and it is passed on as
 * a Lazy.
 */
package notify;

import app.device2.VerificationScheduler;
import inject.DoubleCheckProvider;
import dagger.internal.Factory;
import di.providers.EventBus;

import java.util.concurrent.RejectedExecutionHandler;

import javax.inject.Provider;

public final class ApiManagerFactory implements Factory {
  public final Provider<EventBus> dispatcherProvider;
  public final Provider<Thread.UncaughtExceptionHandler> exceptionHandlerProvider;
  public final Provider<NotifyComponent.Settings2> settingsProvider;
  public final Provider<RejectedExecutionHandler> rejectHandlerProvider;
  public final Provider<VerificationScheduler> clientProvider;

  public ApiManagerFactory(
      final Provider<EventBus> dispatcherProvider,
      final Provider<Thread.UncaughtExceptionHandler> exceptionHandlerProvider,
      final Provider<NotifyComponent.Settings2> settingsProvider,
      final Provider<RejectedExecutionHandler> rejectHandlerProvider,
      final Provider<VerificationScheduler> clientProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.rejectHandlerProvider = rejectHandlerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Two get calls yield two ApiManagers, each with its own worker pool and each replacing the
    // global error listener. NotifyInjector wraps this factory in a DoubleCheckProvider.
    return new ApiManager(dispatcherProvider.get(), exceptionHandlerProvider.get(), settingsProvider.get(), rejectHandlerProvider.get(), DoubleCheckProvider.lazy(clientProvider));
  }
}
