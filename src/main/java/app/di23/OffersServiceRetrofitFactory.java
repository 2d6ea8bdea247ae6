/*
 * Produces a Retrofit whose base URL is the offers service entry of the URL config. That config is
 * read on every get(), so a later call reflects a changed setting. The provided builder gets the
 * base URL and is then built.
 */
package app.di23;

import app.settings2.SettingsUrls;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class OffersServiceRetrofitFactory implements Factory<Retrofit> {
    public final Provider<Retrofit.Builder> builderProvider;
    public final Provider<SettingsUrls> urlConfigUseCaseProvider;

    public OffersServiceRetrofitFactory(Provider<Retrofit.Builder> provider, Provider<SettingsUrls> provider2) {
        this.builderProvider = provider;
        this.urlConfigUseCaseProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        Retrofit.Builder builder = this.builderProvider.get();
        SettingsUrls getUrlConfigUseCase = this.urlConfigUseCaseProvider.get();
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(getUrlConfigUseCase, "getUrlConfigUseCase");
        // Retrofit rejects a malformed base URL or one whose path does not end in a slash, so a
        // bad config entry fails right here rather than on the first request.
        builder.baseUrl(getUrlConfigUseCase.getUrlConfig().getOffersService());
        // The builder given baseUrl() is the one the provider supplied. build() is called on that same
        // instance.
        return builder.build();
    }
}
