/*
 * Builds a finished OkHttpClient from a provided builder after appending an AppVersionInterceptor
 * as an application interceptor. Each get() returns a new client.
 */
package app.di23;

import app.network.interceptors.AppVersionInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientWithAppDataFactory implements Factory<OkHttpClient> {
    public final Provider<AppVersionInterceptor> appDataInterceptor;
    public final Provider<OkHttpClient.Builder> okHttpBuilder;

    public OkHttpClientWithAppDataFactory(Provider<OkHttpClient.Builder> provider, Provider<AppVersionInterceptor> provider2) {
        this.okHttpBuilder = provider;
        this.appDataInterceptor = provider2;
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        OkHttpClient.Builder okBuilder = this.okHttpBuilder.get();
        AppVersionInterceptor appDataInterceptor2 = this.appDataInterceptor.get();
        Intrinsics.checkNotNullParameter(okBuilder, "builder");
        Intrinsics.checkNotNullParameter(appDataInterceptor2, "appDataInterceptor");
        // Appended after any interceptors the builder already holds, so on a request it runs after
        // them.
        okBuilder.addInterceptor(appDataInterceptor2);
        // The client copies the builder's settings when it is constructed, so later changes to the
        // same builder do not reach this client.
        return new OkHttpClient(okBuilder);
    }
}
