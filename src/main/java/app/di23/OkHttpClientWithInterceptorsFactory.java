/*
 * Builds a finished OkHttpClient from a provided builder after appending three application
 * interceptors: response validation, logging and graceful degradation. All providers are queried
 * first. Then the module and each result are null-checked, so a null fails before the builder
 * changes. Each get() returns a new client.
 */
package app.di23;

import app.network.interceptor.ResponseValidatingInterceptor;
import app.network.interceptors.GracefulDegradationInterceptor;
import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientWithInterceptorsFactory implements Factory<OkHttpClient> {
    public final Provider<ResponseValidatingInterceptor> errorInterceptor;
    public final Provider<GracefulDegradationInterceptor> gracefulDegradationInterceptor;
    public final androidx.camera.core.i_2 module;
    public final Provider<OkHttpClient.Builder> okHttpBuilder;
    public final Provider<LoggingInterceptor> supportLogInterceptor;

    public OkHttpClientWithInterceptorsFactory(androidx.camera.core.i_2 module2, Provider<OkHttpClient.Builder> provider, Provider<ResponseValidatingInterceptor> provider2, Provider<LoggingInterceptor> provider3, Provider<GracefulDegradationInterceptor> provider4) {
        this.module = module2;
        this.okHttpBuilder = provider;
        this.errorInterceptor = provider2;
        this.supportLogInterceptor = provider3;
        this.gracefulDegradationInterceptor = provider4;
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        androidx.camera.core.i_2 module2 = this.module;
        OkHttpClient.Builder builder = this.okHttpBuilder.get();
        ResponseValidatingInterceptor errorInterceptor2 = this.errorInterceptor.get();
        LoggingInterceptor supportLogInterceptor2 = this.supportLogInterceptor.get();
        GracefulDegradationInterceptor gracefulDegradationInterceptor2 = this.gracefulDegradationInterceptor.get();
        // The module is only checked for null, and only after all four providers have already been
        // queried.
        Objects.requireNonNull(module2);
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(errorInterceptor2, "errorInterceptor");
        Intrinsics.checkNotNullParameter(supportLogInterceptor2, "supportLogInterceptor");
        Intrinsics.checkNotNullParameter(gracefulDegradationInterceptor2, "gracefulDegradationInterceptor");
        // In this order the error interceptor is outermost. On a request it runs first and the
        // graceful degradation interceptor runs last, and responses pass back through them in
        // reverse. Reordering these lines changes which interceptor sees the others' results.
        builder.addInterceptor(errorInterceptor2);
        builder.addInterceptor(supportLogInterceptor2);
        builder.addInterceptor(gracefulDegradationInterceptor2);
        // The client copies the builder's settings, so later changes to the same builder do not
        // reach it.
        return new OkHttpClient(builder);
    }
}
