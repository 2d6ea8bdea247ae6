/*
 * Turns a Retrofit.Builder into a Retrofit whose base URL is the REST v1 address from the URL
 * settings, read once on each get().
 */
package app.di23;

import concurrent.PolygonHitTester;
import retrofit2.Retrofit;
import app.settings2.SettingsUrls;

import java.util.Objects;

import javax.inject.Provider;

public final class RetrofitBaseUrlFactory implements fj.d_2 {

    public final PolygonHitTester module;

    public final Provider<Retrofit.Builder> builderProvider;

    public final Provider<SettingsUrls> urlConfigProvider;

    @Override
    public final Object get() {
        return provide(
            this.builderProvider.get(),
            this.urlConfigProvider.get());
    }

    private Retrofit provide(Retrofit.Builder retrofitBuilder, SettingsUrls settingsUrls) {
        PolygonHitTester module = this.module;
        Objects.requireNonNull(module);
        wk.j_2.e(retrofitBuilder, "builder");
        wk.j_2.e(settingsUrls, "getUrlConfigUseCase");
        // Retrofit's baseUrl throws IllegalArgumentException for a URL it cannot parse and for one
        // whose path does not end in a slash, so the settings value must meet both conditions.
        retrofitBuilder.baseUrl(settingsUrls.getUrlConfig().getRestV1());
        // The base URL is set on the provided builder itself before build(), so that builder keeps
        // this URL afterwards.
        return retrofitBuilder.build();
    }

    public RetrofitBaseUrlFactory(PolygonHitTester module, Provider<Retrofit.Builder> builderProvider, Provider<SettingsUrls> urlConfigProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.urlConfigProvider = urlConfigProvider;
    }

}
