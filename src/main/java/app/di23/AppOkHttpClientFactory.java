/*
 * Produces an OkHttp client by taking a builder and three interceptors from their providers,
 * adding the interceptors to that builder and constructing the client from it. get() fetches all
 * four provider values before provide() runs, so the providers are consulted even when module
 * turns out to be null.
 */
package app.di23;

import app.network.interceptors.AppVersionInterceptor;
import app.network.interceptors.GracefulDegradationInterceptor;
import app.network.interceptors.LoggingInterceptor;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds an okhttp3.OkHttpClient from the provided builder with the app-version, logging and
 * graceful-degradation interceptors.
 */
public final class AppOkHttpClientFactory implements fj.d_2 {

    public final androidx.camera.core.i_2 module;

    public final Provider<okhttp3.OkHttpClient.Builder> builderProvider;

    public final Provider<LoggingInterceptor> supportLogProvider;

    public final Provider<AppVersionInterceptor> appDataProvider;

    public final Provider<GracefulDegradationInterceptor> gracefulProvider;

    @Override
    public final Object get() {
        return provide(
            this.builderProvider.get(),
            this.supportLogProvider.get(),
            this.appDataProvider.get(),
            this.gracefulProvider.get());
    }

    private okhttp3.OkHttpClient provide(okhttp3.OkHttpClient.Builder builder, LoggingInterceptor loggingInterceptor, AppVersionInterceptor appVersionInterceptor, GracefulDegradationInterceptor gracefulDegradationInterceptor) {
        androidx.camera.core.i_2 module = this.module;
        Objects.requireNonNull(module);
        wk.j_2.e(builder, "builder");
        wk.j_2.e(loggingInterceptor, "supportLogInterceptor");
        wk.j_2.e(appVersionInterceptor, "appDataInterceptor");
        wk.j_2.e(gracefulDegradationInterceptor, "gracefulDegradationInterceptor");
        // OkHttp runs application interceptors in the order they were added. A call passes the
        // app-version interceptor first, then logging, then graceful degradation, and the response
        // returns in reverse order. Logging therefore sees the request as the app-version
        // interceptor forwards it.
        builder.addInterceptor(appVersionInterceptor);
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(gracefulDegradationInterceptor);
        // The interceptors were added to the provider's builder object itself, so that builder
        // still carries them after this call.
        return new okhttp3.OkHttpClient(builder);
    }

    public AppOkHttpClientFactory(androidx.camera.core.i_2 module, Provider<okhttp3.OkHttpClient.Builder> builderProvider, Provider<LoggingInterceptor> supportLogProvider, Provider<AppVersionInterceptor> appDataProvider, Provider<GracefulDegradationInterceptor> gracefulProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.supportLogProvider = supportLogProvider;
        this.appDataProvider = appDataProvider;
        this.gracefulProvider = gracefulProvider;
    }

}
