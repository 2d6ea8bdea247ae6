/*
 * Builds one of two services, chosen by switchId: 0 gives an AppMessageChannel and 1 gives
 * PreferenceFeatureToggles. Both paths read the same four providers, but with different meanings.
 * For the message channel they yield the socket connection, schedulers, URL settings and Gson. For
 * the toggles their results are cast to storage, component holder, schedulers and screen-state
 * holder. The constructor used fixes switchId, and with it the types the providers must supply.
 */
package app.di23;

import app.components.ComponentHolder;
import com.google.gson.Gson;
import app.ui.state.ScreenStateHolder;
import app.feature.toggle.PreferenceFeatureToggles;
import app.prefs.KeyValueStorage;
import schedulers.SchedulerProvider;
import app.events.di.SocketConnection;
import app.runtime.dispatch.AppMessageChannel;
import app.runtime.dispatch.SocketClient;
import app.settings2.SettingsUrls;

import java.util.Objects;

import javax.inject.Provider;

public final class InteractorFactory implements fj.d_2 {

    public final Object module;

    public final Provider<SocketConnection> socketProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<SettingsUrls> urlConfigProvider;

    public final Provider<Gson> gsonProvider;

    // Two factories share this class; switchId selects the one get() serves.
    public final int switchId;

    /**
     * Wraps the socket connection and base schedulers in a new SocketClient on each call, then
     * hands that client to AppMessageChannel together with the URL settings and Gson.
     */
    private AppMessageChannel provideMessageChannel() {
        com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
        SocketConnection connection = socketProvider.get();
        SchedulerProvider baseSchedulerProvider = schedulerProvider.get();
        SettingsUrls getUrlConfigUseCase = urlConfigProvider.get();
        Gson gson = gsonProvider.get();
        Objects.requireNonNull(module);
        wk.j_2.e(connection, "socket");
        wk.j_2.e(baseSchedulerProvider, "baseSchedulerProvider");
        wk.j_2.e(getUrlConfigUseCase, "getUrlConfigUseCase");
        wk.j_2.e(gson, "gson");
        return new AppMessageChannel(getUrlConfigUseCase, gson, new SocketClient(connection, baseSchedulerProvider));
    }

    /**
     * Reuses the providers by position. socketProvider must yield a KeyValueStorage,
     * schedulerProvider a ComponentHolder, urlConfigProvider a SchedulerProvider and gsonProvider
     * a ScreenStateHolder. A value of another type throws ClassCastException.
     */
    private PreferenceFeatureToggles provideFeatureToggles() {
        com.bumptech.glide.load.engine.q_2 module = (com.bumptech.glide.load.engine.q_2) this.module;
        KeyValueStorage preferences = (KeyValueStorage) socketProvider.get();
        ComponentHolder appRequiredDataRepositoryHolder = (ComponentHolder) (Object) schedulerProvider.get();
        SchedulerProvider schedulerProvider = (SchedulerProvider) urlConfigProvider.get();
        ScreenStateHolder featureApiHolder = (ScreenStateHolder) (Object) gsonProvider.get();
        Objects.requireNonNull(module);
        wk.j_2.e(preferences, "preferences");
        wk.j_2.e(appRequiredDataRepositoryHolder, "appRequiredDataRepositoryHolder");
        wk.j_2.e(schedulerProvider, "schedulerProvider");
        wk.j_2.e(featureApiHolder, "featureApiHolder");
        // PreferenceFeatureToggles takes its arguments in a different order from the fetches:
        // holder, schedulers, preferences, then feature holder.
        return new PreferenceFeatureToggles(appRequiredDataRepositoryHolder, schedulerProvider, preferences, featureApiHolder);
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0 :
                return provideMessageChannel();
            default :
                return provideFeatureToggles();
        }
    }

    /**
     * Fixes switchId to 0, so get() returns the message channel.
     */
    public InteractorFactory(com.bumptech.glide.load.engine.q_2 module, Provider socketProvider, Provider schedulerProvider, Provider urlConfigProvider, Provider gsonProvider) {
        this.switchId = 0;
        this.module = module;
        this.socketProvider = socketProvider;
        this.schedulerProvider = schedulerProvider;
        this.urlConfigProvider = urlConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Fixes switchId to 1, so get() returns the feature toggles.
     */
    public InteractorFactory(com.bumptech.glide.load.engine.q_2 module, Provider socketProvider, Provider schedulerProvider, Provider urlConfigProvider, Provider gsonProvider, t6.g_2 marker) {
        this.switchId = 1;
        this.module = module;
        this.socketProvider = socketProvider;
        this.schedulerProvider = schedulerProvider;
        this.urlConfigProvider = urlConfigProvider;
        this.gsonProvider = gsonProvider;
    }

}
