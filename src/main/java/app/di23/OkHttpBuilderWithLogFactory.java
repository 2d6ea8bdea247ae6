/*
 * Adds the support logging interceptor to a builder taken from its provider and returns that same
 * builder, not a copy. The module is only checked for null.
 */
package app.di23;

import androidx.camera.core.i_2;
import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class OkHttpBuilderWithLogFactory implements Factory {
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final Provider<LoggingInterceptor> supportLogInterceptorProvider;
    public final i_2 module;

    public OkHttpBuilderWithLogFactory(i_2 module, Provider<OkHttpClient.Builder> builderProvider, Provider<LoggingInterceptor> supportLogInterceptorProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.supportLogInterceptorProvider = supportLogInterceptorProvider;
    }

    @Override
    public Object get() {
        i_2 module = this.module;
        OkHttpClient.Builder builder = this.builderProvider.get();
        LoggingInterceptor supportLogInterceptor = this.supportLogInterceptorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(supportLogInterceptor, "supportLogInterceptor");
        // This is appended after any application interceptors the builder already holds, so it
        // runs inside them. If the provider yields the same builder on two calls, the interceptor
        // is added twice.
        builder.addInterceptor(supportLogInterceptor);
        return builder;
    }
}
