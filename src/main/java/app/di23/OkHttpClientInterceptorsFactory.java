package app.di23;

import app.network.interceptors.LocationHeadersInterceptor;
import app.network.interceptors.LoggingInterceptor;

import javax.inject.Provider;

/**
 * Takes no module, unlike the other client factories. It builds an ap.c0_2 after passing the
 * logging, location-header and offers-error interceptors to builder.a.
 */
public final class OkHttpClientInterceptorsFactory implements fj.d_2 {

    public final Provider<ap.c0_2.a_2> builderProvider;

    public final Provider<LoggingInterceptor> supportLogProvider;

    public final Provider<LocationHeadersInterceptor> locationProvider;

    public final Provider<ap.z_2> offersErrorProvider;

    @Override
    public final Object get() {
        return provide(
            this.builderProvider.get(),
            this.supportLogProvider.get(),
            this.locationProvider.get(),
            this.offersErrorProvider.get());
    }

    private ap.c0_2 provide(ap.c0_2.a_2 builder, LoggingInterceptor loggingInterceptor, LocationHeadersInterceptor locationHeadersInterceptor, ap.z_2 offersApiErrorInterceptor) {
        wk.j_2.e(builder, "builder");
        wk.j_2.e(loggingInterceptor, "supportLogInterceptor");
        wk.j_2.e(locationHeadersInterceptor, "locationHeaderInterceptor");
        wk.j_2.e(offersApiErrorInterceptor, "offersApiErrorInterceptor");
        // The builder.a calls run in this order: logging, location headers, offers error.
        // Reordering them changes the order in which the builder receives them.
        builder.a(loggingInterceptor);
        builder.a(locationHeadersInterceptor);
        builder.a(offersApiErrorInterceptor);
        return new ap.c0_2(builder);
    }

    public OkHttpClientInterceptorsFactory(Provider<ap.c0_2.a_2> builderProvider, Provider<LoggingInterceptor> supportLogProvider, Provider<LocationHeadersInterceptor> locationProvider, Provider<ap.z_2> offersErrorProvider) {
        this.builderProvider = builderProvider;
        this.supportLogProvider = supportLogProvider;
        this.locationProvider = locationProvider;
        this.offersErrorProvider = offersErrorProvider;
    }

}
