/*
 * Dagger factory whose get builds a new UploadSydeZaWorker.UploadSydeZaWorkerFactory each time. It
 * hands over the Context and SupportLogDependencies providers themselves rather than their values,
 * so resolving them is left to that nested factory.
 */
package ru.zennomex.driver.log.support;

import android.content.Context;

import app.issues.SupportLogDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadSydeZaWorkerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<SupportLogDependencies> helperProvider;

  public UploadSydeZaWorkerFactory(Provider<Context> contextProvider,
      Provider<SupportLogDependencies> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return new UploadSydeZaWorker.UploadSydeZaWorkerFactory(contextProvider, helperProvider);
  }
}
