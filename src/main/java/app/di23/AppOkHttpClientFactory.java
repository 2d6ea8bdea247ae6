package app.di23;

import app.network.interceptors.AppVersionInterceptor;
import app.network.interceptors.GracefulDegradationInterceptor;
import app.network.interceptors.LoggingInterceptor;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds an ap.c0_2 from the provided builder with the app-version, logging and
 * graceful-degradation interceptors.
 */
public final class AppOkHttpClientFactory implements fj.d_2 {

    public final androidx.camera.core.i_2 module;

    public final Provider<ap.c0_2.a_2> builderProvider;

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

    private ap.c0_2 provide(ap.c0_2.a_2 builder, LoggingInterceptor loggingInterceptor, AppVersionInterceptor appVersionInterceptor, GracefulDegradationInterceptor gracefulDegradationInterceptor) {
        androidx.camera.core.i_2 module = this.module;
        Objects.requireNonNull(module);
        wk.j_2.e(builder, "builder");
        wk.j_2.e(loggingInterceptor, "supportLogInterceptor");
        wk.j_2.e(appVersionInterceptor, "appDataInterceptor");
        wk.j_2.e(gracefulDegradationInterceptor, "gracefulDegradationInterceptor");
        // The app-version interceptor is passed first, before logging, although it is the second
        // parameter. OkHttpClientInterceptorsFactory passes logging first. Graceful degradation
        // comes last. Reordering these calls changes the order in which the builder receives them.
        builder.a(appVersionInterceptor);
        builder.a(loggingInterceptor);
        builder.a(gracefulDegradationInterceptor);
        return new ap.c0_2(builder);
    }

    public AppOkHttpClientFactory(androidx.camera.core.i_2 module, Provider<ap.c0_2.a_2> builderProvider, Provider<LoggingInterceptor> supportLogProvider, Provider<AppVersionInterceptor> appDataProvider, Provider<GracefulDegradationInterceptor> gracefulProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.supportLogProvider = supportLogProvider;
        this.appDataProvider = appDataProvider;
        this.gracefulProvider = gracefulProvider;
    }

}
