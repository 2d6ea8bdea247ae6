/*
 * Builds app services on demand, with the kind of object fixed by the integer providerId given at
 * construction. get switches on that id, pulls one dependency from the injected provider, and then
 * does one of three things: wraps it in a new helper, turns a Retrofit instance into an API
 * interface through retrofit.create, or returns AppSignatures built from a Context. Every id
 * shares the single provider field, so whoever creates the factory must pair each id with a
 * provider of the object that case expects. Nothing is cached, so each get call yields a new
 * object.
 */
package app.device2;

import android.content.Context;

import app.GeneralHolder;
import app.api.OffersApi;
import app.config.source.RemoteConfigDataSource;
import app.contracts.AppConfigSource;
import app.contracts.AppStateProvider;
import app.driver.gateway.ServiceHolder;
import app.eventstore.EventsDatabaseHelper;
import app.factory2.GeneralSettings;
import app.lifecycle2.ScreenDetector;
import app.network.api.AuthApi;
import app.network.api.FeatureSettingsApi;
import app.network.api.FreightContractApi;
import app.network.api.OrdersHistoryApi;
import app.network.api.FenteNorApi;
import app.network.api.SpinCityApi;
import app.network.api.RouteApi;
import app.network.api.SelfEmployedApi;
import app.network.api.StoriesApi;
import app.network.api.TariffApi;
import app.network.interceptors.DeviceTypeInterceptor;
import app.network.interceptors.HttpMockInterceptor;
import app.network2.AppSignatures;
import app.state.UiStateStore;
import app.tracking.ActivityTracker;
import api.logs.CompetitorsApi;
import api.logs.DriverApi;
import api.logs.FlushLogsApi;
import api.logs.OrderApi;
import api.logs.ProfileApi;
import session.AuthSession;
import notify2.DiskCacheImpl;

import fj.d_2;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.zennomex.driver.data.geo.api.GeoServiceApi;

import wk.j_2;

public final class ServiceFactory implements d_2 {
    /**
     * Selects the branch taken in both get and provideAppSignatures; being final, one instance
     * always produces the same kind of object.
     */
    public final int providerId;
    /**
     * Declared as a Context provider, but most cases in get cast its value to another type, such
     * as Retrofit, DriverApi or UiStateStore. The caller must therefore supply the object the
     * chosen id expects.
     */
    public final Provider<Context> contextProvider;

    /**
     * Takes a raw Provider, so the supplied object is not tied to Context at compile time; every
     * branch below only stores it.
     */
    public ServiceFactory(Provider contextProvider, int providerId) {
        this.providerId = providerId;
        switch (providerId) {
            case 1:
                this.contextProvider = contextProvider;
                return;
            case 2:
                this.contextProvider = contextProvider;
                return;
            case 3:
                this.contextProvider = contextProvider;
                return;
            case 4:
                this.contextProvider = contextProvider;
                return;
            case 5:
                this.contextProvider = contextProvider;
                return;
            case 6:
                this.contextProvider = contextProvider;
                return;
            case 7:
                this.contextProvider = contextProvider;
                return;
            case 8:
                this.contextProvider = contextProvider;
                return;
            case 9:
                this.contextProvider = contextProvider;
                return;
            case 10:
                this.contextProvider = contextProvider;
                return;
            case 11:
                this.contextProvider = contextProvider;
                return;
            case 12:
                this.contextProvider = contextProvider;
                return;
            case 13:
                this.contextProvider = contextProvider;
                return;
            case 14:
                this.contextProvider = contextProvider;
                return;
            case 15:
                this.contextProvider = contextProvider;
                return;
            case 16:
                this.contextProvider = contextProvider;
                return;
            case 17:
                this.contextProvider = contextProvider;
                return;
            case 18:
                this.contextProvider = contextProvider;
                return;
            case 19:
                this.contextProvider = contextProvider;
                return;
            case 20:
                this.contextProvider = contextProvider;
                return;
            case 21:
                this.contextProvider = contextProvider;
                return;
            case 22:
                this.contextProvider = contextProvider;
                return;
            case 23:
                this.contextProvider = contextProvider;
                return;
            case 24:
                this.contextProvider = contextProvider;
                return;
            case 25:
                this.contextProvider = contextProvider;
                return;
            case 26:
                this.contextProvider = contextProvider;
                return;
            case 27:
                this.contextProvider = contextProvider;
                return;
            case 28:
                this.contextProvider = contextProvider;
                return;
            case 29:
                this.contextProvider = contextProvider;
                return;
            // Any other id, including 0, which get maps to LastKnownLocationProvider, also just
            // stores the provider, so construction never rejects an id.
            default:
                this.contextProvider = contextProvider;
        }
    }

    /**
     * For every providerId this reads the context from the provider and wraps it in a new
     * AppSignatures. get calls it for id 12 and for any id without its own case.
     */
    public AppSignatures provideAppSignatures() {
        switch (this.providerId) {
            case 12:
                Context app = this.contextProvider.get();
                return new AppSignatures(app);
            default:
                Context appContext = this.contextProvider.get();
                return new AppSignatures(appContext);
        }
    }

    /**
     * Each call switches on providerId and returns a newly built result. Ids 0 to 28 each have a
     * case, while 12 and any id without a case go through provideAppSignatures. Example: with
     * providerId 20, the provider's Retrofit is turned into SpinCityApi by retrofit.create and
     * returned.
     */
    @Override
    public Object get() {
        switch (this.providerId) {
            // Ids 0, 1, 3 and 4 use the provided value as a Context and construct the matching
            // helper from it.
            case 0:
                Context context = this.contextProvider.get();
                return new LastKnownLocationProvider(context);
            // VerificationSchedulerImpl keeps this context to reach the job scheduler, power
            // manager and services.
            case 1:
                Context context2 = this.contextProvider.get();
                return new VerificationSchedulerImpl(context2);
            // Here the provider must supply a DeviceInfoProvider rather than a plain Context;
            // DiskCacheImpl is built around it.
            case 2:
                DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) this.contextProvider.get();
                return new DiskCacheImpl(deviceInfoProvider);
            case 3:
                Context context3 = this.contextProvider.get();
                return new EventsDatabaseHelper(context3);
            case 4:
                Context context4 = this.contextProvider.get();
                return new ActivityTracker(context4);
            // Casting through Object lets a value the field declares as Context be read as
            // GeneralSettings; the Retrofit cases below use the same double cast.
            case 5:
                GeneralSettings settings = (GeneralSettings) (Object) this.contextProvider.get();
                return new GeneralHolder(settings);
            // ServiceHolder is built from a ready DriverApi rather than from a Retrofit.
            case 6:
                DriverApi driverApi = (DriverApi) this.contextProvider.get();
                return new ServiceHolder(driverApi);
            // Ids 7 to 11 read a Retrofit and create one API interface each: DriverApi,
            // ProfileApi, FlushLogsApi, OrderApi or CompetitorsApi. Each result goes through
            // Objects.requireNonNull, which throws NullPointerException with the given message
            // instead of letting null reach the caller.
            case 7:
                Retrofit retrofit = (Retrofit) (Object) this.contextProvider.get();
                DriverApi driverApi2 = retrofit.create(DriverApi.class);
                Objects.requireNonNull(driverApi2, "Cannot return null from a non-@Nullable @Provides method");
                return driverApi2;
            case 8:
                Retrofit retrofit2 = (Retrofit) (Object) this.contextProvider.get();
                ProfileApi profileApi = retrofit2.create(ProfileApi.class);
                Objects.requireNonNull(profileApi, "Cannot return null from a non-@Nullable @Provides method");
                return profileApi;
            case 9:
                Retrofit retrofit3 = (Retrofit) (Object) this.contextProvider.get();
                FlushLogsApi flushLogsApi = retrofit3.create(FlushLogsApi.class);
                Objects.requireNonNull(flushLogsApi, "Cannot return null from a non-@Nullable @Provides method");
                return flushLogsApi;
            case 10:
                Retrofit retrofit4 = (Retrofit) (Object) this.contextProvider.get();
                OrderApi orderApi = retrofit4.create(OrderApi.class);
                Objects.requireNonNull(orderApi, "Cannot return null from a non-@Nullable @Provides method");
                return orderApi;
            case 11:
                Retrofit retrofit5 = (Retrofit) (Object) this.contextProvider.get();
                CompetitorsApi competitorsApi = retrofit5.create(CompetitorsApi.class);
                Objects.requireNonNull(competitorsApi, "Cannot return null from a non-@Nullable @Provides method");
                return competitorsApi;
            // Delegates so that id 12 and the default case share one way of building
            // AppSignatures.
            case 12:
                return provideAppSignatures();
            // Ids 13 and 14 wrap a single non-Context dependency: ScreenDetector around a
            // UiStateStore, and RemoteConfigDataSource around an AppConfigSource.
            case 13:
                UiStateStore uiStateStore = (UiStateStore) this.contextProvider.get();
                return new ScreenDetector(uiStateStore);
            case 14:
                AppConfigSource configSource = (AppConfigSource) this.contextProvider.get();
                return new RemoteConfigDataSource(configSource);
            // Ids 15 to 26 share one shape: read the Retrofit, pass it and the string "retrofit"
            // to j_2.e, create the API, pass the result and a string to j_2.d, then cast back to
            // the API type on return. Unlike ids 7 to 11, they do not call Objects.requireNonNull.
            case 15:
                Retrofit retrofit6 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofit6, "retrofit");
                // The proxy from create is held as Object; the cast on return holds because
                // Retrofit's create returns an implementation of the interface class it is given.
                Object retrofitAPI = retrofit6.create(FeatureSettingsApi.class);
                j_2.d(retrofitAPI, "retrofit.create(FeatureApi::class.java)");
                return (FeatureSettingsApi) retrofitAPI;
            case 16:
                Retrofit retrofitAPI3 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI3, "retrofit");
                Object retrofitAPI4 = retrofitAPI3.create(AuthApi.class);
                j_2.d(retrofitAPI4, "retrofit.create(AuthApi::class.java)");
                return (AuthApi) retrofitAPI4;
            case 17:
                Retrofit retrofitAPI5 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI5, "retrofit");
                Object retrofitAPI6 = retrofitAPI5.create(FreightContractApi.class);
                j_2.d(retrofitAPI6, "retrofit.create(FreightContractApi::class.java)");
                return (FreightContractApi) retrofitAPI6;
            case 18:
                Retrofit retrofitAPI7 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI7, "retrofit");
                Object retrofitAPI8 = retrofitAPI7.create(OrdersHistoryApi.class);
                j_2.d(retrofitAPI8, "retrofit.create(OrdersApi::class.java)");
                return (OrdersHistoryApi) retrofitAPI8;
            case 19:
                Retrofit retrofitAPI9 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI9, "retrofit");
                Object retrofitAPI10 = retrofitAPI9.create(FenteNorApi.class);
                j_2.d(retrofitAPI10, "retrofit.create(FenteNorApi::class.java)");
                return (FenteNorApi) retrofitAPI10;
            case 20:
                Retrofit retrofit7 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofit7, "retrofit");
                Object retrofit8 = retrofit7.create(SpinCityApi.class);
                j_2.d(retrofit8, "retrofit.create(PromosApi::class.java)");
                return (SpinCityApi) retrofit8;
            case 21:
                Retrofit retrofitAPI11 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI11, "retrofit");
                Object retrofitAPI12 = retrofitAPI11.create(RouteApi.class);
                j_2.d(retrofitAPI12, "retrofit.create(RouteApi::class.java)");
                return (RouteApi) retrofitAPI12;
            case 22:
                Retrofit retrofitAPI13 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI13, "retrofit");
                Object retrofitAPI14 = retrofitAPI13.create(SelfEmployedApi.class);
                j_2.d(retrofitAPI14, "retrofit.create(SelfEmployedApi::class.java)");
                return (SelfEmployedApi) retrofitAPI14;
            case 23:
                Retrofit retrofitAPI15 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI15, "retrofit");
                Object retrofitAPI16 = retrofitAPI15.create(StoriesApi.class);
                j_2.d(retrofitAPI16, "retrofit.create(StoriesApi::class.java)");
                return (StoriesApi) retrofitAPI16;
            case 24:
                Retrofit retrofitAPI17 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI17, "retrofit");
                Object retrofitAPI18 = retrofitAPI17.create(TariffApi.class);
                j_2.d(retrofitAPI18, "retrofit.create(TariffsAndServicesApi::class.java)");
                return (TariffApi) retrofitAPI18;
            // GeoServiceApi is created from the same Retrofit and in the same way as the other
            // APIs here, although it is imported from a different package.
            case 25:
                Retrofit retrofitAPI19 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI19, "retrofit");
                Object retrofit9 = retrofitAPI19.create(GeoServiceApi.class);
                j_2.d(retrofit9, "retrofit.create(GeoServiceApi::class.java)");
                return (GeoServiceApi) retrofit9;
            case 26:
                Retrofit retrofitAPI20 = (Retrofit) (Object) this.contextProvider.get();
                j_2.e(retrofitAPI20, "retrofit");
                Object retrofitAPI21 = retrofitAPI20.create(OffersApi.class);
                j_2.d(retrofitAPI21, "retrofit.create(OffersApi::class.java)");
                return (OffersApi) retrofitAPI21;
            // Ids 27 and 28 build the two classes from app.network.interceptors, each from one
            // dependency: an AuthSession here and an AppStateProvider for id 28.
            case 27:
                AuthSession config = (AuthSession) this.contextProvider.get();
                return new DeviceTypeInterceptor(config);
            case 28:
                AppStateProvider appStateProvider = (AppStateProvider) this.contextProvider.get();
                return new HttpMockInterceptor(appStateProvider);
            // Reached for any id without a case, such as 29 or a negative value; like id 12, it
            // returns AppSignatures built from the context.
            default:
                return provideAppSignatures();
        }
    }
}
