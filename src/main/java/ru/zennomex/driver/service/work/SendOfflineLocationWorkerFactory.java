/*
 * Builds SendOfflineLocationWorker.WorkerFactory objects on demand: the constructor only stores
 * two Providers, and nothing is resolved from them until get() runs.
 */
package ru.zennomex.driver.service.work;

import android.content.Context;

import fj.d_2;

import javax.inject.Provider;

import app.task.TariffEventSource;

/**
 * Фактори для создания воркера отправки офлайн локации
 */
public final class SendOfflineLocationWorkerFactory implements d_2 {

  public final Provider<Context> contextProvider;

  public final Provider<TariffEventSource> sendWorkerDependencyProvider;


  public SendOfflineLocationWorkerFactory(
      Provider<Context> contextProvider,
      Provider<TariffEventSource> sendTrackerTaskExecutorWorkerProvider) {
    this.contextProvider = contextProvider;
    this.sendWorkerDependencyProvider = sendTrackerTaskExecutorWorkerProvider;
  }

  @Override
  public SendOfflineLocationWorker.WorkerFactory get() {
    // Each get() call asks the Context provider first and then the TariffEventSource provider, and
    // passes both results to a new WorkerFactory; if either call throws, no factory is created.
    Context context = contextProvider.get();
    TariffEventSource sendTrackerWorkerDependency = sendWorkerDependencyProvider.get();
    return new SendOfflineLocationWorker.WorkerFactory(context, sendTrackerWorkerDependency);
  }
}
