/*
 * Creates a new OkHttpClient.Builder preloaded with mocking, user agent, device type, logging and
 * network diagnosis interceptors. It then passes that builder to module.b together with the
 * exception unwrap interceptor and returns it. The static provideBuilder holds all the logic, so
 * it can be called with explicit arguments, while get() only supplies those arguments from the
 * providers. Because each call makes a new builder, interceptors that callers add to one returned
 * builder never appear in another.
 */
package app.di23;

import androidx.camera.core.i_2;
import app.network.interceptors.DeviceTypeInterceptor;
import app.network.interceptors.ExceptionUnwrapInterceptor;
import app.network.interceptors.ThrottledErrorInterceptor;
import app.network.interceptors.HttpMockInterceptor;
import app.network.interceptors.UserAgentInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class HttpClientBuilderFactory implements Factory {
    public final Provider<UserAgentInterceptor> addUserAgentInterceptorProvider;
    public final Provider<DeviceTypeInterceptor> deviceTypeInterceptorProvider;
    public final Provider<ThrottledErrorInterceptor> diagnoseNetworkOnErrorInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    public final Provider<HttpMockInterceptor> httpMockInterceptorProvider;
    public final Provider<ExceptionUnwrapInterceptor> nullSslSessionInterceptorProvider;
    public final i_2 module;

    public HttpClientBuilderFactory(i_2 module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<UserAgentInterceptor> addUserAgentInterceptorProvider, Provider<ThrottledErrorInterceptor> diagnoseNetworkOnErrorInterceptorProvider, Provider<ExceptionUnwrapInterceptor> nullSslSessionInterceptorProvider, Provider<DeviceTypeInterceptor> deviceTypeInterceptorProvider, Provider<HttpMockInterceptor> httpMockInterceptorProvider) {
        this.module = module;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.addUserAgentInterceptorProvider = addUserAgentInterceptorProvider;
        this.diagnoseNetworkOnErrorInterceptorProvider = diagnoseNetworkOnErrorInterceptorProvider;
        this.nullSslSessionInterceptorProvider = nullSslSessionInterceptorProvider;
        this.deviceTypeInterceptorProvider = deviceTypeInterceptorProvider;
        this.httpMockInterceptorProvider = httpMockInterceptorProvider;
    }

    /**
     * Takes every collaborator as a parameter and fails on a null module or interceptor before any
     * builder is created, so a partly built builder is never returned.
     */
    public static OkHttpClient.Builder provideBuilder(i_2 module, HttpLoggingInterceptor httpLoggingInterceptor, UserAgentInterceptor addUserAgentInterceptor, ThrottledErrorInterceptor diagnoseNetworkOnErrorInterceptor, ExceptionUnwrapInterceptor nullSslSessionInterceptor, DeviceTypeInterceptor deviceTypeInterceptor, HttpMockInterceptor httpMockInterceptor) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(addUserAgentInterceptor, "addUserAgentInterceptor");
        Intrinsics.checkNotNullParameter(diagnoseNetworkOnErrorInterceptor, "diagnoseNetworkOnErrorInterceptor");
        Intrinsics.checkNotNullParameter(nullSslSessionInterceptor, "nullSslSessionInterceptor");
        Intrinsics.checkNotNullParameter(deviceTypeInterceptor, "deviceTypeInterceptor");
        Intrinsics.checkNotNullParameter(httpMockInterceptor, "httpMockInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The mock interceptor comes first. User agent and device type are network interceptors, then
        // logging and network diagnosis application interceptors. Keep this sequence when adding entries.
        builder.addInterceptor(httpMockInterceptor);
        // OkHttp runs network interceptors after all application interceptors and only for calls
        // that go to the network, so these two see the final outgoing request wherever they sit
        // among the addInterceptor calls.
        builder.addNetworkInterceptor(addUserAgentInterceptor);
        builder.addNetworkInterceptor(deviceTypeInterceptor);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(diagnoseNetworkOnErrorInterceptor);
        // In this method the exception unwrap interceptor is handed only to module.b, which
        // receives the builder after the five other interceptors are in place.
        module.b(builder, nullSslSessionInterceptor);
        return builder;
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so the providers run in this order: logging,
        // user agent, diagnosis, exception unwrap, device type, mock. That differs from the order
        // in which the interceptors are added.
        return provideBuilder(this.module, this.httpLoggingInterceptorProvider.get(), this.addUserAgentInterceptorProvider.get(), this.diagnoseNetworkOnErrorInterceptorProvider.get(), this.nullSslSessionInterceptorProvider.get(), this.deviceTypeInterceptorProvider.get(), this.httpMockInterceptorProvider.get());
    }
}
