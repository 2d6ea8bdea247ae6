/*
 * Builds a Retrofit from a provided builder, using the REST v2 entry of the URL config as its base
 * URL. The config is read on each get(), so a changed setting shows up on the next call. The
 * module field is only checked for null.
 */
package app.di23;

import app.settings2.SettingsUrls;
import dagger.internal.Factory;
import java.util.Objects;
import javax.inject.Provider;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class RestV2RetrofitFactoryA implements Factory<Retrofit> {
    public final Provider<Retrofit.Builder> builderProvider;
    public final androidx.camera.core.i_2 module;
    public final Provider<SettingsUrls> urlConfigUseCaseProvider;

    public RestV2RetrofitFactoryA(androidx.camera.core.i_2 module2, Provider<Retrofit.Builder> provider, Provider<SettingsUrls> provider2) {
        this.module = module2;
        this.builderProvider = provider;
        this.urlConfigUseCaseProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        androidx.camera.core.i_2 module2 = this.module;
        Retrofit.Builder builder = this.builderProvider.get();
        SettingsUrls getUrlConfigUseCase = this.urlConfigUseCaseProvider.get();
        // The null checks come after both providers have been queried, so both providers run even
        // if the module field is null.
        Objects.requireNonNull(module2);
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(getUrlConfigUseCase, "getUrlConfigUseCase");
        // Retrofit rejects a malformed base URL or one whose path lacks a trailing slash. The
        // provider's own builder instance is mutated here and then built.
        builder.baseUrl(getUrlConfigUseCase.getUrlConfig().getRestV2());
        return builder.build();
    }
}
