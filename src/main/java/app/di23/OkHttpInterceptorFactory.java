/*
 * get() pulls a builder and the response-validating interceptor from their providers and passes
 * them to provide(). provide() checks module and both inputs, registers the interceptor on that
 * builder and constructs the client.
 */
package app.di23;

import app.network.interceptor.ResponseValidatingInterceptor;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds an okhttp3.OkHttpClient from the provided builder after handing it the ResponseValidatingInterceptor.
 */
public final class OkHttpInterceptorFactory implements fj.d_2 {

    /**
     * Only checked with Objects.requireNonNull in provide(). A null value throws there, after both
     * providers have already been read.
     */
    public final androidx.camera.core.i_2 module;

    public final Provider<okhttp3.OkHttpClient.Builder> builderProvider;

    public final Provider<ResponseValidatingInterceptor> interceptorProvider;

    @Override
    public final Object get() {
        return provide(
            this.builderProvider.get(),
            this.interceptorProvider.get());
    }

    private okhttp3.OkHttpClient provide(okhttp3.OkHttpClient.Builder builder, ResponseValidatingInterceptor responseValidatingInterceptor) {
        androidx.camera.core.i_2 module = this.module;
        Objects.requireNonNull(module);
        wk.j_2.e(builder, "builder");
        wk.j_2.e(responseValidatingInterceptor, "errorInterceptor");
        // The interceptor is appended to the provider's builder itself, after any interceptors
        // that builder already holds, so OkHttp runs it after those.
        builder.addInterceptor(responseValidatingInterceptor);
        return new okhttp3.OkHttpClient(builder);
    }

    public OkHttpInterceptorFactory(androidx.camera.core.i_2 module, Provider<okhttp3.OkHttpClient.Builder> builderProvider, Provider<ResponseValidatingInterceptor> interceptorProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.interceptorProvider = interceptorProvider;
    }

}
