/*
 * Builds an OkHttpClient by taking a builder from its provider, appending four application
 * interceptors and turning the builder into a client. Each get() call pulls every provider once
 * and checks that none returned null before any interceptor is added. The builder is changed in
 * place, so any interceptors it already held stay ahead of the four added here.
 */
package app.di23;

import app.network.interceptor.AbstractErrorInterceptor;
import app.network.interceptors.GracefulDegradationInterceptor;
import app.network.interceptors.LocationHeadersInterceptor;
import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ClientWithInterceptorsFactory implements Factory {
    public final Provider<OkHttpClient.Builder> clientBuilderProvider;
    public final Provider<AbstractErrorInterceptor> errorInterceptorProvider;
    public final Provider<GracefulDegradationInterceptor> gracefulDegradationInterceptorProvider;
    public final Provider<LocationHeadersInterceptor> locationHeaderInterceptorProvider;
    public final Provider<LoggingInterceptor> supportLogInterceptorProvider;

    public ClientWithInterceptorsFactory(Provider<OkHttpClient.Builder> clientBuilderProvider, Provider<AbstractErrorInterceptor> errorInterceptorProvider, Provider<LoggingInterceptor> supportLogInterceptorProvider, Provider<GracefulDegradationInterceptor> gracefulDegradationInterceptorProvider, Provider<LocationHeadersInterceptor> locationHeaderInterceptorProvider) {
        this.clientBuilderProvider = clientBuilderProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.supportLogInterceptorProvider = supportLogInterceptorProvider;
        this.gracefulDegradationInterceptorProvider = gracefulDegradationInterceptorProvider;
        this.locationHeaderInterceptorProvider = locationHeaderInterceptorProvider;
    }

    @Override
    public Object get() {
        OkHttpClient.Builder builder = this.clientBuilderProvider.get();
        AbstractErrorInterceptor errorInterceptor = this.errorInterceptorProvider.get();
        LoggingInterceptor supportLogInterceptor = this.supportLogInterceptorProvider.get();
        GracefulDegradationInterceptor gracefulDegradationInterceptor = this.gracefulDegradationInterceptorProvider.get();
        LocationHeadersInterceptor locationHeaderInterceptor = this.locationHeaderInterceptorProvider.get();
        // All five values are fetched before any is checked, so every provider still runs even
        // when an earlier one returned null.
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(errorInterceptor, "errorInterceptor");
        Intrinsics.checkNotNullParameter(supportLogInterceptor, "supportLogInterceptor");
        Intrinsics.checkNotNullParameter(gracefulDegradationInterceptor, "gracefulDegradationInterceptor");
        Intrinsics.checkNotNullParameter(locationHeaderInterceptor, "locationHeaderInterceptor");
        // OkHttp runs application interceptors in the order added, so the error interceptor is the
        // outermost of these four. It sees each request first and each response last, after
        // logging, graceful degradation and location headers have handled it. Reordering these
        // calls changes which interceptor sees what.
        builder.addInterceptor(errorInterceptor);
        builder.addInterceptor(supportLogInterceptor);
        builder.addInterceptor(gracefulDegradationInterceptor);
        builder.addInterceptor(locationHeaderInterceptor);
        // Copies the builder's current settings into a new client, so later changes to the same
        // builder do not reach this client.
        return new OkHttpClient(builder);
    }
}
