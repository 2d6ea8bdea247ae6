/*
 * Extends a builder from its provider with two network interceptors, common headers then auth
 * request id, and adds a newly created RequestHeadersInterceptor as an application interceptor. It
 * returns that same builder object. The module and all provided values are null-checked before the
 * builder is touched.
 */
package app.di23;

import androidx.camera.core.i_2;
import app.network.interceptors.AuthRequestIdInterceptor;
import app.network.interceptors.CommonHeadersInterceptor;
import app.network.interceptors.RequestHeadersInterceptor;
import app.network2.TrustAllSslConfigurator;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class OkHttpBuilderFactory implements Factory {
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final Provider<AuthRequestIdInterceptor> httpRequestsIdentificationsInterceptorProvider;
    public final Provider<TrustAllSslConfigurator> okHttpClientTunerProvider;
    public final Provider<CommonHeadersInterceptor> addUserDataInterceptorProvider;
    public final i_2 module;

    public OkHttpBuilderFactory(i_2 module, Provider<OkHttpClient.Builder> builderProvider, Provider<CommonHeadersInterceptor> addUserDataInterceptorProvider, Provider<AuthRequestIdInterceptor> httpRequestsIdentificationsInterceptorProvider, Provider<TrustAllSslConfigurator> okHttpClientTunerProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.addUserDataInterceptorProvider = addUserDataInterceptorProvider;
        this.httpRequestsIdentificationsInterceptorProvider = httpRequestsIdentificationsInterceptorProvider;
        this.okHttpClientTunerProvider = okHttpClientTunerProvider;
    }

    @Override
    public Object get() {
        i_2 module = this.module;
        OkHttpClient.Builder builder = this.builderProvider.get();
        CommonHeadersInterceptor addUserDataInterceptor = this.addUserDataInterceptorProvider.get();
        AuthRequestIdInterceptor httpRequestsIdentificationsInterceptor = this.httpRequestsIdentificationsInterceptorProvider.get();
        TrustAllSslConfigurator okHttpClientTuner = this.okHttpClientTunerProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(addUserDataInterceptor, "addUserDataInterceptor");
        Intrinsics.checkNotNullParameter(httpRequestsIdentificationsInterceptor, "httpRequestsIdentificationsInterceptor");
        Intrinsics.checkNotNullParameter(okHttpClientTuner, "okHttpClientTuner");
        // addUserDataInterceptor goes in before httpRequestsIdentificationsInterceptor. Both are network
        // interceptors while RequestHeadersInterceptor is an application one: keep each on its call.
        builder.addNetworkInterceptor(addUserDataInterceptor);
        builder.addNetworkInterceptor(httpRequestsIdentificationsInterceptor);
        // A new RequestHeadersInterceptor is created on every get() instead of coming from a
        // provider, and the constant argument is passed as written. It is appended after any
        // existing application interceptors, so it runs inside them but before both network
        // interceptors.
        builder.addInterceptor(new RequestHeadersInterceptor(0));
        // The builder is returned unbuilt, so later code can still add to it. If the provider
        // returns the same builder on two calls, all three interceptors are added again.
        return builder;
    }
}
