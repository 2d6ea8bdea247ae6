/*
 * Completes a Retrofit.Builder from its provider by setting the base URL from the REST v3 entry of
 * the SettingsUrls URL config, then builds the Retrofit instance.
 */
package app.di23;

import app.settings2.SettingsUrls;
import dagger.internal.Factory;
import retrofit2.Retrofit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RetrofitFactory2 implements Factory {
    public final Provider<SettingsUrls> getUrlConfigUseCaseProvider;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public RetrofitFactory2(Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<SettingsUrls> getUrlConfigUseCaseProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.getUrlConfigUseCaseProvider = getUrlConfigUseCaseProvider;
    }

    @Override
    public Object get() {
        Retrofit.Builder retrofitBuilder = this.retrofitBuilderProvider.get();
        SettingsUrls getUrlConfigUseCase = this.getUrlConfigUseCaseProvider.get();
        Intrinsics.checkNotNullParameter(retrofitBuilder, "builder");
        Intrinsics.checkNotNullParameter(getUrlConfigUseCase, "getUrlConfigUseCase");
        // The URL is read on every get(), not cached here. Retrofit rejects a base URL that is not
        // a valid HTTP URL or whose path does not end in a slash, so a bad config value fails at
        // this call. The shared builder's earlier base URL is replaced.
        retrofitBuilder.baseUrl(getUrlConfigUseCase.getUrlConfig().getRestV3());
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit;
    }
}
