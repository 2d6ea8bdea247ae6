/*
 * Two unrelated bindings share one factory class, and the constructor chooses between them. Type 0
 * (i_2 module) builds a ThrottledErrorInterceptor from a context, a scheduler provider, an event
 * logger and a new u_2 object. Type 1 (DatabaseModule) builds a ViewedOrdersRepository from driver
 * settings, a context and the scheduler provider's work scheduler. The three provider fields hold
 * different kinds of values per type, so get() casts them in the type 1 branch.
 */
package app.di23;

import android.content.Context;

import androidx.camera.core.i_2;
import androidx.lifecycle.SavedStateHandle;

import app.data.DriverSettings;
import database.DatabaseModule;
import driver.logging.EventLogger;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import schedulers.SchedulerProvider;
import app.orders.ViewedOrdersRepository;
import app.network.interceptors.ThrottledErrorInterceptor;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class ServiceProvidersFactory implements Factory<Object> {
  public final int type;

  public final Object module;

  /**
   * Holds the Context provider in type 0 and the DriverSettings provider in type 1.
   */
  public final Provider<Context> contextProvider;

  /**
   * Holds the SchedulerProvider provider in type 0 and the Context provider in type 1.
   */
  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the EventLogger provider in type 0 and the SchedulerProvider provider in type 1.
   */
  public final Provider<EventLogger> logRepositoryProvider;

  /**
   * Raw Provider parameters let both constructors assign values of differing types to the same
   * typed fields.
   */
  public ServiceProvidersFactory(i_2 module, Provider contextProvider,
      Provider schedulerProvider,
      Provider supportLogRepositoryProvider) {
    this.type = 0;
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.logRepositoryProvider = supportLogRepositoryProvider;
  }

  @Override
  public Object get() {
    switch (type) {
      case 0: {
        Context context = contextProvider.get();
        SchedulerProvider schedulers = schedulerProvider.get();
        EventLogger supportLogRepository = logRepositoryProvider.get();
        LinkedHashMap map = new LinkedHashMap<>();
        androidx.lifecycle.u_2 savedStateHandle = new androidx.lifecycle.u_2(1);
        return new ThrottledErrorInterceptor(context, schedulers, savedStateHandle, supportLogRepository);
      }
      default: {
        // In this variant the providers hold the config, the context and the scheduler provider.
        DriverSettings applicationConfig = (DriverSettings) contextProvider.get();
        Context context = (Context) schedulerProvider.get();
        SchedulerProvider baseSchedulerProvider = (SchedulerProvider) logRepositoryProvider.get();
        // The repository receives only the work scheduler, not the whole scheduler provider.
        Scheduler dbScheduler = baseSchedulerProvider.workScheduler();
        return new ViewedOrdersRepository(applicationConfig, context, dbScheduler);
      }
    }
  }

  public ServiceProvidersFactory(DatabaseModule module, Provider applicationConfigProvider,
      Provider contextProvider,
      Provider baseSchedulerProviderProvider) {
    this.type = 1;
    this.module = module;
    // Each argument lands in a field named for something else. The casts in get()'s default branch
    // rely on this exact mapping.
    this.contextProvider = applicationConfigProvider;
    this.schedulerProvider = contextProvider;
    this.logRepositoryProvider = baseSchedulerProviderProvider;
  }
}
