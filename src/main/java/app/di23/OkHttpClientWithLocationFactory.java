/*
 * Builds a finished OkHttpClient with logging, graceful degradation and location header
 * interceptors appended as application interceptors. Unlike the other client factories here, it
 * adds no response-validating interceptor. Providers are queried and null-checked before the
 * builder changes, and each get() returns a new client.
 */
package app.di23;

import app.network.interceptors.GracefulDegradationInterceptor;
import app.network.interceptors.LocationHeadersInterceptor;
import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientWithLocationFactory implements Factory<OkHttpClient> {
    public final Provider<GracefulDegradationInterceptor> gracefulDegradationInterceptor;
    public final Provider<LocationHeadersInterceptor> locationHeaderInterceptor;
    public final Provider<OkHttpClient.Builder> okHttpBuilder;
    public final Provider<LoggingInterceptor> supportLogInterceptor;

    public OkHttpClientWithLocationFactory(Provider<OkHttpClient.Builder> provider, Provider<LoggingInterceptor> provider2, Provider<GracefulDegradationInterceptor> provider3, Provider<LocationHeadersInterceptor> provider4) {
        this.okHttpBuilder = provider;
        this.supportLogInterceptor = provider2;
        this.gracefulDegradationInterceptor = provider3;
        this.locationHeaderInterceptor = provider4;
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        OkHttpClient.Builder builder = this.okHttpBuilder.get();
        LoggingInterceptor supportLogInterceptor2 = this.supportLogInterceptor.get();
        GracefulDegradationInterceptor gracefulDegradationInterceptor2 = this.gracefulDegradationInterceptor.get();
        LocationHeadersInterceptor locationHeadersInterceptor = this.locationHeaderInterceptor.get();
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(supportLogInterceptor2, "supportLogInterceptor");
        Intrinsics.checkNotNullParameter(gracefulDegradationInterceptor2, "gracefulDegradationInterceptor");
        Intrinsics.checkNotNullParameter(locationHeadersInterceptor, "locationHeaderInterceptor");
        // Logging is outermost here, so it sees each request before the other two act on it and
        // each response after they have. Moving it changes what gets logged.
        builder.addInterceptor(supportLogInterceptor2);
        builder.addInterceptor(gracefulDegradationInterceptor2);
        builder.addInterceptor(locationHeadersInterceptor);
        // Settings are copied into the new client at this point, so later edits to the builder
        // leave it unchanged.
        return new OkHttpClient(builder);
    }
}
