/*
 * Decorates an OkHttpClient.Builder from a provider with header interceptors and hands that same
 * builder back unbuilt, so another factory can add more before building a client. Two interceptors
 * go in as network interceptors and a RequestHeadersInterceptor goes in as an application
 * interceptor. All four providers are queried and their results null-checked before the builder
 * changes, so a null from any of them leaves the builder as it was.
 */
package app.di23;

import app.network.interceptors.AuthRequestIdInterceptor;
import app.network.interceptors.CommonHeadersInterceptor;
import app.network.interceptors.RequestHeadersInterceptor;
import app.network2.TrustAllSslConfigurator;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientTunedFactory implements Factory<OkHttpClient.Builder> {
    public final Provider<CommonHeadersInterceptor> addUserDataInterceptor;
    public final Provider<AuthRequestIdInterceptor> httpRequestsIdentificationsInterceptor;
    public final Provider<OkHttpClient.Builder> okHttpBuilder;
    public final Provider<TrustAllSslConfigurator> okHttpClientTuner;

    public OkHttpClientTunedFactory(Provider<OkHttpClient.Builder> provider, Provider<CommonHeadersInterceptor> provider2, Provider<AuthRequestIdInterceptor> provider3, Provider<TrustAllSslConfigurator> provider4) {
        this.okHttpBuilder = provider;
        this.addUserDataInterceptor = provider2;
        this.httpRequestsIdentificationsInterceptor = provider3;
        this.okHttpClientTuner = provider4;
    }

    @Override // javax.inject.Provider
    public OkHttpClient.Builder get() {
        OkHttpClient.Builder builder = this.okHttpBuilder.get();
        CommonHeadersInterceptor addUserDataInterceptor2 = this.addUserDataInterceptor.get();
        AuthRequestIdInterceptor httpRequestsIdentificationsInterceptor2 = this.httpRequestsIdentificationsInterceptor.get();
        TrustAllSslConfigurator okHttpClientTuner2 = this.okHttpClientTuner.get();
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(addUserDataInterceptor2, "addUserDataInterceptor");
        Intrinsics.checkNotNullParameter(httpRequestsIdentificationsInterceptor2, "httpRequestsIdentificationsInterceptor");
        Intrinsics.checkNotNullParameter(okHttpClientTuner2, "okHttpClientTuner");
        // Network interceptors run in the order added, only for requests that actually reach the
        // network, and are skipped for responses served from a cache.
        builder.addNetworkInterceptor(addUserDataInterceptor2);
        builder.addNetworkInterceptor(httpRequestsIdentificationsInterceptor2);
        // Application interceptors run once per call ahead of all network interceptors, whatever
        // order these add calls come in.
        builder.addInterceptor(new RequestHeadersInterceptor(0));
        // The result is the provider's builder itself, mutated in place. If that provider hands
        // out a shared builder, each get() appends these interceptors to it once more.
        return builder;
    }
}
