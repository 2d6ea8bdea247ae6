/*
 * Builds one of six objects on each get() call, choosing by kind and passing the values of two
 * providers to that object's constructor in a fixed order. Every get() creates a new instance, and
 * nothing is cached here. The same two provider fields serve every kind, so what they actually
 * hold depends on the kind they were paired with, not on their names.
 */
package orders.events;

import fj.d_2;

import driver.contracts.ChangeRequestFactory;

import app.network.api.QualityApi;

import javax.inject.Provider;

import ru.zennomex.driver.data.external.api.PushConfirmationApi;

import app.driver.support.DeviceIdProvider;

import driver.session.BannerHost;
import driver.session.DriverSessionManager;

import schedulers.SchedulerProvider;

import app.features4.FeatureFlags;

import app.navigation.apps.NavigationAppsState;

import analytics4.Tracker;

import app.dependency.QualityDependencies;

import app.report.ReportRepository;

import resources2.StringResolver;

import robot.support.SupportLogger;

import app.analytics5.EventSink;

public final class ServiceProviderFactory implements d_2 {
    // Selects which object is built from the two providers.
    public final int kind;
    /**
     * Supplies the first constructor argument for every kind. It is a PushConfirmationApi only for
     * kind 0; for the other kinds it is cast to DriverSessionManager, BannerHost, QualityApi or
     * StringResolver.
     */
    public final Provider pushConfirmationApiProvider;
    /**
     * Supplies the second constructor argument; only kind 0 casts it to SchedulerProvider.
     */
    public final Provider schedulerProvider;

    /**
     * The parameters and fields are raw Providers; every kind casts what the providers return.
     */
    public ServiceProviderFactory(final Provider pushConfirmationApiProvider, final Provider schedulerProvider, int kind) {
        this.kind = kind;
        this.pushConfirmationApiProvider = pushConfirmationApiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // If a provider returns a value of the wrong type for the chosen kind, the cast throws
        // ClassCastException from get().
        switch (this.kind) {
            case 0:
                return new PushConfirmerImpl((PushConfirmationApi) this.pushConfirmationApiProvider.get(), (SchedulerProvider) this.schedulerProvider.get());
            case 1:
                return new DeviceIdProvider((DriverSessionManager) this.pushConfirmationApiProvider.get(), (ChangeRequestFactory) this.schedulerProvider.get());
            case 2:
                return new NavigationAppsState((BannerHost) this.pushConfirmationApiProvider.get(), (FeatureFlags) this.schedulerProvider.get());
            case 3:
                // Kinds 3 and 4 cast both providers to the same types, QualityApi and Tracker, and
                // differ only in the class they build.
                return new QualityDependencies((QualityApi) this.pushConfirmationApiProvider.get(), (Tracker) this.schedulerProvider.get());
            case 4:
                return new ReportRepository((QualityApi) this.pushConfirmationApiProvider.get(), (Tracker) this.schedulerProvider.get());
            // Any kind outside 0 to 4 builds the robot selector's support log.
            default:
                return new SupportLogger((StringResolver) this.pushConfirmationApiProvider.get(), (EventSink) this.schedulerProvider.get());
        }
    }
}
