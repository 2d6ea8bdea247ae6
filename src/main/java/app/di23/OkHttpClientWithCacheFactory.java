/*
 * Builds a finished OkHttpClient with long read and connect timeouts, an on-disk response cache
 * and two application interceptors. The builder, both interceptors and an Android Context come
 * from providers. All four are fetched and null-checked before the builder is touched. Each get()
 * makes a new client and a new Cache object.
 */
package app.di23;

import app.network.interceptor.ResponseValidatingInterceptor;
import app.network.interceptors.LoggingInterceptor;
import android.content.Context;
import dagger.internal.Factory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientWithCacheFactory implements Factory<OkHttpClient> {
    public final Provider<Context> context;
    public final Provider<ResponseValidatingInterceptor> errorInterceptor;
    public final Provider<OkHttpClient.Builder> okHttpBuilder;
    public final Provider<LoggingInterceptor> supportLogInterceptor;

    public OkHttpClientWithCacheFactory(Provider<OkHttpClient.Builder> provider, Provider<ResponseValidatingInterceptor> provider2, Provider<LoggingInterceptor> provider3, Provider<Context> provider4) {
        this.okHttpBuilder = provider;
        this.errorInterceptor = provider2;
        this.supportLogInterceptor = provider3;
        this.context = provider4;
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        // The provided builder is modified in place: timeouts, cache and interceptors all
        // go onto that instance.
        OkHttpClient.Builder builder = this.okHttpBuilder.get();
        ResponseValidatingInterceptor errorInterceptor2 = this.errorInterceptor.get();
        LoggingInterceptor supportLogInterceptor2 = this.supportLogInterceptor.get();
        Context context2 = this.context.get();
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(errorInterceptor2, "errorInterceptor");
        Intrinsics.checkNotNullParameter(supportLogInterceptor2, "supportLogInterceptor");
        Intrinsics.checkNotNullParameter(context2, "context");
        // Both timeouts below share this unit, so changing it changes the meaning of both values.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The read and connect timeouts both get 300 seconds, which is five minutes.
        builder.readTimeout(300L, timeUnit);
        builder.connectTimeout(300L, timeUnit);
        // getCacheDir() is the app-private cache directory, which the system may clear when
        // storage runs low, so cached responses can vanish between runs. The Cache uses that
        // directory itself, not a subfolder of it.
        File cacheDir = context2.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        // 512 MiB response cache in the app cache directory
        builder.cache(new Cache(cacheDir, 536870912L));
        // Added in this order, the error interceptor sees each request first and each response
        // last, after the logging interceptor has handled it.
        builder.addInterceptor(errorInterceptor2);
        builder.addInterceptor(supportLogInterceptor2);
        // The client copies the builder's settings here, so the timeouts, cache and interceptors
        // are fixed for this client.
        return new OkHttpClient(builder);
    }
}
