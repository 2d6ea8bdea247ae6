/*
 * Creates one Retrofit API service for each get() call and picks the interface by switchId: 0
 * gives MapZonesApi, 1 OrderApi, 2 TaximeterApi and any other value DriverApi. Each branch takes a
 * Retrofit from retrofitProvider, checks module with Objects.requireNonNull and returns
 * retrofit.create for its interface. All four services therefore carry whatever base URL and
 * client that Retrofit has.
 */
package app.di23;

import app.api.driver.DriverApi;
import app.api.driver.MapZonesApi;
import app.api.driver.OrderApi;
import app.api.driver.TaximeterApi;
import concurrent.PolygonHitTester;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

public final class ApiServiceFactory implements fj.d_2 {

    // Several factories share this class; switchId selects the API that get() creates.
    public final int switchId;

    /**
     * Never dereferenced here. get() only passes it to Objects.requireNonNull, so a null module
     * makes every branch throw NullPointerException.
     */
    public final PolygonHitTester module;

    public final Provider<Retrofit> retrofitProvider;

    @Override
    public final Object get() {
        // Any switchId outside 0 to 2 falls to the DriverApi branch, including negatives. For
        // example, both 3 and -1 yield DriverApi.
        switch (switchId) {
            case 0 : {
                PolygonHitTester module = this.module;
                // The Retrofit is fetched before module is checked, so retrofitProvider.get()
                // still runs when module is null.
                Retrofit retrofit = retrofitProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(retrofit, "retrofit");
                Object api = retrofit.create(MapZonesApi.class);
                wk.j_2.d(api, "retrofit.create(MapZonesApi::class.java)");
                return (MapZonesApi) api;
            }
            case 1 : {
                PolygonHitTester module = this.module;
                Retrofit retrofit = retrofitProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(retrofit, "retrofit");
                Object api = retrofit.create(OrderApi.class);
                wk.j_2.d(api, "retrofit.create(OrderApi::class.java)");
                return (OrderApi) api;
            }
            case 2 : {
                PolygonHitTester module = this.module;
                Retrofit retrofit = retrofitProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(retrofit, "retrofit");
                Object api = retrofit.create(TaximeterApi.class);
                wk.j_2.d(api, "retrofit.create(OrderTaximeterApi::class.java)");
                return (TaximeterApi) api;
            }
            default : {
                PolygonHitTester module = this.module;
                Retrofit retrofit = retrofitProvider.get();
                Objects.requireNonNull(module);
                wk.j_2.e(retrofit, "retrofit");
                Object api = retrofit.create(DriverApi.class);
                wk.j_2.d(api, "retrofit.create(DriverProfileApi::class.java)");
                return (DriverApi) api;
            }
        }
    }

    /**
     * The raw Provider is stored in a Provider<Retrofit> field. A provider that yields anything
     * else fails with ClassCastException when get() assigns its result to the Retrofit variable.
     */
    public ApiServiceFactory(PolygonHitTester module, Provider retrofitProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

}
