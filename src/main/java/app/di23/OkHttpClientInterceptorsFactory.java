package app.di23;

import app.network.interceptors.LocationHeadersInterceptor;
import app.network.interceptors.LoggingInterceptor;

import javax.inject.Provider;

/**
 * Takes no module, unlike the other client factories. It builds an okhttp3.OkHttpClient after passing the
 * logging, location-header and offers-error interceptors to builder.addInterceptor.
 */
public final class OkHttpClientInterceptorsFactory implements fj.d_2 {

    public final Provider<okhttp3.OkHttpClient.Builder> builderProvider;

    public final Provider<LoggingInterceptor> supportLogProvider;

    public final Provider<LocationHeadersInterceptor> locationProvider;

    public final Provider<okhttp3.Interceptor> offersErrorProvider;

    @Override
    public final Object get() {
        return provide(
            this.builderProvider.get(),
            this.supportLogProvider.get(),
            this.locationProvider.get(),
            this.offersErrorProvider.get());
    }

    private okhttp3.OkHttpClient provide(okhttp3.OkHttpClient.Builder builder, LoggingInterceptor loggingInterceptor, LocationHeadersInterceptor locationHeadersInterceptor, okhttp3.Interceptor offersApiErrorInterceptor) {
        wk.j_2.e(builder, "builder");
        wk.j_2.e(loggingInterceptor, "supportLogInterceptor");
        wk.j_2.e(locationHeadersInterceptor, "locationHeaderInterceptor");
        wk.j_2.e(offersApiErrorInterceptor, "offersApiErrorInterceptor");
        // The builder.addInterceptor calls run in this order: logging, location headers, offers error.
        // Reordering them changes the order in which the builder receives them.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(locationHeadersInterceptor);
        builder.addInterceptor(offersApiErrorInterceptor);
        return new okhttp3.OkHttpClient(builder);
    }

    public OkHttpClientInterceptorsFactory(Provider<okhttp3.OkHttpClient.Builder> builderProvider, Provider<LoggingInterceptor> supportLogProvider, Provider<LocationHeadersInterceptor> locationProvider, Provider<okhttp3.Interceptor> offersErrorProvider) {
        this.builderProvider = builderProvider;
        this.supportLogProvider = supportLogProvider;
        this.locationProvider = locationProvider;
        this.offersErrorProvider = offersErrorProvider;
    }

}
