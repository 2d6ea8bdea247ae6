package ru.zennomex.driver.webview.domain;

import app.settings2.SettingsUrls;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigator.option.NavigatorOption;

/** Makes AddUrlParamsUseCaseImpl from its providers, as Dagger's generated factory does. */
public final class AddUrlParamsUseCaseImpl_Factory implements Factory<AddUrlParamsUseCaseImpl> {
    private final Provider<SettingsUrls> urlConfigProvider;
    private final Provider<NavigatorOption> tokenProvider;
    private final Provider<String> deviceIdProvider;

    public AddUrlParamsUseCaseImpl_Factory(Provider<SettingsUrls> urlConfigProvider, Provider<NavigatorOption> tokenProvider,
                                           Provider<String> deviceIdProvider) {
        this.urlConfigProvider = urlConfigProvider;
        this.tokenProvider = tokenProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public AddUrlParamsUseCaseImpl get() {
        return new AddUrlParamsUseCaseImpl(urlConfigProvider.get(), tokenProvider.get(), deviceIdProvider);
    }

    public static AddUrlParamsUseCaseImpl_Factory create(Provider<SettingsUrls> urlConfigProvider,
                                                         Provider<NavigatorOption> tokenProvider, Provider<String> deviceIdProvider) {
        return new AddUrlParamsUseCaseImpl_Factory(urlConfigProvider, tokenProvider, deviceIdProvider);
    }
}
