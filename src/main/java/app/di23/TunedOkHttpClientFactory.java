/*
 * get() pulls a builder, a TrustAllSslConfigurator and the session-headers interceptor from their
 * providers. provide() then checks them and the module, registers the interceptor as a network
 * interceptor, sets the connect timeout and ping interval on that builder and constructs the
 * client.
 */
package app.di23;

import app.network2.NetworkConstants;
import app.network2.TrustAllSslConfigurator;
import app.network.interceptors.SessionHeadersInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Builds an okhttp3.OkHttpClient with the SessionHeadersInterceptor, a 5-second "timeout" value and the ping
 * interval as "interval".
 */
public final class TunedOkHttpClientFactory implements fj.d_2 {

    public final androidx.camera.core.i_2 module;

    public final Provider<okhttp3.OkHttpClient.Builder> builderProvider;

    public final Provider<TrustAllSslConfigurator> tunerProvider;

    public final Provider<SessionHeadersInterceptor> interceptorProvider;

    @Override
    public final Object get() {
        return provide(
            this.builderProvider.get(),
            this.tunerProvider.get(),
            this.interceptorProvider.get());
    }

    private okhttp3.OkHttpClient provide(okhttp3.OkHttpClient.Builder builder, TrustAllSslConfigurator trustAllSslConfigurator, SessionHeadersInterceptor sessionHeadersInterceptor) {
        androidx.camera.core.i_2 module = this.module;
        Objects.requireNonNull(module);
        wk.j_2.e(builder, "builder");
        wk.j_2.e(trustAllSslConfigurator, "okHttpClientTuner");
        wk.j_2.e(sessionHeadersInterceptor, "geoUserDataInterceptor");
        // As a network interceptor it runs for each request actually sent on a connection,
        // including redirects and retries. It is skipped for responses served from the cache.
        builder.addNetworkInterceptor(sessionHeadersInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        wk.j_2.e(unit, "unit");
        // Only connection setup is capped at 5 s; the read and write timeouts keep the builder's
        // values.
        builder.connectTimeout(5L, unit);
        long timeout = NetworkConstants.PING_TIMEOUT.getMillis();
        TimeUnit unit2 = TimeUnit.MILLISECONDS;
        wk.j_2.e(unit2, "unit");
        // The value is in milliseconds, matching getMillis(). OkHttp uses the ping interval for
        // HTTP/2 and web socket connections.
        builder.pingInterval(timeout, unit2);
        return new okhttp3.OkHttpClient(builder);
    }

    public TunedOkHttpClientFactory(androidx.camera.core.i_2 module, Provider<okhttp3.OkHttpClient.Builder> builderProvider, Provider<TrustAllSslConfigurator> tunerProvider, Provider<SessionHeadersInterceptor> interceptorProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.tunerProvider = tunerProvider;
        this.interceptorProvider = interceptorProvider;
    }

}
