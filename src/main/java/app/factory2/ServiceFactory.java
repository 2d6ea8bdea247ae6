/*
 * Builds one of six service objects, chosen by a kind, from two providers plus a third dependency.
 * With the four-argument constructor, kinds 0 to 4 expect dependency to be a Provider that get()
 * reads. The constructor taking a SensorsModule fixes kind 5 and stores the module itself in
 * dependency. Each get() call reads fresh provider values and returns a new instance. Kind 1
 * builds the GeneralSettings that OrderFeatureFactory kind 8 reads, and kind 3 the
 * NavigatorIntentLauncher that its kind 9 reads.
 */
package app.factory2;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.order.flow.RouteConsumer;

import app.order.flow.RouteSource;

import ru.zennomex.driver.data.geo.api.GeoServiceApi;

import wk.j_2;

import app.prefs.KeyValueStorage;

import app.issues.SupportLogDependencies;

import app.logs.LogUploadScheduler;

import app.navigation.apps.NavigationAppsState;

import app.navigation.apps.NavigatorIntentLauncher;

import analytics4.Tracker;

import schedulers.SchedulerProvider;

import app.features4.FeatureFlags;

import app.contracts.LocationSource2;

import location.source2.FusedLocationSource;

import app.auth2.AuthDataSource;

import geo.settings.GeoSettingsStore;

import geo.data.GeoServiceRepository;

import sensors.SensorsModule;

public final class ServiceFactory implements fj.d_2 {
    public final int kind;
    public final Provider<KeyValueStorage> aProvider;
    public final Provider<RouteConsumer> bProvider;
    /**
     * Typed Object because it holds a Provider for kinds 0 to 4 but the SensorsModule itself for
     * kind 5; get() casts it separately in each branch.
     */
    public final Object dependency;

    /**
     * Each branch stores the same three values, so the kind only selects the product in get(); a
     * kind of 5 or more given here reaches the default branch, which casts dependency to
     * SensorsModule.
     */
    public ServiceFactory(Provider aProvider, Provider bProvider, Provider dependency, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        this.aProvider = aProvider;
                        this.bProvider = bProvider;
                        this.dependency = dependency;
                        return;
                    }
                    this.aProvider = aProvider;
                    this.bProvider = bProvider;
                    this.dependency = dependency;
                    return;
                }
                this.aProvider = aProvider;
                this.bProvider = bProvider;
                this.dependency = dependency;
                return;
            }
            this.aProvider = aProvider;
            this.bProvider = bProvider;
            this.dependency = dependency;
            return;
        }
        this.aProvider = aProvider;
        this.bProvider = bProvider;
        this.dependency = dependency;
    }

    /**
     * Sets kind 5 directly, so get() takes its default branch and builds a FusedLocationSource
     * from the two providers.
     */
    public ServiceFactory(SensorsModule module, Provider provider1, Provider provider2) {
        this.kind = 5;
        this.dependency = module;
        this.aProvider = provider1;
        this.bProvider = provider2;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new DriverSettings(this.aProvider.get(), this.bProvider.get(), (RouteSource) ((Provider) this.dependency).get());
            case 1:
                // bProvider itself, not its value, is passed to GeneralSettings, so its value is
                // not read during this call.
                return new GeneralSettings(this.aProvider.get(), (Provider) this.bProvider, (FeatureFlags) ((Provider) this.dependency).get());
            case 2:
                // The value of bProvider goes through Object because the field is declared for
                // RouteConsumer; for this kind it must be a SupportLogDependencies, or the cast
                // throws ClassCastException here.
                return new LogUploadScheduler((SchedulerProvider) this.aProvider.get(), (SupportLogDependencies) (Object) this.bProvider.get(), (FeatureFlags) ((Provider) this.dependency).get());
            case 3:
                return new NavigatorIntentLauncher((Tracker) this.aProvider.get(), (Context) this.bProvider.get(), (NavigationAppsState) ((Provider) this.dependency).get());
            case 4:
                return new GeoServiceRepository((GeoServiceApi) this.aProvider.get(), (GeoSettingsStore) (Object) this.bProvider.get(), (AuthDataSource) ((Provider) this.dependency).get());
            default:
                // Both providers are read before Objects.requireNonNull checks the module, so
                // their get() calls run even when the module is null and the call then throws
                // NullPointerException.
                SensorsModule sensorsModule = (SensorsModule) this.dependency;
                Context context = (Context) this.aProvider.get();
                LocationSource2 sensorsMockSystem = (LocationSource2) this.bProvider.get();
                Objects.requireNonNull(sensorsModule);
                j_2.e(context, "context");
                j_2.e(sensorsMockSystem, "sensorsMockSystem");
                return new FusedLocationSource(context, sensorsMockSystem);
        }
    }
}
