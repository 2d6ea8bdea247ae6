/*
 * Builds a new RestUrlsProvider on every get() from the URL config object that the settings return
 * at that moment.
 */
package app.di23;

import api2.RestUrlsProvider;
import app.settings2.SettingsUrls;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class GeoUrlsFactory implements Factory<RestUrlsProvider> {
    public final Provider<SettingsUrls> urlConfigUseCaseProvider;

    public GeoUrlsFactory(Provider<SettingsUrls> provider) {
        this.urlConfigUseCaseProvider = provider;
    }

    @Override // javax.inject.Provider
    public RestUrlsProvider get() {
        SettingsUrls getUrlConfigUseCase = this.urlConfigUseCaseProvider.get();
        // A null settings object fails here, before getUrlConfig() is called on it.
        Intrinsics.checkNotNullParameter(getUrlConfigUseCase, "getUrlConfigUseCase");
        return new RestUrlsProvider(getUrlConfigUseCase.getUrlConfig());
    }
}
