/*
 * Produces an OkHttpClient with long read and connect timeouts and two application interceptors,
 * error handling then support logging, on a builder obtained from its provider. The builder is
 * modified in place before the client is made from it, so any read or connect timeout set on it
 * earlier is overwritten here.
 */
package app.di23;

import app.network.interceptor.AbstractErrorInterceptor;
import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ClientWithTimeoutsFactory implements Factory {
    public final Provider<OkHttpClient.Builder> clientBuilderProvider;
    public final Provider<AbstractErrorInterceptor> errorInterceptorProvider;
    public final Provider<LoggingInterceptor> supportLogInterceptorProvider;

    public ClientWithTimeoutsFactory(Provider<OkHttpClient.Builder> clientBuilderProvider, Provider<AbstractErrorInterceptor> errorInterceptorProvider, Provider<LoggingInterceptor> supportLogInterceptorProvider) {
        this.clientBuilderProvider = clientBuilderProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.supportLogInterceptorProvider = supportLogInterceptorProvider;
    }

    @Override
    public Object get() {
        OkHttpClient.Builder builder = this.clientBuilderProvider.get();
        AbstractErrorInterceptor errorInterceptor = this.errorInterceptorProvider.get();
        LoggingInterceptor supportLogInterceptor = this.supportLogInterceptorProvider.get();
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(errorInterceptor, "errorInterceptor");
        Intrinsics.checkNotNullParameter(supportLogInterceptor, "supportLogInterceptor");
        // 300 seconds (five minutes) goes to both the read and connect timeouts below, so changing it here
        // changes both at once.
        long timeout = 300L;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.readTimeout(timeout, timeUnit);
        builder.connectTimeout(timeout, timeUnit);
        // The error interceptor goes in before the logging one, making it the outer layer: it
        // handles requests before they are logged and responses after.
        builder.addInterceptor(errorInterceptor);
        builder.addInterceptor(supportLogInterceptor);
        // The client keeps the timeouts and interceptors present at this point, and the write
        // timeout stays at whatever the builder already carried.
        return new OkHttpClient(builder);
    }
}
