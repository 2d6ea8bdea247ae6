/*
 * Turns an injected Retrofit.Builder into a built Retrofit, reading the REST v3 base URL from the
 * URL settings each time get() runs.
 */
package app.di23;

import app.settings2.SettingsUrls;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitInstanceFactory implements Factory<Retrofit> {
  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<SettingsUrls> getUrlConfigUseCaseProvider;

  public RetrofitInstanceFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<SettingsUrls> getUrlConfigUseCaseProvider) {
    this.builderProvider = builderProvider;
    this.getUrlConfigUseCaseProvider = getUrlConfigUseCaseProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit.Builder builder = builderProvider.get();
    SettingsUrls getUrlConfigUseCase = getUrlConfigUseCaseProvider.get();
    // The base URL comes through two calls, getUrlConfig() then getRestV3(). It must be set before
    // build(), or Retrofit throws.
    builder.baseUrl(getUrlConfigUseCase.getUrlConfig().getRestV3());
    return builder.build();
  }
}
