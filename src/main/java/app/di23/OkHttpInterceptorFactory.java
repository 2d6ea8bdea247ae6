package app.di23;

import app.network.interceptor.ResponseValidatingInterceptor;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds an ap.c0_2 from the provided builder after handing it the ResponseValidatingInterceptor.
 */
public final class OkHttpInterceptorFactory implements fj.d_2 {

    public final androidx.camera.core.i_2 module;

    public final Provider<ap.c0_2.a_2> builderProvider;

    public final Provider<ResponseValidatingInterceptor> interceptorProvider;

    @Override
    public final Object get() {
        return provide(
            this.builderProvider.get(),
            this.interceptorProvider.get());
    }

    private ap.c0_2 provide(ap.c0_2.a_2 builder, ResponseValidatingInterceptor responseValidatingInterceptor) {
        androidx.camera.core.i_2 module = this.module;
        Objects.requireNonNull(module);
        wk.j_2.e(builder, "builder");
        wk.j_2.e(responseValidatingInterceptor, "errorInterceptor");
        // The builder comes from a provider and is changed in place, so any other holder of the
        // same builder instance sees this call.
        builder.a(responseValidatingInterceptor);
        return new ap.c0_2(builder);
    }

    public OkHttpInterceptorFactory(androidx.camera.core.i_2 module, Provider<ap.c0_2.a_2> builderProvider, Provider<ResponseValidatingInterceptor> interceptorProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.interceptorProvider = interceptorProvider;
    }

}
