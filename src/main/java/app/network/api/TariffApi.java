/*
 * Lists tariffs, and switches tariffs, services and their options. Each switch is a JSON POST of a
 * TariffCheckRequest whose path carries one or two ids; the result type is Void, so no reply body
 * is read.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import ru.zennomex.api.v3.model.TariffCheckRequest;
import ru.zennomex.api.v3.model.TariffsResponse;

public interface TariffApi {
    @GET("tariffs")
    lj.o_2<TariffsResponse> getTariffs();

    /**
     * Both ids replace their path placeholders, and a null one makes Retrofit fail when it builds
     * the request. Service and tariff switches use parallel path shapes, one under service/ and
     * one under tariff/.
     */
    @Headers("Content-Type:application/json")
    @POST("service/{service_id}/option/{option_id}/switch")
    lj.o_2<Void> switchServiceOption(@Path("service_id") String serviceId, @Path("option_id") String optionId, @Body TariffCheckRequest tariffCheckRequest);

    @Headers("Content-Type:application/json")
    @POST("tariff/{tariff_id}/option/{option_id}/switch")
    lj.o_2<Void> switchTariffOption(@Path("tariff_id") String tariffId, @Path("option_id") String optionId, @Body TariffCheckRequest tariffCheckRequest);

    @Headers("Content-Type:application/json")
    @POST("service/{service_id}/switch")
    lj.o_2<Void> switchService(@Path("service_id") String serviceId, @Body TariffCheckRequest tariffCheckRequest);

    @Headers("Content-Type:application/json")
    @POST("tariff/{tariff_id}/switch")
    lj.o_2<Void> switchTariff(@Path("tariff_id") String tariffId, @Body TariffCheckRequest tariffCheckRequest);
}
