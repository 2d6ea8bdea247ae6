/*
 * Turns a Retrofit instance from a provider into one of five service proxies, chosen by an integer
 * id fixed at construction. Each get() fetches the Retrofit, null-checks the module and the
 * Retrofit, then calls Retrofit.create on the interface tied to that id. It returns the proxy
 * typed as Object, so whoever binds an id must cast it to the matching interface. Nothing is
 * cached here: every call creates a fresh proxy, and any reuse depends on the scope that wraps
 * this factory.
 */
package app.di23;

import app.api2.DriverClientAbsentApi;
import app.api2.StatisticsApi;
import app.api2.EarningAdvicesApi;
import app.api2.RouteApi;
import driverapi.OrdersApi;
import dagger.internal.Factory;
import java.util.Objects;
import javax.inject.Provider;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceFactory2 implements Factory<Object> {
    /**
     * Read on every get() and never changed, so one factory instance always yields the same
     * interface.
     */
    public final int apiId;
    public final androidx.camera.core.i_2 module;
    public final Provider<Retrofit> retrofitProvider;

    /**
     * The id is stored without a check; what it means is set entirely by the switch in get().
     */
    public ApiServiceFactory2(androidx.camera.core.i_2 module2, Provider<Retrofit> provider, int id) {
        this.apiId = id;
        this.module = module2;
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Ids 0 to 3 give DriverClientAbsentApi, StatisticsApi (the dashboard's), EarningAdvicesApi and
        // RouteApi (the geo order's). Any
        // other id, negative or 4 and up, gives OrdersApi.
        switch (this.apiId) {
            // Each branch queries the Retrofit provider before any null check, so the provider
            // runs even when the module field is null.
            case 0:
                androidx.camera.core.i_2 module1 = this.module;
                Retrofit retrofit = this.retrofitProvider.get();
                Objects.requireNonNull(module1);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit.create throws if the given type is not an interface, and otherwise
                // returns an instance of it, which is what makes this cast hold.
                DriverClientAbsentApi clientAbsentApi = (DriverClientAbsentApi) retrofit.create(DriverClientAbsentApi.class);
                // A non-null assertion on the returned proxy; the text inside is only the message
                // used if the check fails.
                Intrinsics.checkNotNullExpressionValue(clientAbsentApi, "retrofit.create(ClientAbsentApi::class.java)");
                return clientAbsentApi;
            case 1:
                androidx.camera.core.i_2 module2 = this.module;
                Retrofit retrofit2 = this.retrofitProvider.get();
                Objects.requireNonNull(module2);
                Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
                StatisticsApi dashboardApi = (StatisticsApi) retrofit2.create(StatisticsApi.class);
                Intrinsics.checkNotNullExpressionValue(dashboardApi, "retrofit.create(DashboardApi::class.java)");
                return dashboardApi;
            case 2:
                androidx.camera.core.i_2 module3 = this.module;
                Retrofit retrofit3 = this.retrofitProvider.get();
                Objects.requireNonNull(module3);
                Intrinsics.checkNotNullParameter(retrofit3, "retrofit");
                EarningAdvicesApi earningAdvicesApi = (EarningAdvicesApi) retrofit3.create(EarningAdvicesApi.class);
                Intrinsics.checkNotNullExpressionValue(earningAdvicesApi, "retrofit.create(EarningAdvicesApi::class.java)");
                return earningAdvicesApi;
            case 3:
                androidx.camera.core.i_2 module4 = this.module;
                Retrofit retrofit4 = this.retrofitProvider.get();
                Objects.requireNonNull(module4);
                Intrinsics.checkNotNullParameter(retrofit4, "retrofit");
                RouteApi geoOrderApi = (RouteApi) retrofit4.create(RouteApi.class);
                Intrinsics.checkNotNullExpressionValue(geoOrderApi, "retrofit.create(GeoOrderApi::class.java)");
                return geoOrderApi;
            default:
                androidx.camera.core.i_2 module5 = this.module;
                Retrofit retrofit5 = this.retrofitProvider.get();
                Objects.requireNonNull(module5);
                Intrinsics.checkNotNullParameter(retrofit5, "retrofit");
                OrdersApi ordersApi = (OrdersApi) retrofit5.create(OrdersApi.class);
                Intrinsics.checkNotNullExpressionValue(ordersApi, "retrofit.create(OrdersApi::class.java)");
                return ordersApi;
        }
    }
}
