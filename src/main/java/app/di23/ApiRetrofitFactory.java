/*
 * Builds a Retrofit client from an injected builder. Its base URL is the REST v3 address from the
 * URL settings, which are read again on each get().
 */
package app.di23;

import app.settings2.SettingsUrls;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiRetrofitFactory implements Factory<Retrofit> {
  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<SettingsUrls> getUrlConfigUseCaseProvider;

  public ApiRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<SettingsUrls> getUrlConfigUseCaseProvider) {
    this.builderProvider = builderProvider;
    this.getUrlConfigUseCaseProvider = getUrlConfigUseCaseProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit.Builder builder = builderProvider.get();
    SettingsUrls getUrlConfigUseCase = getUrlConfigUseCaseProvider.get();
    // Retrofit's build() throws if no base URL was set, so this line must come before build().
    builder.baseUrl(getUrlConfigUseCase.getUrlConfig().getRestV3());
    return builder.build();
  }
}
