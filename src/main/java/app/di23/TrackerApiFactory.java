/*
 * Creates the TrackerApi service on its own Retrofit. That Retrofit's base URL is the tracker REST
 * address from the URL settings, not the REST v1 address that RetrofitBaseUrlFactory uses.
 */
package app.di23;

import api.TrackerApi;
import concurrent.PolygonHitTester;
import retrofit2.Retrofit;
import app.settings2.SettingsUrls;

import java.util.Objects;

import javax.inject.Provider;

public final class TrackerApiFactory implements fj.d_2 {

    public final PolygonHitTester module;

    public final Provider<Retrofit.Builder> builderProvider;

    public final Provider<SettingsUrls> urlConfigProvider;

    @Override
    public final Object get() {
        return provide(
            this.builderProvider.get(),
            this.urlConfigProvider.get());
    }

    private TrackerApi provide(Retrofit.Builder retrofitBuilder, SettingsUrls settingsUrls) {
        PolygonHitTester module = this.module;
        Objects.requireNonNull(module);
        wk.j_2.e(retrofitBuilder, "builder");
        wk.j_2.e(settingsUrls, "getUrlConfigUseCase");
        // baseUrl changes the provided builder itself, so that builder keeps the tracker URL
        // afterwards. A value that is not a valid URL ending in a slash throws
        // IllegalArgumentException.
        retrofitBuilder.baseUrl(settingsUrls.getUrlConfig().getRestTracker());
        // A new Retrofit is built on every call and used only to create this service.
        Object api = retrofitBuilder.build().create(TrackerApi.class);
        wk.j_2.d(api, "retrofit.create(TrackerApi::class.java)");
        return (TrackerApi) api;
    }

    public TrackerApiFactory(PolygonHitTester module, Provider<Retrofit.Builder> builderProvider, Provider<SettingsUrls> urlConfigProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.urlConfigProvider = urlConfigProvider;
    }

}
