/*
 * Builds a new LocationHeadersInterceptor on each get() call from a FeatureConfigProvider and a
 * SchedulerProvider, checking both for null first.
 */
package app.di23;

import app.component3.FeatureConfigProvider;
import app.network.interceptors.LocationHeadersInterceptor;
import schedulers.SchedulerProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LocationHeaderInterceptorFactory implements Factory {
    public final Provider<FeatureConfigProvider> locationRepositoryProvider;
    public final Provider<SchedulerProvider> baseSchedulerProvider;

    public LocationHeaderInterceptorFactory(Provider<FeatureConfigProvider> locationRepositoryProvider, Provider<SchedulerProvider> baseSchedulerProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    @Override
    public Object get() {
        FeatureConfigProvider locationRepository = this.locationRepositoryProvider.get();
        SchedulerProvider baseScheduler = this.baseSchedulerProvider.get();
        // The names given to these null checks are the provider field names, so a failure message
        // reads locationRepositoryProvider or baseSchedulerProvider even though the fetched value
        // was null.
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepositoryProvider");
        Intrinsics.checkNotNullParameter(baseScheduler, "baseSchedulerProvider");
        return new LocationHeadersInterceptor(locationRepository, baseScheduler);
    }
}
