/*
 * Dagger component that supplies SpeedExcessTunerFragment with a ViewModel factory able to build
 * SettingsViewModel2. The constructor wraps four ReportingDispatcher getters in Provider classes
 * and passes them to a ServiceFactory. That ServiceFactory is registered under
 * SettingsViewModel2.class in a one-entry provider map. A ViewModelFactory over that map, held
 * through DoubleCheck, is what handle() assigns to the fragment.
 */
package app.di17;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.action.delegate.ServiceFactory;
import app.analytics5.EventSink;
import app.actions3.CompletableAction;
import app.setting.IntSetting;
import app.viewmodel2.ViewModelFactory;
import app.settings4.SettingsViewModel2;
import settings.ui.SpeedExcessTunerFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import schedulers.SchedulerProvider;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

//а вот и дагер


public final class AppComponent extends BaseCallbackHandler {

    public Provider<EventSink> storageProvider;
    public Provider<SchedulerProvider> configProvider;
    public Provider<CompletableAction> sessionProvider;
    public Provider<IntSetting> prefsProvider;
    public Provider<SettingsViewModel2> serviceProvider;
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;
    public Provider<Factory> viewModelFactory;

    public AppComponent(ReportingDispatcher builder) {
        // The four providers must be assigned before ServiceFactory is built below, since it
        // receives these fields; a later assignment would hand it nulls.
        this.storageProvider = new AppComponent.StorageProvider(builder);
        this.configProvider = new  AppComponent.ConfigProvider(builder);
        this.sessionProvider = new AppComponent.SessionProvider(builder);
        this.prefsProvider = new AppComponent.PrefsProvider(builder);
        // The double cast through raw Provider stores the ServiceFactory as
        // Provider<SettingsViewModel2>; the trailing 8 is passed to it unchanged.
        this.serviceProvider = (Provider<SettingsViewModel2>) (Provider) new ServiceFactory(this.storageProvider, this.configProvider, this.sessionProvider, this.prefsProvider, 8);

        // builder(1) sizes the map for the single entry put below.
        MapProviderFactory.Builder vmBuilder = MapProviderFactory.builder(1);
        MapProviderFactory providerMap = (MapProviderFactory) (this.viewModelProviders = vmBuilder.put(SettingsViewModel2.class, this.serviceProvider).build());



        Provider factory = new ViewModelFactory(providerMap);
        // DoubleCheck.provider caches the first value it gets, so every handle() call receives the
        // same ViewModelFactory; the instanceof test avoids wrapping it twice.
        if (!(factory instanceof DoubleCheck)) {
            factory = DoubleCheck.provider(factory);
        }



        this.viewModelFactory =(Provider<Factory>) factory;
    }

    @Override
    public void handle(SpeedExcessTunerFragment fragment) {
        // Each call overwrites the fragment's viewModelFactory field with that one cached factory.
        fragment.viewModelFactory = this.viewModelFactory.get();

    }

    /**
     * Calls getIntSetting() on each get(). A null result fails at that point, not at construction.
     */
    public static final class PrefsProvider implements Provider {
        /**
         * The dispatcher is kept instead of the setting, so each request reaches getIntSetting()
         * afresh.
         */
        public final ReportingDispatcher component;

        public PrefsProvider(ReportingDispatcher builder) {
            this.component = builder;
        }

        public Object get() {
            IntSetting setting = this.component.getIntSetting();
            Objects.requireNonNull(setting, "Cannot return null from a non-@Nullable component method");
            return setting;
        }
    }

    /**
     * Calls getCompletableAction() on each get() and rejects null.
     */
    public static final class SessionProvider implements Provider {
        /**
         * Kept so that getCompletableAction() runs at each request and not when AppComponent is
         * built.
         */
        public final ReportingDispatcher component;

        public SessionProvider(ReportingDispatcher builder) {
            this.component = builder;
        }

        public Object get() {
            CompletableAction repo = this.component.getCompletableAction();
            Objects.requireNonNull(repo, "Cannot return null from a non-@Nullable component method");

            return repo;
        }
    }

    /**
     * Calls getSchedulerProvider() on each get() and rejects null.
     */
    public static final class ConfigProvider implements Provider {
        /**
         * Kept so that getSchedulerProvider() runs at each request and not when AppComponent is
         * built.
         */
        public final ReportingDispatcher component;

        public ConfigProvider(ReportingDispatcher builder) {
            this.component = builder;
        }

        public Object get() {
            SchedulerProvider settings = this.component.getSchedulerProvider();
            Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
            return settings;
        }
    }

    /**
     * Calls getEventSink() on each get() and rejects null.
     */
    public static final class StorageProvider implements Provider {
        /**
         * Kept so that getEventSink() runs at each request and not when AppComponent is built.
         */
        public final ReportingDispatcher component;

        public StorageProvider(ReportingDispatcher builder) {
            this.component = builder;
        }

        public Object get() {
            EventSink analytics = this.component.getEventSink();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }
}
